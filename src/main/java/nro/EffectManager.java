package nro;

import java.util.Vector;

/**
 * The effects being shown.
 */
public class EffectManager {
    public static final Vector effects = new Vector();
}
