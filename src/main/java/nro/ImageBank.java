/*
 * Keeps one shared image found through Resources by a decoded name, plus static counters seeded
 * from a small int table.
 */
package nro;

import javax.microedition.lcdui.Image;
import util.StringDecoder;

public final class ImageBank extends BaseModel {

    public static Image image;
    public static ImageBank instance;
    private static int[] values;
    private static int offset;
    private static int size;
    private static int flags;
    private boolean ready = ImageBank.values[0] != 0;


    static {
        // Must run first, since the reads below and each ready initializer index into values.
        initValues();
        offset = ImageBank.values[3];
        size = ImageBank.values[3];
        image = Resources.findImage(StringDecoder.decode("1F5F5459545458565C1E405652"));
    }
    private static void initValues() {
        // [0] the ready flag of each bank, [3] the start of offset and size.
        values = new int[4];
        values[0] = 1;
        values[3] = 0;
    }

    public static void loadImages(){
        // Repeats the static block's lookup, replacing the shared image.
        image = Resources.findImage(StringDecoder.decode("1F5F5459545458565C1E405652"));
    }
}
