/*
 * Carries out a pending node insertion. It takes a slot store, an anchor and a fixup holder from
 * the context arguments, replays the recorded changes through a writer on that store, then moves
 * the anchored group into the target dimension between beginInsert and endInsert.
 */
package unnamed;

public final class NodeInsertOp extends Operation {
    /**
     * Declares 0 int and 3 object arguments, matching the three arguments read in apply.
     */
    public static final NodeInsertOp DEFAULT = new NodeInsertOp(0, 3, 1);

    public NodeInsertOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override
    public final void apply(SeriesContext seriesContext, NodeApplier nodeApplier, Dimension dimension, Store store, Callback2 callback2) {
        SlotStore slotStore = (SlotStore) seriesContext.argument(1);
        SlotAnchor anchor = (SlotAnchor) seriesContext.argument(0);
        FixupHolder fixupHolder = (FixupHolder) seriesContext.argument(2);
        Dimension writer = slotStore.openWriter();
        try {
            Polynomial polynomial = callback2 != null ? new Polynomial(callback2, dimension, (byte) 26) : null;
            // Leftover fixups mean insertNode and endNodeInsert calls did not pair up, so the
            // change list is not applied.
            if (!fixupHolder.fixups.isEmpty()) {
                RuntimeErrors.raise("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixupHolder.changes.executeAll(nodeApplier, writer, store, polynomial);
        } catch (Throwable e) {
            // On failure the writer is closed with false and the error rethrown, so the move below
            // never runs.
            writer.close(false);
            throw e;
        }
        writer.close(true);
        dimension.beginInsert();
        anchor.getClass();
        dimension.moveFrom(slotStore, slotStore.anchorIndex(anchor));
        dimension.endInsert();
    }
}
