/*
 * Final, behaviorless holder of three public mutable int fields, each starting at zero.
 */
package nro;

public final class Stats {

    public int first;
    public int second;
    public int third;
}
