/*
 * Callback contract for typed string events with payloads, plus a separate reset notification.
 */
package nro;

public interface Listener {
    void onEvent(String type, String payload);
    void onReset();
}
