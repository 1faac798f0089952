/*
 * Carries an IntentSender, an Intent and two ints across a Parcel.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentHolder implements Parcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new ParcelCreators((byte) 10);
    public final IntentSender sender;
    public final Intent intent;
    public final int flags;
    public final int extraFlags;

    /**
     * Fields are read in the order writeToParcel writes them: sender, intent, flags, extraFlags.
     * Changing one order without the other garbles the data.
     */
    public PendingIntentHolder(Parcel in) {
        Parcelable parcelable = in.readParcelable(IntentSender.class.getClassLoader());
        // A missing sender throws NullPointerException here, while a null intent is accepted.
        parcelable.getClass();
        IntentSender sender = (IntentSender) parcelable;
        Intent intent = (Intent) in.readParcelable(Intent.class.getClassLoader());
        int flags = in.readInt();
        int extraFlags = in.readInt();
        this.sender = sender;
        this.intent = intent;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // The flags parameter holds the parcel write flags and shadows the field, so the field is
        // written via this.flags.
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.flags);
        dest.writeInt(this.extraFlags);
    }
}
