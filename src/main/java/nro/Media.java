package nro;

/**
 * The client's media: prepared at startup, then on or off as Preferences.mediaEnabled says. The
 * client ships no sounds, so nothing plays.
 */
public final class Media {
    public static boolean prepared;
    public static boolean on;

    public static void prepare() {
        prepared = true;
    }

    public static void apply() {
        on = prepared && Preferences.mediaEnabled;
    }
}
