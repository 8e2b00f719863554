package game;

import java.util.Vector;

/**
 * A request in the clan's messages: who asked, and how much of it is given.
 */
public final class ClanMessage {
    public static final Vector vMessage = new Vector();
    public int id;
    public int playerId;
    public int received;
    public int maxCap;
}
