/*
 * Mutable titled record; only the title comes from the constructor, other public fields are set
 * directly.
 */
package nro;

public final class Entry {
    static { initSentinel(); }
    private static void initSentinel() { sentinel = new int[1]; sentinel[0] = -1; }
    private static int[] sentinel;
    public String title;
    /**
     * Starts at -1, read from the sentinel array built during class initialization.
     */
    public int count = sentinel[0];
    public String labelA;
    public String labelB;
    public short shortOne;
    public int valueOne;
    public short shortTwo;
    public int valueTwo;
    public int valueThree;

    public Entry(String title) {
        this.title = title;
    }
}
