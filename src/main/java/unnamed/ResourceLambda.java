/*
 * Turns a string resource id and an optional format argument into UiText through the held
 * Resources; a null argument means the plain string.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function2;

/**
 * The backup screen's messages (missing from the source; written from its callers): kind 6 turns a
 * string resource, with its one format argument when there is one, into the UiText that the
 * import and the restore report.
 */
public final class ResourceLambda implements Function2 {
    public final Resources resources;
    public final byte kind;

    public ResourceLambda(Resources resources, byte kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object id, Object argument) {
        int res = ((Number) id).intValue();
        // argument is typed Object, so Java passes it as a single format argument even when it is
        // itself an array.
        return new UiText(argument == null ? this.resources.getString(res) : this.resources.getString(res, argument));
    }
}
