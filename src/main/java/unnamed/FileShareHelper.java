package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class FileShareHelper {
    public static final l61 Companion = new l61();
    public final Context context;
    public final gg2 lazyProvider$delegate;

    public FileShareHelper(Context context) {
        this.context = context;
        lazyProvider$delegate = lt0.b(new rw((byte) 24));
    }

    // Quotes a CSV field when it contains a separator, quote or line break
    public static String escapeCsvField(String str) {
        if (!jw4.H(str, ",", false) && !jw4.H(str, "\"", false) && !jw4.H(str, "\n", false)) {
            return str;
        }
        return o43.o("\"", rw4.C(str, "\"", "\"\""), "\"");
    }

    public final void shareFile(String content, String fileName, String mimeType, String chooserTitle) {
        content.getClass();
        fileName.getClass();
        mimeType.getClass();
        chooserTitle.getClass();
        Context context = this.context;
        File file = new File(context.getCacheDir(), "exports");
        file.mkdirs();
        l61.a(file, Long.MAX_VALUE);
        File file2 = new File(file, fileName);
        g81.j0(file2, content);
        f81 provider = FileProvider.b(context, context.getPackageName() + ".fileprovider", 0);
        String path2;
        try {
            path2 = file2.getCanonicalPath();
        } catch (IOException e) {
            n93.i(file2, "Failed to resolve canonical path for ");
            return;
        }
        // pick the configured root with the longest path that contains the file
        Map.Entry entry = null;
        for (Map.Entry entry2 : (Set<Map.Entry>) provider.b.entrySet()) {
            String str = ((File) entry2.getValue()).getPath();
            if (FileProvider.d(path2).startsWith(FileProvider.d(str) + '/') && (entry == null || str.length() > ((File) entry.getValue()).getPath().length())) {
                entry = entry2;
            }
        }
        if (entry != null) {
            String str2 = ((File) entry.getValue()).getPath();
            String substring = str2.endsWith("/") ? path2.substring(str2.length()) : path2.substring(str2.length() + 1);
            String str3 = Uri.encode((String)entry.getKey()) + '/' + Uri.encode(substring, "/");
            Uri build = new Uri.Builder().scheme("content").authority(provider.a).encodedPath(str3).build();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", build);
            intent.addFlags(1);
            Intent intentChooser = Intent.createChooser(intent, chooserTitle);
            intentChooser.addFlags(268435456);
            context.startActivity(intentChooser);
            return;
        }
        y0.k(pl0.A("Failed to find configured root that contains ", path2));
    }

}
