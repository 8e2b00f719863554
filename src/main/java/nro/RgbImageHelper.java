package nro;

import javax.microedition.lcdui.Image;

public final class RgbImageHelper {
	/** A 1 x 1 translucent image; its pixel and size come from the image constants. */
	public static Image image;
	private static int[] config = ImageLoader.config;

	// Frees memory, then builds a small RGB image from a pixel array filled from config.
	public static void createRgbImage() {
		System.gc();
		int[] is = new int[config[2]];
		// config[1] must be below config[2] or this throws.
		is[config[1]] = config[5];
		// Alpha is honored only when config[2] is nonzero.
		image = Image.createRGBImage(is,
				config[2],
				config[2],
				config[2]
				!= 0);
	}
}
