/*
 * Spends the character's potential points on one stat while enabled is true, picking the stat by
 * mode and a batch of 1, 10 or 100 points by how far potential exceeds the cost. Each pass reads
 * the base stat and potential from Char.myCharz(), calls Service.gI().addPotential, then waits 500
 * ms. The loop ends when potential falls below the cost or filterFile clears enabled, and mode and
 * index then reset to -1.
 */
package auto;

import game.Char;
import game.Service;
import util.StringDecoder;

public final class ScanThread extends Thread
{

    private int index;
    /**
     * Filled by initSteps with 0, 1, 3, 2, 10, 100, -1; mode checks and batch sizes read from it.
     */
    private static int[] steps;
    public static boolean enabled;
    /**
     * Selects the stat read in run: 0 hp, 1 mp, 2 attack, 3 armor.
     */
    public static int mode;

    static {
        initSteps();
    }

    public final void run() {
        while (enabled) {
            try {
                long base = 0L;

                switch (mode) {
                    case 0:
                        base = Char.myCharz().hpBase;
                        break;

                    case 1:
                        base = Char.myCharz().mpBase;
                        break;

                    case 2:
                        base = Char.myCharz().attackBase;
                        break;

                    case 3:
                        base = Char.myCharz().armorBase;
                        break;

                    default:
                        break;
                }

                // Hp and mp use a flat 1000, while attack and armor scale with costFactor.
                long step = (mode != 0 && mode != steps[1]) ? Char.myCharz().costFactor : 1000L;

                long elapsed = Char.myCharz().potential;

                long due = 0L;

                // Cost of one point: armor (mode 3) is base*1000+50000, attack (mode 2) is
                // base*step, and hp or mp is base+1000, so hp base 100 gives due 1100.
                if (mode == steps[2]) {
                    due = base * 1000L + 50000L;
                } else if (mode == steps[3]) {
                    due = base * step;
                } else if (mode == steps[1] || mode == 0) {
                    due = base + step;
                }

                if (elapsed >= due) {
                    // Pick how many points (1, 10 or 100) can be added in one request
                    if (mode != 0 && mode != steps[1]) {
                        if (mode == steps[3]) {
                            // Thresholds are step times the sum of base through base+9 (or
                            // base+99); the division runs before the multiply by step.
                            if (elapsed > base && elapsed < 10L * (2L * base + 9L) / 2L * step)
                                this.index = steps[1];
                            if (elapsed > 10L * (2L * base + 9L) / 2L * step && elapsed < 100L * (2L * base + 99L) / 2L * step)
                                this.index = steps[4];
                            if (elapsed > 100L * (2L * base + 99L) / 2L * step) {
                                this.index = steps[5];
                            }
                        } else if (mode == steps[2]) {
                            this.index = steps[1];
                        }
                    } else {
                        // For hp base 100, a batch of 10 needs more than 10*(2*1100+180)/2 = 11900
                        // and a batch of 100 more than 209000, so potential 20000 selects 10; a
                        // value exactly on a boundary keeps the earlier index.
                        if (elapsed > base && elapsed < 10L * (2L * (base + step) + 180L) / 2L)
                            this.index = steps[1];
                        if (elapsed > 10L * (2L * (base + step) + 180L) / 2L && elapsed < 100L * (2L * (base + step) + 1980L) / 2L)
                            this.index = steps[4];
                        if (elapsed > 100L * (2L * (base + step) + 1980L) / 2L) {
                            this.index = steps[5];
                        }
                    }
                    Service.gI().addPotential(mode, this.index);

                    Thread.sleep(500L);
                    continue;
                }
                // Potential is below cost, so the flag is cleared (steps[0] is 0), a message is
                // shown and the loop breaks at the end of the pass.
                enabled = (steps[0] != 0);
                game.GameScreen.info.addInfo(StringDecoder.decode(""), steps[0]);
            } catch (Exception exception) {
                // A failed read or request is retried on the next pass while enabled stays true.
                continue;
            }
            break;
        }

        enabled = (steps[0] != 0);
        mode = steps[6];
        this.index = steps[6];

        game.GameScreen.info.addInfo(StringDecoder.decode(""), steps[0]);
    }

    // Stops the thread when the given message matches one of the known texts
    public static void filterFile(String file) {
        if (enabled
                && (file.toLowerCase().endsWith(StringDecoder.decode(""))
                || file.toLowerCase().startsWith(StringDecoder.decode(""))
                || file.toLowerCase().startsWith(StringDecoder.decode(""))
                || file.startsWith(StringDecoder.decode("")))) {
            // The run loop exits at its next check; three patterns compare the lowercased text,
            // the last compares it as given.
            enabled = (steps[0] != 0);
        }
    }

    private static void initSteps() {
        steps = new int[7];
        steps[0] = 0;
        steps[1] = 1;
        steps[2] = 3;
        steps[3] = 2;
        steps[4] = 10;
        steps[5] = 100;
        steps[6] = -1;
    }
}
