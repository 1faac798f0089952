/*
 * Names an image by URI, with a flag for whether it is enabled. Equality and hashing use only the
 * URI and the flag.
 */
package unnamed;

import android.net.Uri;

public final class ImageSource {
    public final Uri uri;
    public final boolean enabled;
    /**
     * resId is set only by the int constructor and stays 0 otherwise. It takes no part in
     * equality.
     */
    public int resId;

    public ImageSource(boolean enabled, Uri uri) {
        this.uri = uri;
        this.enabled = enabled;
    }

    /** A drawable of the app's resources, as an app widget shows it. */
    public ImageSource(int resId) {
        // Builds an "android.resource" URI whose path is the id in decimal, with enabled false.
        this(false, new Uri.Builder().scheme("android.resource").path(String.valueOf(resId)).build());
        this.resId = resId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            Class cls = null;
            if (obj != null) {
                cls = obj.getClass();
            }
            // Only an exact ImageSource compares equal, and a null obj leaves cls null, so the
            // result is false.
            if (ImageSource.class.equals(cls)) {
                obj.getClass();
                ImageSource imageSource = (ImageSource) obj;
                if (this.uri.equals(imageSource.uri) && this.enabled == imageSource.enabled)
                    return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two fields as 31 times the URI hash plus the flag's hash.
        return Boolean.hashCode(this.enabled) + (this.uri.hashCode() * 31);
    }
}
