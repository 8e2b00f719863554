package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import auto.AutoConfig;
import auto.LaunchTimer;
import auto.ScanThread;
import game.ClanMessage;
import game.Filter;
import game.GameCanvas;
import game.GameState;
import mod.Checker;
import notice.Launcher;
import polling.PollingThread;
import util.Alarm;

/**
 * Each automation through its own code, with the game state set through the Handler, and the
 * requests it writes: 10 chat, 11 notice, 12 recover, 13 potential, 14 zone, 15 donate, 16 clan
 * message, 17 get item, 18 open menu, 19 menu, 20 mode, 21 item action.
 */
public class AutomationsTest {

    @Before
    public void capture() {
        Wire.capture();
    }

    private static void character(int hp, int mp, long hpBase, long potential) throws Exception {
        Wire.serve(30, 7, hp, mp, hpBase, 20, 30, 40, 3, potential);
    }

    @Test
    public void launchTimerRecoversAtItsThresholdsAndWaitsBetween() throws Exception {
        character(100, 50, 0, 0);
        AutoConfig.mode = 1;
        AutoConfig.hpThreshold = 100;
        AutoConfig.mpThreshold = 10;
        LaunchTimer.tick();
        assertEquals("12\n", Wire.requests());
        LaunchTimer.tick();
        assertEquals("", Wire.requests());
        Thread.sleep(550);
        character(101, 50, 0, 0);
        LaunchTimer.tick();
        assertEquals("", Wire.requests());
        character(101, 10, 0, 0);
        LaunchTimer.tick();
        assertEquals("12\n", Wire.requests());
        Thread.sleep(550);
        character(0, 0, 0, 0);
        LaunchTimer.tick();
        assertEquals("", Wire.requests());

        AutoConfig.mode = 2;
        AutoConfig.interval = 300;
        LaunchTimer.tick();
        LaunchTimer.tick();
        assertEquals("12\n", Wire.requests());
        Thread.sleep(350);
        LaunchTimer.tick();
        assertEquals("12\n", Wire.requests());
        AutoConfig.mode = 0;
    }

    private static ScanThread scan(long potential, String request) throws Exception {
        character(900, 300, 100, potential);
        ScanThread.mode = 0;
        ScanThread.enabled = true;
        ScanThread thread = new ScanThread();
        thread.start();
        assertTrue(Wire.awaitRequest(request));
        return thread;
    }

    @Test
    public void scanThreadAddsOneTenOrHundredPointsAndStops() throws Exception {
        // hp base 100 and step 1000: 1 point below 11900 of potential, 10 below 209000, then 100.
        ScanThread thread = scan(5000, "13 0 1");
        character(900, 300, 100, 1099);
        thread.join(2000);
        assertFalse(ScanThread.enabled);
        assertEquals(-1, ScanThread.mode);

        thread = scan(50000, "13 0 10");
        ScanThread.filterFile("Welcome");
        thread.join(2000);
        assertFalse(thread.isAlive());

        thread = scan(300000, "13 0 100");
        ScanThread.enabled = false;
        thread.join(2000);
    }

    @Test
    public void checkerAsksForTheZoneUntilThePlayerIsInIt() throws Exception {
        GameState.session.config.state = 1;
        Wire.serve(31, 21, 2);
        Wire.serve(32, 3, 15, 15, 1, 15, 3, 15);
        Checker.apply(2);
        assertFalse(Checker.ready);
        Checker.apply(1);
        GameCanvas.gameTick = 10;
        Checker.check();
        GameCanvas.gameTick = 11;
        Checker.check();
        assertEquals("14 1\n", Wire.requests());

        Wire.serve(32, 3, 15, 15, 15, 15, 3, 15);
        GameCanvas.gameTick = 20;
        Checker.check();
        GameState.session.config.state = 0;
        Wire.serve(32, 3, 15, 15, 1, 15, 3, 15);
        Checker.check();
        assertEquals("", Wire.requests());
        GameState.session.config.state = 1;
        Wire.serve(31, 21, 1);
        Checker.check();
        assertFalse(Checker.ready);

        Checker.apply(2);
        Wire.serve(31, 22, 1);
        Checker.check();
        assertFalse(Checker.ready);
        Checker.apply(0);
        Checker.apply(0);
        assertFalse(Checker.ready);
        assertEquals("", Wire.requests());
    }

