// Stand-in for androidx core FileProvider.getUriForFile (shrinker-renamed c, authority implied): a content Uri for the app's file.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    /** content://<package>.fileprovider/<absolute path>; only a FileProvider declared under that authority serves it. */
    public static Uri c(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".fileprovider")
                .path(file.getAbsolutePath()).build();
    }
}
