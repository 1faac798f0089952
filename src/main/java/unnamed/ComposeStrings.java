/*
 * Wraps a string lookup and an enum fallback in replace groups, so a branch that runs either one
 * keeps the slot table's groups balanced.
 */
package unnamed;

/**
 * A string resource read inside its own replace group (the code also calls it o43.j and
 * HashUtils.stringInGroup), so that a branch that reads a string keeps its own slots.
 */
public final class ComposeStrings {
    private ComposeStrings() {
    }

    /**
     * The group is opened on composer while the string is read through resources, which may be the
     * same composer.
     */
    public static String groupString(Composer composer, int key, int id, Composer resources, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources.stringResource(id, resources);
        composer.end(isNode);
        return text;
    }

    /**
     * What a when over an enum throws for a value it does not match (the code also calls it
     * o43.h), after closing the replace group that the branch opened.
     */
    public static RuntimeException noBranch(Composer composer, int key, boolean isNode) {
        composer.startReplaceGroup(key);
        composer.end(isNode);
        // Returned rather than thrown, so the caller writes throw noBranch(...) after the group
        // has already closed.
        return new kotlin.NoWhenBranchMatchedException();
    }
}
