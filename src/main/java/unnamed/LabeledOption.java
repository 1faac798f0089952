/*
 * Immutable pairing of a value of any type with the text shown for it; neither field is checked
 * for null.
 */
package unnamed;

/**
 * One choice of an option selector (its code is not in the source; written from its caller in
 * MoreScreenBody): the value and the label that shows it.
 */
public final class LabeledOption {
    public final Object value;
    public final String label;

    public LabeledOption(Object value, String label) {
        this.value = value;
        this.label = label;
    }
}
