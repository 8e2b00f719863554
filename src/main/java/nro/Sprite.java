/*
 * Builds sprites whose id and kind start from a static table that is filled at class load, before
 * any constructor runs; each constructor also calls ImageLoader.loadImages.
 */
package nro;

import javax.microedition.lcdui.Image;

/** Game sprite wrapping an {@link Image}. */
public final class Sprite {

    public Image image;
    /** The frames of the sprite. */
    public Animation[] points;
    public int id;
    public byte kind;
    public long offset = -1L;

    private static int[] state;

    static {
        initState();
    }

    public Sprite() {
        this.id = state[0];
        this.kind = (byte) state[1];
        ImageLoader.loadImages();
    }

    public Sprite(Image image, byte kind) {
        this.id = state[0];
        this.kind = (byte) state[1];
        ImageLoader.loadImages();
        this.image = image;
        this.offset = 0L;
        // Replaces the kind copied from the table above, so the argument wins.
        this.kind = kind;
    }

    private static void initState() {
        state = new int[2];
        // x & (x ^ -1) is x & ~x, which evaluates to 0.
        state[0] = 0x21 & (0x21 ^ -1);
        state[1] = 1;
    }
}
