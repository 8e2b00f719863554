package nro;

import javax.microedition.lcdui.Image;

/**
 * One frame of an animation: its image and where it is drawn from the animation's place.
 */
public final class Animation {
    public final Image image;
    public final int dx;
    public final int dy;

    public Animation(Image image, int dx, int dy) {
        this.image = image;
        this.dx = dx;
        this.dy = dy;
    }
}
