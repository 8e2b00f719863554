package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import game.Emulator;
import game.GameCanvas;

public class MainCanvasTest {

    @Test
    public void keyPressReturnsToTheGameAndRestoresTheFrameTime() throws Exception {
        Emulator.start();
        long frameTime = FrameTimer.delay;
        MainCanvas canvas = new MainCanvas("message");
        canvas.start();
        assertEquals(100L, FrameTimer.delay);
        assertTrue(Emulator.shows(canvas));

        canvas.keyPressed(Canvas.KEY_NUM5);
        assertEquals(frameTime, FrameTimer.delay);
        assertTrue(Emulator.shows(GameCanvas.instance));
        assertTrue(GameCanvas.keyPressTime > 0);
    }
}
