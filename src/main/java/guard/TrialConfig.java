package guard;

/**
 * TrialGuard's setting: the clock time (ms) from which it runs.
 */
public final class TrialConfig {
    public static long delay;
}
