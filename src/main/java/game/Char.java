package game;

/**
 * A character: the player's own (myCharz) and the others in World.actors.
 */
public final class Char {
    private static final Char me = new Char();
    public int charID;
    public int type;
    public int hp;
    public int mp;
    public int maxHp;
    /** The picture and name shown when the character speaks in a dialog; null for a speech bubble. */
    public nro.Info info;
    public boolean highlighted;
    public long hpBase;
    public long mpBase;
    public long attackBase;
    public long armorBase;
    public long costFactor;
    public long potential;
    public Filter[] arrItemBag = new Filter[0];
    public Filter[] arrItemBox = new Filter[0];

    public static Char myCharz() {
        return me;
    }
}
