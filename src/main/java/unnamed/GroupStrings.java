package unnamed;

/**
 * A string resource read in a replace group of its own key (its code is not in the source; written
 * from its caller in ExportPanel), so switching between strings replaces the group.
 */
public final class GroupStrings {
    private GroupStrings() {
    }

    public static String stringInGroup(Composer composer, int key, int resId, Composer sameComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources.stringResource(resId, composer);
        composer.endReplaceGroup();
        return text;
    }
}
