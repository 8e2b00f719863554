package nro;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    // Fills the index/value table used by the rest of the class.
    private static void initConfig() {

        config = new int[17];
        config[0] = 4;

        // Works out to 0; config[10] is 384 and config[11] is 371.
        config[1] = 0 & ~0x60;

        config[2] = 1;

        config[3] = 2;

        config[4] = 3;

        config[5] = 0x88000000;

        config[6] = 4 + 1;

        config[7] = 84;

        config[8] = 90;

        config[9] = 372;

        config[10] = 384 & ~(8 | 4);

        config[11] = 0x180 - 0x0D;

        config[12] = 377;

        config[13] = 256;

        config[14] = 126 + 1;

        config[15] = 1000;

        config[16] = 200;

    }

    // Loads the four images once and keeps them in the cache.
    public static void loadImages() {
        if (imageCache != null) return;

        // Needs initConfig to have run first; config[0] is 4 and config[1..4] give slots 0 to 3.
        Image[] images = new Image[config[0]];

        images[config[1]] =
                ImageUtil.createImage(
                        Text.Decoder.decode("1F5158531E7A5E56031E405652"));

        images[config[2]] =
                ImageUtil.createImage(
                        Text.Decoder.decode("1F5158531E7A5E56021E405652"));

        images[config[3]] =
                ImageUtil.createImage(
                        Text.Decoder.decode("1F5158531E7A5E56011E405652"));

        images[config[4]] =
                ImageUtil.createImage(
                        Text.Decoder.decode("1F5158531E7A5E56001E405652"));

        // Published only after all four slots are filled, so a partly built array never lands in
        // the cache.
        imageCache = images;
        System.gc();
    }

}
