package notice;

/**
 * Launcher's settings: the messages, mode 0 (chat) or 1 (notice), and the interval (ms).
 */
public final class Settings {
    public static String messages = "";
    public static int mode;
    public static int interval;
}
