/*
 * Runs the emulator and serves message command 59, which sets the frame delay to 100 ms and shows
 * the main canvas; key 5 then restores the delay, returns to the game canvas and records the key
 * press time.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;

import game.Emulator;
import game.GameCanvas;
import game.GameMidlet;
import nro.Wire;

public class MainCanvasTest {

    @Test
    public void serverMessageShowsAndAKeyReturnsToTheGameAndRestoresTheFrameTime() throws Exception {
        Emulator.start();
        // Saved before serving, since the message overwrites it.
        long frameTime = FrameTimer.delay;
        Wire.serve(59, "message");
        assertEquals(100L, FrameTimer.delay);
        assertTrue(Emulator.waitFor(() -> Display.getDisplay(GameMidlet.instance).getCurrent() instanceof MainCanvas));
        MainCanvas canvas = (MainCanvas) Display.getDisplay(GameMidlet.instance).getCurrent();

        canvas.keyPressed(Canvas.KEY_NUM5);
        assertEquals(frameTime, FrameTimer.delay);
        assertTrue(Emulator.shows(GameCanvas.instance));
        assertTrue(GameCanvas.keyPressTime > 0);
    }
}
