package game;

import nro.GameView;

/**
 * Puts the game canvas on the MIDlet's display; active stays set while the game runs.
 */
public final class DisplayManager {
    public static boolean active = true;

    public static void setMidlet(GameMidlet midlet) {
        GameView.init(midlet);
    }
}
