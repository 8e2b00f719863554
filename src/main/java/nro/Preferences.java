package nro;

/**
 * The client's preferences, read at startup: whether the media play, the popup mode, the label
 * the chat popup shows, and the action that opens the game when the session is already up.
 */
public final class Preferences {
    public static boolean mediaEnabled;
    public static boolean enabled;
    public static int mode;
    public static boolean altLabel;
    public static final Preferences handler = new Preferences();

    /** Opens the game screen. */
    public void execute() {
        Screens.open(false);
    }
}
