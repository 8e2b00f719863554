package nro;

import java.util.Vector;

/**
 * The player's item timers, and the player's target (the client picks none).
 */
public final class Player {
    public static final Vector mobs = new Vector();
    static Object target;

    public static Object getTarget() {
        return target;
    }
}
