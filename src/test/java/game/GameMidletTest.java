package game;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameMidletTest {

    @Test
    public void startShowsTheCanvasAndItsLoopTicks() throws Exception {
        Emulator.start();
        assertTrue(Emulator.shows(GameCanvas.instance));
        final int tick = GameCanvas.gameTick;
        assertTrue(Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return GameCanvas.gameTick > tick + 2;
            }
        }));
    }
}
