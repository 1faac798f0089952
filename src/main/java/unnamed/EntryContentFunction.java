/*
 * Renders one dashboard entry as composable content, with the branch chosen by a byte tag. A
 * non-zero tag provides the entry's accent through EntryLocals.ACCENT. Its child content is a
 * remembered instance of this same class with tag 0 for the same entry. Tag 0 emits one layout
 * node with a palette-coloured background and hands the entry's body to EntryContents.BODY inside
 * it. Both paths skip to the group end when the composer reports that the call can be skipped.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDEntry;

public final class EntryContentFunction implements ArgsFunction {
    public final byte tag;
    public final LDEntry entry;

    public EntryContentFunction(LDEntry ldEntry, byte b) {
        this.tag = b;
        this.entry = ldEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LDEntry ldEntry = entry;
        switch (tag) {
            case 0:
                ContentLambda content = EntryContents.BODY;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is the changed-flags integer; its low two bits feed
                // shouldExecute, which decides whether this group runs or is skipped.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    // The background fills the node and takes the ground colour of whichever
                    // palette the composer currently provides.
                    UiModifier background = BackgroundModifiers.background(Sizes.FILL, ((ColorPalette) composer.consume(PaletteLocals.LOCAL_PALETTE)).ground, Shapes.RECTANGLE);
                    LayoutPolicy policy = BoxPolicies.policyFor(UiConstants.DEFAULT_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifier = CommonUtils.materialize(composer, background);
                    NodeDefaults.INSTANCE.getClass();
                    // startNode here must pair with endNode below; content invoked between them is
                    // emitted inside this node.
                    composer.startNode();
                    // a new node is created while inserting, otherwise the existing one is reused
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.DEFAULT);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(UiConstants.SET_POLICY, composer, policy);
                    NodeUpdates.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer hash = keyHash;
                    NodeUpdates.set(UiConstants.SET_KEY_HASH, composer, hash);
                    // Policy, locals and key hash are set before applyPending runs, and the
                    // modifier is set after it; keep this order when adding updates.
                    NodeUpdates.applyPending(composer);
                    NodeUpdates.set(UiConstants.SET_MODIFIER, composer, modifier);
                    content.invoke(ldEntry.body, composer, Integer.valueOf(0));
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer2.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // The tag-0 function is passed through Lambdas.remember under a fixed key and
                    // becomes the content that sees the provided accent.
                    LocalProviders.provide(EntryLocals.ACCENT.provides(ldEntry.accent), Lambdas.remember(-975022876, new EntryContentFunction(ldEntry, (byte) 0), composer2), composer2, 56);
                } else {
                    composer2.skipToGroupEnd();
                }

                return unit;
        }
    }
}
