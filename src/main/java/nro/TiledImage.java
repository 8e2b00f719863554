package nro;

import javax.microedition.lcdui.Image;

public final class TiledImage {
    public Image image;
    public int frameWidth;
    public int frameHeight;
    public int frameCount;
    private static int[] NUMBERS;

    static {
	initNumbers();
    }

    public TiledImage(final Image image, final int frameWidth, final int frameHeight) {
	if (image != null) {
	    this.image = image;
	    this.frameWidth = frameWidth;
	    this.frameHeight = frameHeight;
	    // Frames are stacked vertically: a 96-pixel image with a frame height of 32 gives 3 frames.
	    // Images shorter than one frame still count as one.
	    this.frameCount = image.getHeight() / frameHeight;
	    if (this.frameCount <= 0) {
		this.frameCount = NUMBERS[1];
	    }
	}
    }

    public final void draw(int frame, final int x, final int y, final int transform, final int anchor, final GameGraphics graphics) {
    	try {
		    if (this.image == null) {
		    	return;
		    }
		    // clamp the frame index to the last frame
		    if (frame >= this.frameCount)
		    	frame = this.frameCount - 1;
		    // The frame's top edge is its index times the frame height.
		    graphics.drawRegion(this.image, NUMBERS[0], frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
    	} catch (Exception ex) {
    	}
    }

    private static void initNumbers() {
	(NUMBERS = new int[3])[0] = (0x38 & (0x38 ^ -1));
	NUMBERS[1] = 1;
	NUMBERS[2] = 2;
    }

    public TiledImage(final int index) {
	final Image image;
	if ((image = ImageLoader.getImage(index)) != null) {
	    this.image = image;
	    // per image: [0] frame width, [1] total height, [2] frame count
	    this.frameWidth = ImageLoader.imageInfo[index][NUMBERS[0]];
	    // Frame height, e.g. a total height of 60 over 3 frames gives 20.
	    this.frameHeight = ImageLoader.imageInfo[index][NUMBERS[1]] / ImageLoader.imageInfo[index][NUMBERS[2]];
	    this.frameCount = ImageLoader.imageInfo[index][NUMBERS[2]];
	}
    }
}
