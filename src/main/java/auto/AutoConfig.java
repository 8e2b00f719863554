package auto;

/**
 * LaunchTimer's settings: mode 0 is off, 1 recovers at the HP or MP threshold, 2 recovers every
 * interval (ms).
 */
public final class AutoConfig {
    public static int mode;
    public static int hpThreshold;
    public static int mpThreshold;
    public static int interval;
}
