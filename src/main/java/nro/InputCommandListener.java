/*
 * Handles the text box's commands: OK hands the typed text to the input handler, control always
 * returns to the full-screen game canvas, and any other result cancels the input.
 */
package nro;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Handles the commands of the text input box.
 */
final class InputCommandListener
    implements CommandListener {
    public final void commandAction(Command command, Displayable displayable) {

        // d stays 0 unless OK was chosen with non-empty text; for example, OK with "" still
        // submits the empty string, then cancels.
        int d = constants[ 0 ];
        if ( command.getLabel().equals(Strings.OK) ) {
            cla.submitText( textBox.getString() );
            if ( !textBox.getString().equals( "" ) )
                d = constants[ 1 ];
        }
        DisplayHelper.setCurrent( game.GameCanvas.instance );
        game.GameCanvas.instance.setFullScreenMode( constants[ 1 ] != 0 );
        // Set true on every path, including cancelled input.
        cla.inputDone = constants[ 1 ] != 0;
        // Nothing was entered: the input is treated as cancelled
        if ( d == 0 )
            GameController.instance.cancelInput();
    }

    InputCommandListener( InputHandler c, TextBox t ) {
        cla = c;
        textBox = t;
    }

    /// Integer constants: [0] = 0, [1] = 1
    private static int[] constants;
    static {

        constants =new int[ 2 ];
        constants[ 0 ] = 0x61 & (0x61 ^ -1);
        constants[ 1 ] = 1;
    }

    private final TextBox textBox;
    private InputHandler cla;
}
