package polling;

import game.Service;
import game.ModeSettings;

public final class PollingThread
extends Thread {
    private static int modeA;
    private static int modeB;
    private static int[] flags;
    public static boolean running;

    static {
        PollingThread.init();
    }

    private static void init() {
        flags = new int[2];
        PollingThread.flags[0] = 0;
        PollingThread.flags[1] = 1;
    }

    // Returns false if the cached modes already match the settings, otherwise caches them and returns true.
    public static boolean cacheModes() {
        if (modeB == ModeSettings.modeB && modeA == ModeSettings.modeA) return flags[0] != 0;
        modeB = ModeSettings.modeB;
        modeA = ModeSettings.modeA;
        return PollingThread.flags[1] != 0;
    }

    @Override
    public final void run() {
        // Any exception, including an interrupt during sleep, ends the thread without retrying.
        try {
            while (PollingThread.running) {
                // Reapplies the cached modeA, not the new setting, and only while modeB still
                // matches, so a changed modeB is skipped until cacheModes recaches both.
                if (modeB == ModeSettings.modeB && modeA != ModeSettings.modeA) {
                    Service.gI().apply(modeA);
                }
                Thread.sleep(1000L);
            }
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
