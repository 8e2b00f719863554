package nro;

import javax.microedition.lcdui.Image;

public final class TiledImage {
    public Image image;
    public int frameWidth;
    public int columns;
    public int rows;
    private static int[] ANCHORS;

    static {
	initAnchors();
    }

    public TiledImage(final Image image, final int n, final int columns) {
	if (image != null) {
	    this.image = image;
	    this.frameWidth = n;
	    this.columns = columns;
	    // Frames are stacked vertically and columns holds the frame height: a 96-pixel image with
	    // columns 32 gives 3 frames. Images shorter than one frame still count as one.
	    this.rows = image.getHeight() / columns;
	    if (this.rows <= 0) {
		this.rows = ANCHORS[1];
	    }
	}
    }

    public final void draw(int rows, final int n, final int n2, final int n3, final int n4, final GameGraphics graphics) {
    	try {
		    if (this.image == null) {
		    	return;
		    }
		    // clamp the frame index to the last frame
		    if (rows >= this.rows)
		    	rows = this.rows - 1;
		    // The frame's top edge is its index times the frame height.
		    graphics.drawRegion(this.image, ANCHORS[0], rows * this.columns, this.frameWidth, this.columns, n3, n, n2, n4);
    	} catch (Exception ex) {
    	}
    }

    private static void initAnchors() {
	(ANCHORS = new int[3])[0] = (0x38 & (0x38 ^ -1));
	ANCHORS[1] = 1;
	ANCHORS[2] = 2;
    }

    public TiledImage(final int n) {
	final Image image;
	if ((image = ImageLoader.getImage(n)) != null) {
	    this.image = image;
	    // per image: [0] frame width, [1] total height, [2] frame count
	    this.frameWidth = ImageLoader.imageInfo[n][ANCHORS[0]];
	    // Frame height, e.g. a total height of 60 over 3 frames gives 20.
	    this.columns = ImageLoader.imageInfo[n][ANCHORS[1]] / ImageLoader.imageInfo[n][ANCHORS[2]];
	    this.rows = ImageLoader.imageInfo[n][ANCHORS[2]];
	}
    }
}
