package nro;

/**
 * The layer that the canvas loop paints after each frame. The client's menus are lcdui screens
 * of their own, so this layer draws nothing over the canvas.
 */
public final class Engine {
    public static final Engine menu = new Engine();

    public void paint() {
    }
}
