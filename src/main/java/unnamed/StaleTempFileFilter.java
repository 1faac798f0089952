/*
 * File filter that accepts only files with the extension tmp whose last-modified time is earlier
 * than a fixed cutoff in epoch milliseconds.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import kotlin.io.FilesKt;

public final class StaleTempFileFilter implements FileFilter {

    public final long cutoffMillis;

    public StaleTempFileFilter(long cutoffMillis) {
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public final boolean accept(File pathname) {
        // The extension match is case-sensitive, so "a.TMP" is rejected. File.lastModified returns
        // 0 for a missing file, so such a file passes any positive cutoff.
        return (FilesKt.getExtension(pathname).equals("tmp") &&
                pathname.lastModified() < this.cutoffMillis);
    }
}
