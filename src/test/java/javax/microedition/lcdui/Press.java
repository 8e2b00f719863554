package javax.microedition.lcdui;

/**
 * Presses a command of a shown screen, as the user's key does: through the screen's own listener,
 * on the display's event thread. Returns once the listener has run.
 */
public final class Press {
    public static void command(final Displayable screen, int type) throws InterruptedException {
        for (int i = 0; i < screen.getCommands().size(); i++) {
            final Command command = (Command) screen.getCommands().elementAt(i);
            if (command.getCommandType() == type) {
                final boolean[] done = {false};
                screen.currentDisplay.callSerially(() -> {
                    screen.getCommandListener().commandAction(command, screen);
                    done[0] = true;
                });
                for (int wait = 0; wait < 100 && !done[0]; wait++) {
                    Thread.sleep(50);
                }
                return;
            }
        }
        throw new AssertionError("no command of type " + type);
    }
}
