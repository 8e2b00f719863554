package nro;

import javax.microedition.lcdui.Image;

public final class GameData 
{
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
        GameData.decoder = new Decoder(Resources.instance.get("4673504D42"));
        GameData.currentImage = null;
    }
}
