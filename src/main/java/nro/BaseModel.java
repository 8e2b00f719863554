package nro;

/**
 * The base of the client's models that hold shared images (ImageBank).
 */
public abstract class BaseModel {
}
