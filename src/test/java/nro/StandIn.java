package nro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

import game.Emulator;

/**
 * The stand-in server of stubs/, started on the client's port with a scenario.
 */
public final class StandIn {
    private final Process server;
    private final StringBuffer printed = new StringBuffer();

    public StandIn(String scenario) throws Exception {
        File file = File.createTempFile("session", ".scenario");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(scenario);
        writer.close();
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GameServerStub.java",
                file.getPath()).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null;) {
                    printed.append(line).append('\n');
                }
            } catch (Exception e) {
            }
        }).start();
        if (!printed("listening on 127.0.0.1:14445", 20000)) {
            throw new AssertionError("the stand-in did not start: " + printed);
        }
    }

    /** Waits for the stand-in to print the line; true once it has. */
    public boolean printed(String line, int millis) throws InterruptedException {
        return Emulator.waitFor(() -> printed.indexOf(line + "\n") >= 0, millis);
    }

    public int count(String line) {
        return printed.toString().split(line + "\n", -1).length - 1;
    }

    public void stop() {
        server.destroy();
    }

    /** Waits for the server's map and zone to reach the client's state. */
    public static boolean inMap(int map, int zone, int millis) throws InterruptedException {
        return Emulator.waitFor(() -> game.TileMap.mapID == map && game.TileMap.zoneId == zone, millis);
    }
}
