/*
 * Change callback that receives the old value as an int and the new value as any object.
 */
package nro;

public interface Observer {
    void onChange(int oldValue, Object newValue);
}
