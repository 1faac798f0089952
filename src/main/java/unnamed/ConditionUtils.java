/*
 * Static helpers shared by screens. Both modifier builders chain one InsetsSizeElement onto the
 * empty modifier, and its boolean picks the top edge when true and the bottom edge when false, so
 * each result carries only that element.
 */
package unnamed;

/**
 * Shared static helpers.
 */
public abstract class ConditionUtils {
    // An empty stack trace, set on exceptions that are thrown for control flow only
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /** Modifier.windowInsetsTopHeight(insets): as high as the insets' top. */
    public static Modifier topHeight(InsetsValue insets) {
        return EmptyModifier.INSTANCE.then(new InsetsSizeElement(insets, true));
    }

    /** Modifier.windowInsetsBottomHeight(insets): as high as the insets' bottom. */
    public static Modifier bottomHeight(InsetsValue insets) {
        return EmptyModifier.INSTANCE.then(new InsetsSizeElement(insets, false));
    }
}
