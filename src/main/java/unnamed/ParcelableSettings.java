/*
 * Parcelable settings screen holding a name, count, label and flag, which gets its screen model
 * from a value holder bound to itself.
 */
package unnamed;

import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableScreen {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelCreators((byte) 18);
    public final String label;
    public final String name;
    public final LazyValue lazyValue;
    public final int count;
    public final boolean enabled;

    public ParcelableSettings(String name, int count, String label, boolean enabled) {
        super();
        // A null name fails here with NullPointerException before any field is set.
        name.getClass();
        this.name = name;
        this.count = count;
        this.label = label;
        this.enabled = enabled;
        BoundLambda holder = new BoundLambda(this, (byte) 8);
        this.lazyValue = new LazyValue(holder);
    }

    @Override
    public final ScreenModel model() {
        // The held value must be non-null and a SettingsScreenModel, or this throws.
        Object value = this.lazyValue.getValue();
        value.getClass();
        return (SettingsScreenModel) value;
    }
}
