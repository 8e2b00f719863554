package game;

import org.microemu.app.Headless;

/**
 * Starts GameMidlet once under MicroEmulator's headless launcher, as the README's start command does.
 */
public final class Emulator {
    private static boolean started;

    public static synchronized void start() throws InterruptedException {
        if (!started) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "game.GameMidlet"});
            started = true;
        }
        waitFor(new Condition() {
            public boolean holds() {
                return GameCanvas.gameTick > 0;
            }
        });
    }

    /** Waits until the displayable is on the MIDlet's display; true once it is. */
    public static boolean shows(final Object displayable) throws InterruptedException {
        return waitFor(new Condition() {
            public boolean holds() {
                return javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance).getCurrent() == displayable;
            }
        });
    }

    public interface Condition {
        boolean holds();
    }

    /** Waits up to five seconds for the condition; true once it holds. */
    public static boolean waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
        }
        return condition.holds();
    }
}
