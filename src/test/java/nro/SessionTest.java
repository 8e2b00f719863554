package nro;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Command;

import org.junit.After;
import org.junit.Test;

import game.Emulator;
import game.GameState;
import game.Service;
import game.TileMap;

/**
 * The session against the stand-in server of stubs/, started here on the client's port.
 */
public class SessionTest {
    private Process server;
    private final StringBuffer printed = new StringBuffer();

    private void startServer(String scenario) throws Exception {
        File file = File.createTempFile("session", ".scenario");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(scenario);
        writer.close();
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GameServerStub.java",
                file.getPath()).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        new Thread() {
            public void run() {
                try {
                    for (String line; (line = out.readLine()) != null;) {
                        printed.append(line).append('\n');
                    }
                } catch (Exception e) {
                }
            }
        }.start();
        assertTrue(printedLine("listening on 127.0.0.1:14445", 20000));
    }

    private boolean printedLine(final String line, int millis) throws InterruptedException {
        return Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return printed.indexOf(line + "\n") >= 0;
            }
        }, millis);
    }

    private static boolean inMap(final int map, final int zone, int millis) throws InterruptedException {
        return Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return TileMap.mapID == map && TileMap.zoneId == zone;
            }
        }, millis);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    @Test
    public void connectsSendsReceivesAndReconnects() throws Exception {
        startServer("map 21 2\nwait 1500\nclose\nmap 22 3\n");
        Emulator.start();
        Log.getInstance(GameState.session.config).connect();

        assertTrue(printedLine("client: login", 10000));
        assertTrue(inMap(21, 2, 5000));
        Service.gI().requestChangeZone(5);
        assertTrue(printedLine("client: zone 5", 5000));
        Emulator.type("hello there", Command.OK);
        assertTrue(printedLine("client: chat \"hello there\"", 5000));

        // The stand-in closes the connection; DelayedRunnable connects again after its 20 s wait.
        assertTrue(printedLine("client disconnected", 5000));
        assertTrue(inMap(22, 3, 30000));
        assertTrue(printed.toString().indexOf("client: hello") != printed.toString().lastIndexOf("client: hello"));
    }
}
