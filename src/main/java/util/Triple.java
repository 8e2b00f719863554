/*
 * Holds three ints per instance, plus three static longs shared by all instances.
 */
package util;

public class Triple {
    public static long valueA;
    public static long valueB;
    public static long valueC;

    public int first, second, third;
    public Triple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
