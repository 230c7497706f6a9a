// Stand-in for the uni-app runtime, which no registry serves: the app instance that the host hands to each module.
package io.dcloud.feature.uniapp;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A URI with a scheme comes back as it is; a plain path becomes a file URI, a relative one
     * under the app's files folder.
     */
    public Uri rewriteUri(Uri uri, String type) {
        if (uri.getScheme() != null) {
            return uri;
        }
        String path = uri.getPath();
        File file = path.startsWith("/") ? new File(path) : new File(context.getFilesDir(), path);
        return Uri.fromFile(file);
    }
}
