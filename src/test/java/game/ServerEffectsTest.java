package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nro.EffectManager;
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
        Wire.serve(45, 3, "Boss", 1);
        Wire.serve(47, 1, 60, 80);
        Wire.serve(48, 60, 100);
        assertEquals(1, Player.mobs.size());
        assertEquals(1, World.mobs.size());
        assertEquals(1, EffectManager.effects.size());
        assertEquals(1, GameScreen.info.particles.size());
        assertTrue(Emulator.waitFor(() -> EffectManager.effects.isEmpty() && GameScreen.info.particles.isEmpty()
                && Player.mobs.isEmpty() && World.mobs.isEmpty()));
    }
}
