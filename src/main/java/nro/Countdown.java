/*
 * Holds one timed countdown and draws it on screen. logElapsed picks the active countdown array
 * using GameState.usePrimary and prints the remaining whole seconds of each non-null entry. format
 * turns durationMs into seconds with an optional fraction. Both read the static config table,
 * which the static initializer fills before any instance exists.
 */
package nro;

import game.ClockService;

import util.StringDecoder;

public final class Countdown {

    public short mode;

    // total duration in milliseconds
    public int durationMs;

    public String label;

    public long offset;

    public int unit;

    // time the countdown was started, in milliseconds
    public long startMs;

    public ClockService clock;

    public int unitCount;

    public int index;

    /**
     * Reads config[0], which initConfig sets to 0, so new instances start with enabled false.
     */
    public boolean enabled = Countdown.config[0] != 0;

    private static int[] config;

    public short level;

    public int amount;

    public short code;

    static {
        initConfig();
    }

    private static void initConfig() {
        config = new int[6];
        config[0] = 0;
        // milliseconds per second
        config[1] = 1000;
        config[2] = 100;
        config[3] = 10;
        config[4] = 13;
        config[5] = 2;
    }

    /**
     * Prints the remaining seconds of every active countdown.
     */
    public static void logElapsed(GameGraphics source) {
        Countdown[] countdowns = GameState.usePrimary
            ? Countdowns.primary
            : Countdowns.secondary;

        // The loop starts at config[0], which is index 0.
        for (int iCount = config[0]; iCount < countdowns.length; iCount++) {
            Countdown countdown;

            if ((countdown = countdowns[iCount]) != null) {
                // Remaining time is durationMs minus the time since startMs; for example, 5000 ms
                // started 1200 ms ago leaves 3800, printed as 3.
                long remainingMs = countdown.durationMs
                    - (System.currentTimeMillis() - countdown.startMs);

                String digitString = "";

                // Expired or overdue countdowns print an empty string rather than a negative
                // value.
                if (remainingMs > 0L) {
                    digitString = new StringBuffer().append(remainingMs / 1000L)
                        .append(StringDecoder.decode("43")).toString();
                }

                GameFont.normal.print(source, digitString,
                                   Countdowns.prefix + Countdowns.titles[iCount]
                                   + config[4],
                                   Countdowns.suffixes[iCount] + config[4],
                                   config[5], GameFont.countdownColor);
            }
        }
    }

    public final String format() {
        // Whole seconds print without a fraction; for example, 3000 gives "3".
        if (durationMs % config[1] == 0) {
            return String.valueOf(durationMs / config[1]);
        }

        int cseconds = durationMs % config[1];

        // The leftover milliseconds are divided by 100 when they are a multiple of 100, and by 10
        // otherwise: 2500 gives 2, separator, 5, and 1230 gives 1, separator, 23.
        return new StringBuffer().append(durationMs / config[1])
            .append(StringDecoder.decode("1E"))
            .append(cseconds % config[2] == 0
                ? cseconds / config[2]
                : cseconds / config[3])
            .toString();
    }
}
