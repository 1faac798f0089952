/*
 * Holds a WorkManager Logger tag built from the name "Data".
 */
package unnamed;

import androidx.work.Logger;

public abstract class dp0 {
    public static final String a = Logger.tagWithPrefix("Data");
}
