package nro;

/**
 * A screen whose tick is checkState.
 */
public abstract class ScreenBase extends Screen {
    public abstract void checkState();

    public void update() {
        checkState();
    }
}
