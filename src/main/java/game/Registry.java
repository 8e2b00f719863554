package game;

/**
 * The entries that util.Alarm goes through: the slots of the player's bag.
 */
public final class Registry {
    private static final Registry bag = new Registry();
    public Filter[] entries;

    public static Registry current() {
        bag.entries = Char.myCharz().arrItemBag;
        return bag;
    }
}
