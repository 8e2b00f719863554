package game;

/**
 * The two modes that the server last sent.
 */
public final class ModeSettings {
    public static int modeA;
    public static int modeB;
}
