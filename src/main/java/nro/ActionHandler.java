package nro;

/**
 * A popup that draws itself translated to a place on the screen, pointing to the side it is given.
 */
public interface ActionHandler {
    void paint(GameGraphics g, int x, int y, int side);
}
