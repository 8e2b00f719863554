/*
 * Arms and runs an automatic zone switch. apply either disarms it when already armed, or stores
 * the target zone and current map and arms it, and check, called repeatedly, resends the change
 * request until the map changes or the zone is reached. Both methods share the static ready flag,
 * zone and start map.
 */
package mod;

import game.Service;
import game.TileMap;
import util.StringDecoder;

public final class Checker {
    private static int[] table ;
    public static boolean ready;
    private static int startMap ;
    public static int zone;

    
    static {
        //table[0] = 0, table[1] = 1, table[2] = tick interval between zone change requests
        initTable(); 
    }
    
    public static void apply(int target) {
        if(ready){
            // Since table[0] is 0 this clears ready.
            ready = table[0] != 0; 
            game.GameScreen.info.addInfo(StringDecoder.decode(""),table[0]);
            return;
        }else if(target==TileMap.zoneId){
            game.GameScreen.info.addInfo(StringDecoder.decode(""),table[0]);
            return;
        }else{
            // Remembered so check can stop once the player leaves this map.
            startMap = TileMap.mapID;
            zone = target;
            ready = table[1] != 0;
            game.GameScreen.info.addInfo(new StringBuffer().append(StringDecoder.decode(""))
                .append(zone).toString(),table[0]);
            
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
            if(TileMap.mapID == startMap 
               && TileMap.zoneId != zone
               && game.GameScreen.getInstance().zonePlayerCounts[zone] < game.GameScreen.getInstance().zoneMaxPlayers[zone] && game.GameCanvas.gameTick % table[2] == 0) {
                // With table[2] at 10, requests go out only on ticks 0, 10, 20 and so on, and only
                // while the target zone's player count is below its maximum.
                Service.gI().requestChangeZone(zone);
            }
            // Either leaving the start map or arriving in the zone ends the switch.
            if(TileMap.mapID != startMap 
                || TileMap.zoneId == zone) {
                game.GameScreen.info.addInfo(new StringBuffer().append(StringDecoder.decode("")).append(zone).toString(),table[0]);
                ready = table[0] != 0;  
            }  
            
        }
        
    }
        
}
