/*
 * Runs a recovery action from repeated tick calls. tick reads AutoConfig.mode, calls
 * Service.gI().recover() when that mode's condition holds, then init starts a wait that blocks
 * later ticks until handle milliseconds have passed since startTime. Mode 1 waits 500 ms and mode
 * 2 waits AutoConfig.interval.
 */
package auto;

import game.Char;

public final class LaunchTimer {
    private static long startTime;
    private static int handle;
    private static int[] settings;
    private static boolean started;
    static {
        // settings must be filled before tick or init index into it.
        initSettings();
    }

    private static void init(int delay) {
        // settings[0] is 1, so this always marks a wait as running.
        started = settings[0] != 0;
        startTime = System.currentTimeMillis();
        handle = delay;
    }

    public static void tick() {
        // Any exception below is swallowed, so a failure only skips this tick.
        try {
            if (AutoConfig.mode == 0)
                return;
            int i;
            // a running wait ends once its delay has passed
            if ((i = started && System.currentTimeMillis() - startTime >= handle ? settings[0] : settings[1]) != 0) {
                started = settings[1] != 0;
            }
            if (started)
                return;
            // mode 1: act when HP or MP drops to its threshold while still alive
            if (AutoConfig.mode == settings[0]
                    && (Char.myCharz().hp <= AutoConfig.hpThreshold
                        || Char.myCharz().mp <= AutoConfig.mpThreshold)
                    && Char.myCharz().hp > 0) {
                game.Service.gI().recover();
                // The 500 ms wait keeps recover from being sent on every tick while HP or MP stays
                // low.
                init(LaunchTimer.settings[2]);
            }
            // mode 2: act on every interval
            if (AutoConfig.mode == LaunchTimer.settings[3]) {
                game.Service.gI().recover();
                init(AutoConfig.interval);
            }
        } catch (Exception e){}
    }

    private static void initSettings(){
        LaunchTimer.settings = new int[4];
        settings[0] = 1;
        // This evaluates to 0.
        settings[1] = 0x49 & ~0x49;
        settings[2] = 500;
        settings[3] = 2;
    }
}
