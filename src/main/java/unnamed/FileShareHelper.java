/*
 * Writes a text into a file in an exports folder under the app cache. It then opens a system
 * chooser so the user can send that file to another app through a FileProvider content URI. It
 * also has a helper that quotes one CSV field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FileShareHelper {
    public static final l61 Companion = new l61();
    public final Context context;
    public final Lazy lazyProvider$delegate;

    public FileShareHelper(Context context) {
        this.context = context;
        lazyProvider$delegate = LazyKt.lazy(new rw((byte) 24));
    }

    // Quotes a CSV field when it contains a separator, quote or line break
    public static String escapeCsvField(String str) {
        if (!StringsKt.contains(str, ",", false) && !StringsKt.contains(str, "\"", false) && !StringsKt.contains(str, "\n", false)) {
            return str;
        }
        // Doubles each inner quote and then wraps the field, e.g. He said "hi" becomes "He said
        // ""hi""" and a,b becomes "a,b".
        return "\"" + StringsKt.replace(str, "\"", "\"\"", false) + "\"";
    }

    public final void shareFile(String content, String fileName, String mimeType, String chooserTitle) {
        // These calls throw NullPointerException on any null argument before a directory or file
        // is touched.
        content.getClass();
        fileName.getClass();
        mimeType.getClass();
        chooserTitle.getClass();
        Context context = this.context;
        File file = new File(context.getCacheDir(), "exports");
        // The boolean result is ignored, so a folder that already exists lets the steps go on.
        file.mkdirs();
        // Calls the companion's pruneOlderThan on the folder with Long.MAX_VALUE before the new
        // file is written.
        Companion.pruneOlderThan(file, Long.MAX_VALUE);
        File file2 = new File(file, fileName);
        // Replaces any earlier file of the same name in the folder, encoded as UTF-8.
        FilesKt.writeText(file2, content, Charsets.UTF_8);
        // FileProvider maps the file under the configured root that holds it, and throws when none does.
        Uri build = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.STREAM", build);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
        // URI.
        intent.addFlags(1);
        Intent intentChooser = Intent.createChooser(intent, chooserTitle);
        // FLAG_ACTIVITY_NEW_TASK, which a start from a Context that may not be an Activity
        // requires.
        intentChooser.addFlags(268435456);
        context.startActivity(intentChooser);
    }

}
