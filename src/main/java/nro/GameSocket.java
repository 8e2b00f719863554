/*
 * Opens a connection through SocketFactory when constructed and exposes its data streams until
 * close is called. Each I/O failure is caught and printed rather than thrown, so the stream
 * getters return null on failure and callers must check their results.
 */
package nro;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

/** Thin wrapper over {@link SocketConnection} that opens/exposes I/O streams. */
public final class GameSocket {

    /**
     * Assigned only by the constructor; it stays null if opening fails.
     */
    SocketConnection mSocket;

    public GameSocket(String url, int mode) {
        try {
            mSocket = SocketFactory.open(url, mode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final DataInputStream openInputStream() {
        try {
            return mSocket.openDataInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final DataOutputStream openOutputStream() {
        try {
            return mSocket.openDataOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void close() {
        try {
            mSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
