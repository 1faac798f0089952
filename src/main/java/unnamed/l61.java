/*
 * Prunes a single folder by comparing each entry's modification time, in epoch milliseconds,
 * against the given cutoff.
 */
package unnamed;

import java.io.File;

/**
 * FileShareHelper's companion.
 */
public final class l61 {

    /**
     * Deletes the files in dir last modified before cutoff and keeps the newer ones; a folder that
     * does not exist has nothing to delete.
     */
    public final void pruneOlderThan(File dir, long cutoff) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is absent, is not a directory, or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.lastModified() < cutoff) {
                file.delete();
            }
        }
    }
}
