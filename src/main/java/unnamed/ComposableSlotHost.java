/*
 * Keeps a state list of composable entries and renders them in insertion order inside one restart
 * group that can rerun on its own through a RecomposeAction.
 */
package unnamed;

public final class ComposableSlotHost {
    public final StateList entries = new StateList();

    public static void addEntry$default(ComposableSlotHost composableSlotHost, ArgsFunction argsFunction, ComposeLambda composeLambda, Callback callback, int mask) {
        // Bit 8 of mask replaces the content with null, so the entry is built without it.
        ComposeLambda content = (mask & 8) != 0 ? null : composeLambda;
        StateList stateList = composableSlotHost.entries;
        SlotEntryContent entryContent = new SlotEntryContent(argsFunction, composableSlotHost, content, callback);
        stateList.add(new ComposeLambda(-1789283891, entryContent, true));
    }

    public final void renderEntries(SlotScope scope, Composer composer, int changed) {
        composer.startRestartGroup(-798501095);
        // Adds 4 or 2 for whether scope changed and 32 or 16 for this host; (dirty & 19) == 18
        // means both reported unchanged, allowing a skip.
        int dirty = (composer.changed(scope) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            StateList stateList = this.entries;
            int size = stateList.size();
            for (int index = 0; index < size; index++) {
                ((Function3) stateList.get(index)).invoke(scope, composer, Integer.valueOf(dirty & 14));
            }
        } else {
            composer.skipToGroupEnd();
        }
        ChildState childState = composer.endRestartGroup();
        if (childState != null) {
            childState.callback = new RecomposeAction(this, scope, changed, (byte) 6);
        }
    }
}
