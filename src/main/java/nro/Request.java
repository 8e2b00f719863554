package nro;

import java.io.DataInputStream;

import game.GameMidlet;

/**
 * One connection attempt: the server's address, how often to try it, the socket it opened, the
 * first message it sends and the stream it starts reading.
 */
final class Request {
    final String url;
    final int attempts;
    GameSocket socket;

    Request(String url, int attempts) {
        this.url = url;
        this.attempts = attempts;
    }

    /** The first message: the client's version. */
    Message getData() {
        return new Message((byte) 1).writeLong(GameMidlet.secondaryValue);
    }

    DataInputStream start() {
        return socket.openInputStream();
    }
}
