package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import javax.microedition.lcdui.Command;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import auto.ScanThread;
import game.ClanMessage;
import game.Emulator;
import game.GameCanvas;
import game.GameState;
import mod.Checker;
import polling.PollingThread;

/**
 * Each automation switched on by its typed word, as the text input hands it on, and run by the
 * game loop or its own thread, with the game state set through the Handler; and the requests it
 * writes: 10 chat, 11 notice, 12 recover, 13 potential, 14 zone, 15 donate, 16 clan message, 17 get
 * item, 18 open menu, 19 menu, 20 mode, 21 item action (the game screen's image requests left out).
 */
public class AutomationsTest {
    private static StandIn server;

    @BeforeClass
    public static void connect() throws Exception {
        server = new StandIn("map 1 1\n");
        Emulator.start();
        assertTrue(server.printed("client: login", 10000));
        Wire.capture();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void type(String text) throws InterruptedException {
        Emulator.type(text, Command.OK);
    }

    private static String requests() throws IOException {
        return Wire.requests().replaceAll("22 \"[^\n]*\n", "");
    }

    private static void character(int hp, int mp, long hpBase, long potential) throws Exception {
        Wire.serve(30, 7, hp, mp, hpBase, 20, 30, 40, 3, potential);
    }

    @Test
    public void autoRecoversAtItsThresholdsAndWaitsBetween() throws Exception {
        character(100, 50, 0, 0);
        type("auto 1 100 10");
        assertTrue(Wire.awaitRequest("12"));
        Thread.sleep(200);
        assertEquals("", requests());
        character(101, 50, 0, 0);
        Thread.sleep(600);
        assertEquals("", requests());
        character(101, 10, 0, 0);
        assertTrue(Wire.awaitRequest("12"));
        character(0, 0, 0, 0);
        Thread.sleep(600);
        assertEquals("", requests());

        type("auto 2 0 0 300");
        assertTrue(Wire.awaitRequest("12"));
        Thread.sleep(100);
        assertEquals("", requests());
        assertTrue(Wire.awaitRequest("12"));
        type("auto off");
        Thread.sleep(400);
        assertEquals("", requests());
    }

    private static void scan(long potential, String request) throws Exception {
        character(900, 300, 100, potential);
        type("scan 0");
        assertTrue(Wire.awaitRequest(request));
    }

    @Test
    public void scanAddsOneTenOrHundredPointsAndStops() throws Exception {
        // hp base 100 and step 1000: 1 point below 11900 of potential, 10 below 209000, then 100.
        scan(5000, "13 0 1");
        character(900, 300, 100, 1099);
        assertTrue(Emulator.waitFor(() -> ScanThread.mode == -1));
        assertFalse(ScanThread.enabled);

        scan(50000, "13 0 10");
        Wire.serve(39, "Welcome");
        assertTrue(Emulator.waitFor(() -> ScanThread.mode == -1));

        scan(300000, "13 0 100");
        type("scan off");
        assertTrue(Emulator.waitFor(() -> ScanThread.mode == -1));
    }

    @Test
    public void zoneIsAskedForUntilThePlayerIsInIt() throws Exception {
        Wire.serve(31, 21, 2);
        Wire.serve(32, 3, 15, 15, 1, 15, 3, 15);
        // already in zone 2; then zone 1, every 10 ticks while it has room and the client is connected
        type("zone 2");
        type("zone 1");
        assertTrue(Wire.awaitRequest("14 1"));
        Thread.sleep(200);
        assertEquals("", requests());
        Wire.serve(32, 3, 15, 15, 15, 15, 3, 15);
        Thread.sleep(600);
        GameState.session.config.state = 0;
        Wire.serve(32, 3, 15, 15, 1, 15, 3, 15);
        Thread.sleep(600);
        assertEquals("", requests());
        GameState.session.config.state = 1;
        Wire.serve(31, 21, 1);
        assertTrue(Emulator.waitFor(() -> !Checker.ready));

        type("zone 2");
        assertTrue(Emulator.waitFor(() -> Checker.ready));
        Wire.serve(31, 22, 1);
        assertTrue(Emulator.waitFor(() -> !Checker.ready));
        requests();
        type("zone 0");
        type("zone 0");
        Thread.sleep(200);
        assertFalse(Checker.ready);
        assertEquals("", requests());
    }

    @Test
    public void noticeSendsChatOrNoticeEachInterval() throws Exception {
        Wire.serve(37, 4);
        type("notice 0 1000 hello");
        assertTrue(Wire.awaitRequest("10 \"hello\""));
        // the next turn comes a second later; a notice goes only with 5 or more players online
        type("notice 1 1000 hello");
        Thread.sleep(1200);
        assertEquals("", requests());
        Wire.serve(37, 5);
        assertTrue(Wire.awaitRequest("11 \"hello\""));
        type("notice off");
        Thread.sleep(1100);
        assertEquals("", requests());
    }

    /** The requests of the frames from the tick on. */
    private static String at(int tick) throws Exception {
        requests();
        GameCanvas.gameTick = tick - 1;
        Thread.sleep(200);
        return requests();
    }

    @Test
    public void clanWordsDonateResendAndRefill() throws Exception {
        character(900, 300, 0, 0);
        ClanMessage.vMessage.removeAllElements();
        Wire.serve(33, 40, 7, 1, 5);
        Wire.serve(33, 41, 99, 5, 5);
        Wire.serve(33, 42, 98, 0, 0);
        type("donate");
        Thread.sleep(200);
        assertEquals("", requests());
        Wire.serve(33, 43, 98, 1, 5);
        assertTrue(Wire.awaitRequest("15 43"));
        type("donate off");

        type("request");
        assertTrue(Wire.awaitRequest("16 1 \"\" -1"));
        Thread.sleep(200);
        assertEquals("", requests());
        type("request off");

        // On map 21 the bag holds 8 + 5 of type 6, fewer than 20: a stack comes from the box.
        Wire.serve(31, 21, 0);
        Wire.serve(34, 3, 457, 6, 8, 0, "Pea", 0, 12, 1, 9, 0, "Stone", 0, 457, 6, 5, 0, "Pea", 0);
        Wire.serve(35, 2, -1, 0, 0, 0, "", 0, 457, 6, 99, 0, "Pea", 0);
        Wire.serve(36, 5, 30);
        type("tree");
        assertEquals("17 1 1\n18 4\n19 4 0 0\n", at(200));
        Wire.serve(34, 1, 457, 6, 20, 0, "Pea", 0);
        assertEquals("", at(400));
        Wire.serve(36, 5, 9);
        assertEquals("18 4\n19 4 0 0\n", at(600));
        Wire.serve(31, 20, 0);
        assertEquals("", at(800));
        type("tree off");
    }

    @Test
    public void pollingReappliesTheCachedModeWhileTheOtherIsUnchanged() throws Exception {
        Wire.serve(38, 1, 2);
        type("polling");
        assertTrue(Emulator.waitFor(() -> PollingThread.running));
        Wire.serve(38, 3, 2);
        assertTrue(Wire.awaitRequest("20 1"));
        Wire.serve(38, 3, 4);
        Thread.sleep(1100);
        assertEquals("", requests());
        type("polling off");
    }

    @Test
    public void alarmActsOnTheUnlockedEntriesOfTheChosenNames() throws Exception {
        Wire.serve(34, 4, 12, 1, 1, 1, "Pea", 0, 457, 6, 0, 0, "Pea", 0, 13, 1, 1, 0, "Gem", 0, 457, 6, 8, 0, "Pea", 0);
        type("alarm Pea");
        // half a second an entry: the fourth is acted on after 1.5 s, the next pass starts after 3.25 s
        Thread.sleep(2500);
        assertEquals("21 1 1 3 -1\n", requests());
        type("alarm off");
    }
}
