package game;

/**
 * The map and zone the player is in.
 */
public final class TileMap {
    public static int mapID;
    public static int zoneId;
}
