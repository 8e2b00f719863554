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

	/** The effects' sprites, and how many effects were drawn in this frame. */
	public static Sprite[] sprites;
	public static int drawCount;

	/** Four sprites of four frames each; the client ships no art, so their frames are the blank image. */
	private static void initImages() {
		sprites = new Sprite[4];
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = new Sprite(ImageLoader.blankImage, (byte) 0);
			sprites[i].points = new Animation[4];
			for (int j = 0; j < sprites[i].points.length; j++) {
				sprites[i].points[j] = new Animation(sprites[i].image, 0, 0);
			}
		}
	}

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
