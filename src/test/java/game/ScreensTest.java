package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import nro.Game;
import nro.GameGraphics;
import nro.Layout;
import nro.Screen;
import nro.Screens;
import nro.Wire;

/**
 * The canvas shows the startup, loading and game screens in turn, and the game screen the info
 * messages and the chat text that the server sends.
 */
public class ScreensTest {

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void startupLoadingThenTheGameScreenWithItsInfoAndChat() throws Exception {
        Emulator.start();
        assertSame(Screens.startup, Screen.current);
        assertTrue(Emulator.waitFor(() -> Screen.current == GameScreen.info));
        assertEquals(4, Layout.loadedCount);
        assertTrue(Game.ready);

        Wire.serve(49, "Welcome");
        Wire.serve(43, "Hello");
        Image screen = Image.createImage(GameCanvas.width, GameCanvas.height);
        screen.getGraphics().fillRect(0, 0, GameCanvas.width, GameCanvas.height);
        GameScreen.info.paint(new GameGraphics(screen.getGraphics()));
        // the info box at the top, the white chat bubble above the middle
        assertEquals(0xFFFFE0, pixel(screen, GameCanvas.width / 2 - 40, 8));
        assertEquals(0xFFFFFF, pixel(screen, GameCanvas.width / 2 - 60, GameCanvas.height / 2 - 30));
    }
}
