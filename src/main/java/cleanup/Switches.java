package cleanup;

import game.GameMidlet;

/**
 * Named switches, read from the MIDlet's properties: a switch is on when its property is "true".
 */
public final class Switches {
    public static boolean isEnabled(String name) {
        return "true".equals(GameMidlet.instance.getAppProperty(name));
    }
}
