package nro;

/**
 * The entries that a MenuPanel shows.
 */
public interface MenuModel {
}
