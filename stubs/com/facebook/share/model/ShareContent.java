// Stand-in for Facebook's Android SDK: what is shared, written onto the stand-in's share screen Intent.
package com.facebook.share.model;

import android.content.Intent;

public abstract class ShareContent {
    public static final String EXTRA_URL = "com.facebook.share.url";
    public static final String EXTRA_QUOTE = "com.facebook.share.quote";
    public static final String EXTRA_PHOTOS = "com.facebook.share.photos";
    public static final String EXTRA_VIDEO = "com.facebook.share.video";

    public abstract void writeTo(Intent intent);
}
