/*
 * Calls GameMidlet.instance.run() only when enabled is set and the clock has reached
 * TrialConfig.delay, at most once per wait interval. After a run, running is set and failures
 * holds the wait in milliseconds; a later check clears running once that wait has passed.
 */
package guard;

import game.GameMidlet;
import game.ClockService;

public final class TrialGuard {
    private static int failures;
    private static long lastCheckTime;
    private static boolean running;
    private static int[] state;
    public static boolean enabled;

    static {
        initState();
    }

    private static void initState() {
        (state = new int[3])[0] = 1;
        state[1] = 0;
        state[2] = 1000;
    }

    public static void check() {
        try {
            if (!enabled) {
                return;
            }
            // Once the waiting interval has passed, allow another run
            boolean diagPredicate = running && (System.currentTimeMillis() - lastCheckTime >= failures);
            // Without a pending, elapsed wait this picks state[1], which is 0, so running keeps
            // its value.
            int diagVal = diagPredicate ? state[0] : state[1];
            if (diagVal != 0) {
                running = state[1] != 0;
            }
            if (running) {
                return;
            }
            if (ClockService.getInstance().now < TrialConfig.delay) {
                return;
            }
            GameMidlet.instance.run();
            int tempFailures = state[2];
            running = state[0] != 0;
            lastCheckTime = System.currentTimeMillis();
            failures = tempFailures;
        } catch (Exception e) {
            return;
        }
    }
}
