package nro;

/**
 * A popup that draws itself translated to a place on the screen, pointing to the order's side.
 */
public interface ActionHandler {
    void sortRange(GameGraphics list, int from, int to, int order);
}
