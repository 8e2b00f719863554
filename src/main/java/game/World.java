package game;

import java.util.Vector;

/**
 * The lists of the world around the player; actors holds the other characters.
 */
public final class World {
    public static final Vector primaryList = new Vector();
    public static final Vector secondaryList = new Vector();
    public static final Vector actors = new Vector();
    /** The world's timers (nro.Mob). */
    public static final Vector mobs = new Vector();
}
