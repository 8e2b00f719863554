package nro;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;

/**
 * The session with the game server: ConnectionRetryTask connects it, Receiver and Dispatcher hand
 * each received message to the Handler, and send writes the requests.
 */
public final class Log {
    public static Log instance;
    public static boolean active;
    public static boolean cancelled;

    final ServerConfig config;
    final Context pending;
    final Handler handler = new Handler();
    boolean connecting;
    boolean running;
    int state;
    long startTime;
    Request request;
    DataInputStream stream;
    DataOutputStream out;
    Dispatcher dispatcher;
    Thread output;
    Thread receiver;

    private Log(ServerConfig config) {
        this.config = config;
        this.pending = config.manager;
    }

    /** The session for the server config; one at a time. */
    public static Log getInstance(ServerConfig config) {
        if (instance == null || instance.config != config) {
            instance = new Log(config);
        }
        return instance;
    }

    /** Connects in a thread of its own, unless connected already. */
    public void connect() {
        if (state == 0) {
            active = true;
            new Thread(new ConnectionRetryTask(this, "socket://" + config.serverHost + ":" + config.port, 3)).start();
        }
    }

    static void connect(Log owner, Request request) throws IOException {
        for (int i = 0; i < request.attempts && request.socket == null; i++) {
            GameSocket socket = new GameSocket(request.url, Connector.READ_WRITE);
            if (socket.mSocket != null) {
                request.socket = socket;
            }
        }
        if (request.socket == null) {
            throw new IOException("cannot connect to " + request.url);
        }
        owner.request = request;
        owner.out = request.socket.openOutputStream();
        owner.state = 1;
    }

    static Request getResponse(Log owner) {
        return owner.request;
    }

    static Runnable createHandler(Log owner) {
        owner.handler.running = true;
        Registry.register(owner.handler);
        return owner.dispatcher = new Dispatcher(owner.handler);
    }

    /** Writes one message to the server; does nothing while the session is down. */
    public static synchronized void send(Log owner, Message message) {
        if (owner == null || owner.out == null) {
            return;
        }
        try {
            message.write(owner.out);
        } catch (IOException e) {
            owner.close();
        }
    }

    /** Logs in: the message that follows the first one. */
    static void log(Log owner, Message message) {
        send(owner, message);
    }

    /** Ends the connection; the session's context then connects again after its wait. */
    void close() {
        boolean wasUp = state != 0;
        running = false;
        handler.running = false;
        state = 0;
        out = null;
        if (request != null && request.socket != null) {
            request.socket.close();
            request.socket = null;
        }
        if (wasUp && !cancelled && pending != null) {
            pending.close();
        }
    }
}
