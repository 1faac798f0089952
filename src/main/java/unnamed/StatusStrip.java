/*
 * Composes one padded text line describing a status, inside a replace group; a null status leaves
 * the group empty.
 */
package unnamed;

import android.content.Context;

/**
 * The outcome of the health section's last Sync now, under the home's actions (missing from the
 * source; written from its caller, BackfillScreenContent): nothing before one ran.
 */
public final class StatusStrip {
    private StatusStrip() {
    }

    public static void show(LoadState status, Modifier modifier, Composer composer, int changed) {
        // The group brackets both branches, so its structure stays the same whether or not text is
        // shown.
        composer.startReplaceGroup(-1583320166);
        if (status != null) {
            String text = WebhookHelpers.describeError(status, ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources());
            // A null modifier falls back to EmptyModifier before padding is added.
            LazyFactory.sectionText(text, Paddings.padding(modifier == null ? EmptyModifier.INSTANCE : modifier, 20.0F, 0.0F, 20.0F, 0.0F), 0L, 4.0F, null, composer, 0, 20);
        }
        composer.endReplaceGroup();
    }
}
