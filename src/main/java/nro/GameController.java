package nro;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Owns the text input that a key on the game canvas opens: a TextBox with OK and cancel commands,
 * whose text InputCommandListener hands to the InputHandler.
 */
public final class GameController {
    public static final GameController instance = new GameController();
    final InputHandler handler = new InputHandler();
    TextBox box;

    /** Opens the text input, unless it is open already. */
    public void openInput() {
        if (box == null) {
            box = new TextBox("", "", 100, TextField.ANY);
            box.addCommand(new Command(Strings.OK, Command.OK, 1));
            box.addCommand(new Command("Cancel", Command.CANCEL, 1));
            box.setCommandListener(new InputCommandListener(handler, box));
        } else if (!handler.inputDone) {
            return;
        }
        handler.inputDone = false;
        box.setString("");
        DisplayHelper.setCurrent(box);
    }

    /** Drops the text of an empty or cancelled input, so nothing runs. */
    public void cancelInput() {
        handler.text = null;
    }
}
