/*
 * Runs the MIDlet against a StandIn server scripted with one map, checks that the canvas shows,
 * its loop ticks and the client logs in, then types exit and checks that the session ends without
 * a new connection.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Test;

import nro.StandIn;

public class GameMidletTest {

    @Test
    public void startShowsTheCanvasItsLoopTicksAndExitEndsTheSession() throws Exception {
        StandIn server = new StandIn("map 1 1\n");
        try {
            Emulator.start();
            assertTrue(Emulator.shows(GameCanvas.instance));
            // Waiting for more than two ticks past this one shows that the loop keeps running.
            final int tick = GameCanvas.gameTick;
            assertTrue(Emulator.waitFor(new Emulator.Condition() {
                public boolean holds() {
                    return GameCanvas.gameTick > tick + 2;
                }
            }));
            assertTrue(server.printed("client: login", 10000));

            Emulator.type("exit", Command.OK);
            assertTrue(server.printed("client disconnected", 5000));
            final int last = GameCanvas.gameTick;
            Thread.sleep(500);
            // Half a second after the disconnect the tick has moved at most once, so the loop has
            // stopped.
            assertTrue(GameCanvas.gameTick <= last + 1);
            // no connection follows: nothing waits to connect again
            assertFalse(GameState.session.config.ready);
            assertEquals(1, server.count("client connected"));
        } finally {
            server.stop();
        }
    }
}
