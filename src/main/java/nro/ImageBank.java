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
        // Comes first because offset, size and each instance's ready flag all index into values.
        initValues();
        offset = ImageBank.values[3];
        size = ImageBank.values[3];
        image = ImageLoader.createImage(StringDecoder.decode("1F5F5459545458565C1E405652"));
    }
    public static void loadImages(){
        // Reloads the same resource as the static block, replacing the shared image.
        image = ImageLoader.createImage(StringDecoder.decode("1F5F5459545458565C1E405652"));
    }
}
