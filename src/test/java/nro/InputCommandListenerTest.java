/*
 * Runs the full emulator and drives text input: text with OK opens a form, while empty text with
 * OK or any text with Cancel leaves the handler's text null and returns to the game canvas.
 */
package nro;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import game.Emulator;
import game.GameCanvas;
import game.GameMidlet;

public class InputCommandListenerTest {

    @Test
    public void okWithTextReachesTheHandlerAndEmptyOrCancelledInputCancels() throws Exception {
        Emulator.start();
        final Display display = Display.getDisplay(GameMidlet.instance);

        Emulator.type("ui.option", Command.OK);
        assertTrue(Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() instanceof Form;
            }
        }));
        // Puts the canvas back so the next input starts from the game screen.
        display.setCurrent(GameCanvas.instance);
        assertTrue(Emulator.shows(GameCanvas.instance));

        Emulator.type("", Command.OK);
        assertTrue(GameController.instance.handler.inputDone);
        assertNull(GameController.instance.handler.text);
        assertTrue(Emulator.shows(GameCanvas.instance));

        Emulator.type("ui.option", Command.CANCEL);
        assertNull(GameController.instance.handler.text);
        // Gives the display time to switch back before the check.
        Thread.sleep(300);
        assertTrue(Emulator.shows(GameCanvas.instance));
    }
}
