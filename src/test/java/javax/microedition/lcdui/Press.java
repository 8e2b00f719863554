package javax.microedition.lcdui;

/**
 * Presses a command of a screen, as the user's key does: through the screen's own listener.
 */
public final class Press {
    public static void command(Displayable screen, int type) {
        for (int i = 0; i < screen.getCommands().size(); i++) {
            Command command = (Command) screen.getCommands().elementAt(i);
            if (command.getCommandType() == type) {
                screen.getCommandListener().commandAction(command, screen);
                return;
            }
        }
        throw new AssertionError("no command of type " + type);
    }
}
