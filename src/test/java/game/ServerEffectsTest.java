package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import nro.EffectManager;
import nro.GameGraphics;
import nro.Mob;
import nro.Player;
import nro.Screen;
import nro.Wire;

/**
 * The item timers, world timers, effects and particles that server messages start run their course
 * on the game screen.
 */
public class ServerEffectsTest {

    @Test
    public void timersEffectsAndParticlesRunTheirCourse() throws Exception {
        Emulator.start();
        assertTrue(Emulator.waitFor(() -> Screen.current == GameScreen.info));
        Wire.serve(44, 2, 1);
        Wire.serve(45, 3, "", 1);
        // an item timer shows its time as a world timer without a label does
        assertArrayEquals(drawn(Player.mobs.elementAt(0)), drawn(World.mobs.elementAt(0)));
        Wire.serve(47, 1, 60, 80);
        Wire.serve(48, 60, 100);
        assertEquals(1, Player.mobs.size());
        assertEquals(1, World.mobs.size());
        assertEquals(1, EffectManager.effects.size());
        assertEquals(1, GameScreen.info.particles.size());
        assertTrue(Emulator.waitFor(() -> EffectManager.effects.isEmpty() && GameScreen.info.particles.isEmpty()
                && Player.mobs.isEmpty() && World.mobs.isEmpty()));
    }

    private static int[] drawn(Object timer) {
        Image image = Image.createImage(60, 16);
        ((Mob) timer).render(new GameGraphics(image.getGraphics()), 0, 0);
        int[] pixels = new int[60 * 16];
        image.getRGB(pixels, 0, 60, 0, 0, 60, 16);
        return pixels;
    }
}
