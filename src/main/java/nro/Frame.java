package nro;

import javax.microedition.lcdui.Image;

/**
 * An image by id, as ImageLoader, BoardFiller and FloodFill keep them.
 */
public final class Frame {
    public final Image image;
    public final int index;

    public Frame(Image image, int index) {
        this.image = image;
        this.index = index;
    }

    /** Draws frame number frame of the image: the frames are stacked, frame * width down. */
    public void draw(GameGraphics g, int transform, int frame, int x, int y, int width, int height, int anchor) {
        g.drawRegion(image, 0, frame * width, width, height, transform, x, y, anchor);
    }

    /** Fills a row with the whole image, as GameGraphics.fillRegion does. */
    public void fillInto(GameGraphics target, int limit, int col, int depth, int step) {
        target.fillRegion(image, 0, 0, image.getWidth(), image.getHeight(), limit, col, depth,
                step);
    }
}
