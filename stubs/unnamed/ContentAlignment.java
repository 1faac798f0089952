package unnamed;

import android.view.Gravity;

/**
 * Stand-in for androidx.glance.layout.Alignment: where a Box places its content, as a Gravity.
 */
public final class ContentAlignment {
    public static final ContentAlignment TopStart = new ContentAlignment(Gravity.TOP | Gravity.START);
    public static final ContentAlignment BottomCenter = new ContentAlignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    public ContentAlignment(int gravity) {
        this.gravity = gravity;
    }
}
