package nro;

/**
 * Hears a menu panel's choices.
 */
public interface MenuListener {
}
