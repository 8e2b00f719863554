package nro;

import javax.microedition.lcdui.Image;
import util.StringDecoder;

/**
 * Plain public fields; nothing here checks array lengths against count.
 */
public final class GameData {

    public int version;
    public short tileSize;
    public short count;
    public short[][] tiles;
    public short[][] maps;
    public short[] levels;
    public short[] codes;
    public short[] scores;
    public short[] ranges;

    private static int frameCount;
    
    public static Animation[] animations;
    
    public static short scale;
    
    private static Image currentImage;
    
    private static int[] values;
    
	public static Decoder decoder;
	
	public static byte[] bytes;
    
	public static Image[] images;
	
	public static int[][] levelTables;

    /**
     * Runs once when the class is first used; initImages runs before decoder is assigned, so it
     * sees null.
     */
    static 
    {
        GameData.initImages();
        GameData.decoder = new Decoder(StringDecoder.decode("4673504D42"));
        GameData.currentImage = null;
    }
}
