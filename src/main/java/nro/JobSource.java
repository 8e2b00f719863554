package nro;

/**
 * A queue that the game screen advances each tick.
 */
public interface JobSource {
    void advance();

    void reset();
}
