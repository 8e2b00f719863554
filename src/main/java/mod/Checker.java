package mod;

import game.Service;
import game.TileMap;
import util.StringDecoder;

public final class Checker {
    private static int[] table ;
    public static boolean ready;
    private static int state ;
    public static int lastCode;

    
    static {
        //table[0] = 0, table[1] = 1, table[2] = tick interval between zone change requests
        initTable(); 
    }
    
    public static void apply(int code) {
        if(ready){
            ready = table[0] != 0; 
            game.GameScreen.info.addInfo(StringDecoder.decode(""),table[0]);
            return;
        }else if(code==TileMap.zoneId){
            game.GameScreen.info.addInfo(StringDecoder.decode(""),table[0]);
            return;
        }else{
            state = TileMap.mapID;
            lastCode = code;
            ready = table[1] != 0;
            game.GameScreen.info.addInfo(new StringBuffer().append(StringDecoder.decode(""))
                .append(lastCode).toString(),table[0]);
            
        }
    }

    private static void initTable(){
        table =  new int[3];
        table[0] = 0;
        table[1] = 1;
        table[2] = 10;
    }
    
    public static void check(){
        if(ready && !Utils.isBusy()){
            // keep requesting the target zone while still on the same map and the zone has room
            if(TileMap.mapID == state 
               && TileMap.zoneId != lastCode
               && game.GameScreen.getInstance().zonePlayerCounts[lastCode] < game.GameScreen.getInstance().zoneMaxPlayers[lastCode] && game.GameCanvas.gameTick % table[2] == 0) {
                Service.gI().requestChangeZone(lastCode);
            }
            if(TileMap.mapID != state 
                || TileMap.zoneId == lastCode) {
                game.GameScreen.info.addInfo(new StringBuffer().append(StringDecoder.decode("")).append(lastCode).toString(),table[0]);
                ready = table[0] != 0;  
            }  
            
        }
        
    }
        
}
