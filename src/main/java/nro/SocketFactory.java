package nro;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * Opens the socket connection of the session.
 */
public final class SocketFactory {
    public static SocketConnection open(String url, int mode) throws IOException {
        return (SocketConnection) Connector.open(url, mode);
    }
}
