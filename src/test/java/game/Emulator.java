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

    /** Starts the MIDlet, then ends its loop, so that the clock and the game state are the test's own. */
    public static void startWithoutTheLoop() throws InterruptedException {
        start();
        DisplayManager.active = false;
        Thread.sleep(200);
    }

    /** Waits until the displayable is on the MIDlet's display; true once it is. */
    public static boolean shows(final Object displayable) throws InterruptedException {
        return waitFor(new Condition() {
            public boolean holds() {
                return javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance).getCurrent() == displayable;
            }
        });
    }

    /** Opens the text input with the game canvas's key, types the text and presses the command. */
    public static void type(String text, int commandType) throws InterruptedException {
        GameCanvas.instance.keyPressed(javax.microedition.lcdui.Canvas.KEY_NUM0);
        final javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance);
        if (!waitFor(new Condition() {
            public boolean holds() {
                return display.getCurrent() instanceof javax.microedition.lcdui.TextBox;
            }
        })) {
            throw new AssertionError("the text input did not open");
        }
        javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) display.getCurrent();
        box.setString(text);
        javax.microedition.lcdui.Press.command(box, commandType);
    }

    public interface Condition {
        boolean holds();
    }

    /** Waits up to five seconds for the condition; true once it holds. */
    public static boolean waitFor(Condition condition) throws InterruptedException {
        return waitFor(condition, 5000);
    }

    public static boolean waitFor(Condition condition, int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50 && !condition.holds(); i++) {
            Thread.sleep(50);
        }
        return condition.holds();
    }
}
