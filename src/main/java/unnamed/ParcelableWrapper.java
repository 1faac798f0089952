/*
 * Parcelable wrapper that exposes its SourceRecord as the DataRecord; its CREATOR comes from
 * ParcelCreatorFactory.
 */
package unnamed;

import android.os.Parcelable;

public final class ParcelableWrapper extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelCreatorFactory((byte) 17);
    public final SourceRecord source;

    public ParcelableWrapper(SourceRecord source) {
        this.source = source;
    }

    @Override // unnamed.ParcelableBase
    public final DataRecord getRecord() {
        return this.source;
    }
}
