package nro;

/**
 * Ids by position, for ArrayCleaner.copyRange.
 */
public interface ItemSource {
    int idAt(int index);
}
