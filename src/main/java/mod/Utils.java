package mod;

import game.GameState;

/**
 * Helpers of Checker.
 */
public final class Utils {
    /** Busy while the client is not connected to the game server. */
    public static boolean isBusy() {
        return GameState.session.config.state == 0;
    }
}
