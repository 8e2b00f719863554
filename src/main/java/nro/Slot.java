package nro;

/**
 * An option's template: its label, where Codes puts the option's value.
 */
public final class Slot {
    public final String label;

    public Slot(String label) {
        this.label = label;
    }
}
