/*
 * Plain mutable record of integer fields; each constructor sets only fourth and third, leaving the
 * rest at zero.
 */
package nro;

public final class Metrics {

    public int total;
    public int used;
    public int peak;
    public int free;
    public int limit;
    public static int unit;


    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    private static int[] holder;

    static {
        initHolder();
    }

    public Metrics(int a, int b) {
        this.fourth = a;
        this.third = b;
    }

    /**
     * Both become zero: the static block fills holder[0] with 0 before any instance exists.
     */
    public Metrics() {
        this.fourth = holder[0];
        this.third = holder[0];
    }

    private static void initHolder() {
        holder = new int[1];
        holder[0] = 0;
    }
}
