/*
 * Draws one destination's remove icon as a composable body held in an object. invoke casts the
 * saved first and second values only when it is called, so wrong types fail when the icon
 * composes, not when the object is built.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

/**
 * The remove icon of a stored webhook destination, moved here from LdComposableLambda (kind 3):
 * the icon at 20 dp in the palette's icon colour, described as removing the destination named by
 * its address (first is the address, second the palette).
 */
public final class RemoveIcon implements Function2 {
    public final Object first;
    public final Object second;

    public RemoveIcon(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String name = (String) first;
        ColorPalette palette = (ColorPalette) second;
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // Bit 0 of flags forces execution; (flags & 3) == 2 means nothing changed, so
        // the body may be skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            VectorIcon icon = (VectorIcon) AppIcons.remove.getValue();
            // The address goes through UrlUtils.resolveUrl, with an empty list as its second
            // argument, before it fills the ld_remove_named format, so the description holds the
            // resolved form rather than the raw string.
            String description = StringResources.stringResource(R.string.ld_remove_named,
                    new Object[]{UrlUtils.resolveUrl(new DestinationEntry("", name, null, 28, null), EmptyList.INSTANCE)}, composer);
            long color = palette.icon;
            // The 20 dp size is applied to EmptyModifier, so the caller cannot add layout to the
            // icon.
            IconViews.icon(icon, description, SizeModifiers.size(EmptyModifier.INSTANCE, 20.0F), color, composer, 384);
        } else {
            // Skipping must still close the group so the slot table stays aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
