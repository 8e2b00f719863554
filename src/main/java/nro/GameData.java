package nro;

/**
 * Plain public fields; nothing here checks array lengths against count.
 */
public final class GameData {

    public int version;
    public short tileSize;
    public short count;
    public short[][] tiles;
    public short[][] maps;
    public short[] levels;
    public short[] codes;
    public short[] scores;
    public short[] ranges;
}
