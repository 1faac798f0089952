package unnamed;

/**
 * A string resource read inside its own replace group (the code also calls it o43.j and
 * HashUtils.stringInGroup), so that a branch that reads a string keeps its own slots.
 */
public final class ComposeStrings {
    private ComposeStrings() {
    }

    public static String groupString(Composer composer, int key, int id, Composer resources, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources.stringResource(id, resources);
        composer.end(isNode);
        return text;
    }
}
