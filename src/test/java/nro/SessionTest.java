package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.After;
import org.junit.Test;

import game.Emulator;
import mod.Checker;

/**
 * The session against the stand-in server, as the program starts it: connect, the zone word's
 * requests, the server's messages reaching the state, chat, and the reconnect.
 */
public class SessionTest {
    private StandIn server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void connectsSendsReceivesAndReconnects() throws Exception {
        server = new StandIn("map 21 2\nzones 2 15 15 3 15\nwait 4000\nmap 21 1\nwait 1000\nclose\nmap 22 3\n");
        Emulator.start();

        assertTrue(server.printed("client: login", 10000));
        assertTrue(StandIn.inMap(21, 2, 5000));
        // a zone that the server did not list, and "off" while the job is off, do nothing
        Emulator.type("zone 5", Command.OK);
        Emulator.type("zone off", Command.OK);
        Emulator.type("zone 1", Command.OK);
        assertTrue(server.printed("client: zone 1", 5000));
        Emulator.type("hello there", Command.OK);
        assertTrue(server.printed("client: chat \"hello there\"", 5000));
        assertTrue(StandIn.inMap(21, 1, 5000));
        assertTrue(Emulator.waitFor(() -> !Checker.ready));

        // The stand-in closes the connection; DelayedRunnable connects again after its 20 s wait.
        assertTrue(server.printed("client disconnected", 5000));
        assertTrue(StandIn.inMap(22, 3, 30000));
        assertEquals(2, server.count("client: hello 237"));
    }
}
