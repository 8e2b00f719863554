/*
 * Builds and sends the client's requests to the game server. Each request method makes a Message
 * with its own command byte (10 to 22), appends its arguments with writeString or writeLong in the
 * order the server reads them, and hands it to Log.send on the shared Log instance.
 */
package game;

import nro.Log;
import nro.Message;

/**
 * The requests to the game server: each writes one message through the session.
 */
public final class Service {
    private static final Service instance = new Service();

    public static Service gI() {
        return instance;
    }

    private static void send(Message message) {
        Log.send(Log.instance, message);
    }

    /**
     * The command is cast to a byte, so each code used here fits unchanged.
     */
    private static Message message(int command) {
        return new Message((byte) command);
    }

    public void sendChat(String text) {
        send(message(10).writeString(text));
    }

    public void sendNotice(String text) {
        send(message(11).writeString(text));
    }

    /**
     * Sends only the command byte, with no arguments.
     */
    public void recover() {
        send(message(12));
    }

    public void addPotential(int mode, int count) {
        // Int arguments are widened and written as longs, as in every request here.
        send(message(13).writeLong(mode).writeLong(count));
    }

    public void requestChangeZone(int zone) {
        send(message(14).writeLong(zone));
    }

    public void clanDonate(int id) {
        send(message(15).writeLong(id));
    }

    public void clanMessage(int type, String text, int id) {
        send(message(16).writeLong(type).writeString(text).writeLong(id));
    }

    public void getItem(short type, byte index) {
        send(message(17).writeLong(type).writeLong(index));
    }

    public void openMenu(int id) {
        send(message(18).writeLong(id));
    }

    public void menu(int id, int a, int b) {
        send(message(19).writeLong(id).writeLong(a).writeLong(b));
    }

    /** Applies a mode: the request that polling.PollingThread repeats. */
    public void apply(int mode) {
        send(message(20).writeLong(mode));
    }

    /** The item action of util.Alarm. */
    public void play(byte type, byte where, byte index, short template) {
        // Arguments are written as type, where, index, then template.
        send(message(21).writeLong(type).writeLong(where).writeLong(index).writeLong(template));
    }

    public void requestImage(String key) {
        send(message(22).writeString(key));
    }
}
