package nro;

/**
 * Something the game screen draws over the game.
 */
public interface Displayable {
    void paint(GameGraphics g);
}
