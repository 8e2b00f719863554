/*
 * Checks the typed guard word against reconnection after the StandIn server closes: guard 60 keeps
 * the client on map 1 1 two seconds later, and guard 0 lets it reconnect and reach map 2 2 within
 * five seconds.
 */
package guard;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Test;

import game.Emulator;
import nro.StandIn;

public class TrialGuardTest {

    @Test
    public void onceTheClockPassesTheDelayTheClientConnectsAgain() throws Exception {
        StandIn server = new StandIn("map 1 1\nwait 500\nclose\nmap 2 2\n");
        try {
            Emulator.start();
            assertTrue(server.printed("client disconnected", 10000));
            Emulator.type("guard 60", Command.OK);
            Thread.sleep(2000);
            assertTrue(StandIn.inMap(1, 1, 0));
            // Without the guard, DelayedRunnable would connect again only 20 s after the close.
            Emulator.type("guard 0", Command.OK);
            assertTrue(StandIn.inMap(2, 2, 5000));
        } finally {
            server.stop();
        }
    }
}