    @Test
    public void launcherSendsChatOrNoticeEachInterval() throws Exception {
        notice.Settings.messages = "hello";
        notice.Settings.interval = 300;
        Launcher.ready = true;
        Launcher.run();
        Launcher.run();
        assertEquals("10 \"hello\"\n", Wire.requests());
        Thread.sleep(350);
        notice.Settings.mode = 1;
        Wire.serve(37, 4);
        Launcher.run();
        Thread.sleep(350);
        Wire.serve(37, 5);
        Launcher.run();
        assertEquals("11 \"hello\"\n", Wire.requests());
        Launcher.ready = false;
        Thread.sleep(350);
        Launcher.run();
        assertEquals("", Wire.requests());
    }

    @Test
    public void clanHelperDonatesResendsAndRefills() throws Exception {
        character(900, 300, 0, 0);
        ClanMessage.vMessage.removeAllElements();
        Wire.serve(33, 40, 7, 1, 5);
        Wire.serve(33, 41, 99, 5, 5);
        Wire.serve(33, 42, 98, 0, 0);
        tools.TrialGuard.scan();
        assertEquals("", Wire.requests());
        Wire.serve(33, 43, 98, 1, 5);
        tools.TrialGuard.scan();
        assertEquals("15 43\n", Wire.requests());

        tools.TrialGuard.checkTimeout();
        tools.TrialGuard.checkTimeout();
        assertEquals("16 1 \"\" -1\n", Wire.requests());

        // On map 21 the bag holds 8 + 5 of type 6, fewer than 20: a stack comes from the box.
        Wire.serve(31, 21, 0);
        Wire.serve(34, 3, 457, 6, 8, 0, "Pea", 0, 12, 1, 9, 0, "Stone", 0, 457, 6, 5, 0, "Pea", 0);
        Wire.serve(35, 2, -1, 0, 0, 0, "", 0, 457, 6, 99, 0, "Pea", 0);
        Wire.serve(36, 5, 30);
        GameCanvas.gameTick = 200;
        tools.TrialGuard.verify();
        assertEquals("17 1 1\n18 4\n19 4 0 0\n", Wire.requests());
        Wire.serve(34, 1, 457, 6, 20, 0, "Pea", 0);
        tools.TrialGuard.verify();
        assertEquals("", Wire.requests());
        Wire.serve(36, 5, 9);
        tools.TrialGuard.verify();
        assertEquals("18 4\n19 4 0 0\n", Wire.requests());
        Wire.serve(31, 20, 0);
        tools.TrialGuard.verify();
        assertEquals("", Wire.requests());
    }

    @Test
    public void pollingReappliesTheCachedModeWhileTheOtherIsUnchanged() throws Exception {
        Wire.serve(38, 1, 2);
        assertTrue(PollingThread.isEnabled());
        assertFalse(PollingThread.isEnabled());
        PollingThread.running = true;
        new PollingThread().start();
        Wire.serve(38, 3, 2);
        assertTrue(Wire.awaitRequest("20 1"));
        Wire.serve(38, 3, 4);
        Thread.sleep(1100);
        PollingThread.running = false;
        assertEquals("", Wire.requests());
    }

    @Test
    public void alarmActsOnTheUnlockedEntriesOfTheChosenNames() throws Exception {
        Wire.serve(34, 4, 457, 6, 8, 0, "Pea", 0, 12, 1, 1, 1, "Pea", 0, 457, 6, 0, 0, "Pea", 0, 13, 1, 1, 0, "Gem", 0);
        Filter.names.addElement("Pea");
        Alarm.run();
        assertEquals("21 1 1 0 -1\n", Wire.requests());
    }
}
