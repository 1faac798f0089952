/*
 * Two constants in order: Ltr has ordinal 0 and Rtl has ordinal 1.
 */
package unnamed;

/**
 * The direction of a run of text (Compose's ResolvedTextDirection).
 */
public enum Kind {
    Ltr,
    Rtl
}
