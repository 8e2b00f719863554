// A stand-in for the game server, not the real one: a small loopback server to try the client
// against. It holds no game rules. It sends the messages of a scenario file to the client, with
// the pauses the scenario asks for, and prints every message the client sends, one line each.
//
//   java stubs/GameServerStub.java SCENARIO [PORT]      (PORT: 14445, the client's, by default)
//
// A scenario line is `wait MS`, `close` (ends the connection; the next connection goes on with the
// lines after it), or a message: its name and values, numbers, "strings" or @files (bytes of a file
// beside the scenario; see example.scenario).

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class GameServerStub {
    static final String[] SERVER = {"char", "30", "map", "31", "zones", "32", "clan", "33", "bag", "34",
            "box", "35", "tree", "36", "online", "37", "mode", "38", "text", "39", "list", "40", "actor", "41", "image", "42",
            "chat", "43", "timer", "44", "worldtimer", "45", "countdown", "46", "effect", "47", "particles", "48",
            "info", "49", "object", "50", "clear", "51", "move", "52", "remove", "53", "ticker", "54", "option", "55",
            "itemoption", "56", "record", "57", "texts", "58", "message", "59"};
    static final String[] CLIENT = {"hello", "1", "login", "-27", "chat", "10", "notice", "11", "recover", "12",
            "potential", "13", "zone", "14", "donate", "15", "clanmessage", "16", "getitem", "17",
            "openmenu", "18", "menu", "19", "mode", "20", "useitem", "21", "image", "22"};

    public static void main(String[] args) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(args[0]));
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 14445;
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        say("listening on 127.0.0.1:" + port);
        int next = 0;
        while (true) {
            Socket client = server.accept();
            say("client connected");
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            Thread reader = new Thread(() -> read(client));
            reader.start();
            next = play(lines, next, out, Paths.get(args[0]).toAbsolutePath().getParent());
            if (next < lines.size()) {
                say("closing the connection");
                client.close();
                next++;
            }
            reader.join();
            say("client disconnected");
        }
    }

    /** Sends the scenario from line `from` up to a `close` line or the end; returns where it stopped. */
    static int play(List<String> lines, int from, DataOutputStream out, Path folder) throws Exception {
        for (int i = from; i < lines.size(); i++) {
            List<String> words = split(lines.get(i));
            if (words.isEmpty() || words.get(0).startsWith("#")) {
                continue;
            }
            if (words.get(0).equals("close")) {
                return i;
            }
            if (words.get(0).equals("wait")) {
                Thread.sleep(Long.parseLong(words.get(1)));
                continue;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream payload = new DataOutputStream(bytes);
            for (String value : words.subList(1, words.size())) {
                if (value.startsWith("@")) {
                    byte[] data = Files.readAllBytes(folder.resolve(value.substring(1)));
                    payload.writeByte('b');
                    payload.writeInt(data.length);
                    payload.write(data);
                } else if (value.startsWith("\"")) {
                    payload.writeByte('s');
                    payload.writeUTF(value.substring(1));
                } else {
                    payload.writeByte('n');
                    payload.writeLong(Long.parseLong(value));
                }
            }
            out.writeByte(Integer.parseInt(lookup(SERVER, words.get(0), 0)));
            out.writeShort(bytes.size());
            out.write(bytes.toByteArray());
            out.flush();
        }
        return lines.size();
    }

    /** Prints each message of the client: its name and values. */
    static void read(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte command = in.readByte();
                DataInputStream payload = new DataInputStream(new ByteArrayInputStream(in.readNBytes(in.readUnsignedShort())));
                StringBuilder line = new StringBuilder("client: " + lookup(CLIENT, String.valueOf(command), 1));
                while (payload.available() > 0) {
                    line.append(payload.readByte() == 's' ? " \"" + payload.readUTF() + "\"" : " " + payload.readLong());
                }
                say(line.toString());
            }
        } catch (IOException e) {
        }
    }

    /** The other half of a name/number pair; the key itself when the table lacks it. */
    static String lookup(String[] table, String key, int side) {
        for (int i = 0; i < table.length; i += 2) {
            if (table[i + side].equals(key)) {
                return table[i + 1 - side];
            }
        }
        return key;
    }

    /** Words of a line; a quoted string is one word, kept with its opening quote. */
    static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                int end = line.indexOf('"', i + 1);
                words.add(line.substring(i, end));
                i = end;
            } else if (!Character.isWhitespace(c)) {
                int end = i;
                while (end < line.length() && !Character.isWhitespace(line.charAt(end))) {
                    end++;
                }
                words.add(line.substring(i, end));
                i = end;
            }
        }
        return words;
    }

    static synchronized void say(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
