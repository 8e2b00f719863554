package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import nro.Wire;

public class GameScreenImagesTest {

    /**
     * The game screen draws each bag item's icon by id, and another character with the image of its
     * type: the image the server sent, also after the blank one; it asks for the other.
     */
    @Test
    public void drawsTheIconsThatTheServerSentAndAsksForTheOthers() throws Exception {
        Emulator.start();
        Wire.capture();
        Wire.serve(34, 2, 457, 6, 8, 0, "Pea", 5, 12, 1, 1, 0, "Stone", 6);
        Wire.serve(41, 8, 5);
        // drawn once before its image arrives, with the blank image
        GameScreen.info.paint(new nro.GameGraphics(Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics()));
        Wire.serve(42, "5", 1, Files.readAllBytes(Paths.get("stubs/icon.png")));

        Image screen = Image.createImage(GameCanvas.width, GameCanvas.height);
        GameScreen.info.paint(new nro.GameGraphics(screen.getGraphics()));
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, 10, GameCanvas.height - 12, 1, 1);
        assertEquals(0xFFA500, pixel[0] & 0xFFFFFF);
        screen.getRGB(pixel, 0, 1, 10, 30, 1, 1);
        assertEquals(0xFFA500, pixel[0] & 0xFFFFFF);
        assertTrue(Wire.awaitRequest("22 \"6\""));
    }
}
