/*
 * One Function1 class serves two callbacks, picked by the kind byte that each constructor sets.
 * The six Object fields hold different captured values for each kind, and invoke casts them back.
 * Kind 1 places measured items inside a PlacingScope. Every other kind builds a BackupImportLambda
 * from the captures and hands it the argument.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public final class ImageLoaderLambda
        implements Function1 {
    public final byte kind;

    public final Object context;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Kind 1 capture order: primary holds placeables, secondary measureScope, tertiary pass,
     * quaternary offsets, quinary maxWidth and context layoutSize.
     */
    public ImageLoaderLambda(PlaceableItem[] placeables, List offsets, MeasureScopeImpl measureScope, IntBox pass, IntBox maxWidth, SizeHolder layoutSize) {
        this.primary = placeables;
        this.quaternary = offsets;
        this.secondary = measureScope;
        this.tertiary = pass;
        this.quinary = maxWidth;
        this.context = layoutSize;
        this.kind = 1;
    }

    public ImageLoaderLambda(CoroutineScope coroutineScope, MutableState serverUrl, Function2 onSuccess, Context context, MutableState onError, MutableState isLoading) {
        this.primary = coroutineScope;
        this.quaternary = serverUrl;
        this.quinary = onSuccess;
        this.context = context;
        this.secondary = onError;
        this.tertiary = isLoading;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {

            case 1: {
                PlaceableItem[] placeables = (PlaceableItem[]) this.primary;
                List offsets = (List) this.quaternary;
                MeasureScopeBase measureScope = (MeasureScopeImpl) this.secondary;
                IntBox width = (IntBox) this.tertiary;
                IntBox height = (IntBox) this.quinary;
                SizeHolder layoutSize = (SizeHolder) this.context;

                PlacingScope scope = (PlacingScope) param;

                // Offsets are matched to placeables by index, so offsets needs at least as many
                // entries as the array. With 3 placeables, indices 0, 1 and 2 are read, and a
                // shorter list makes get throw IndexOutOfBoundsException.
                int offsetIndex = 0;
                for (PlaceableItem entry : placeables) {
                    PlaceableItem placeable = entry;
                    // getClass on a null entry throws NullPointerException, so a null placeable
                    // stops placement at that point.
                    placeable.getClass();
                    AlignmentInfo offset = (AlignmentInfo) offsets.get(offsetIndex++);

                    // Reads the IntBox and SizeHolder values at call time, so changes made to them
                    // after construction are used.
                    ComposeStyles.placeWithOffset(
                            scope,
                            placeable,
                            offset,
                            measureScope.getLayoutDirection(),
                            width.value,
                            height.value,
                            layoutSize.value
                    );
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 0 (the backup screen's document result) moved to BackupImportLambda.
                return new BackupImportLambda((CoroutineScope) this.primary, (MutableState) this.quaternary, (Function2) this.quinary, (Context) this.context, (MutableState) this.secondary, (MutableState) this.tertiary).invoke(param);
        }
    }
}
