// Stand-in for Facebook's Android SDK, a sharing service that can't be reached here.
package com.facebook.share.model;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class SharePhotoContent extends ShareContent {
    private final ArrayList<Bitmap> bitmaps;

    private SharePhotoContent(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void writeTo(Intent intent) {
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, bitmaps);
    }

    public static class Builder {
        private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

        public Builder addPhoto(SharePhoto photo) {
            // Keeps only each photo's bitmap, where the SDK keeps the whole SharePhoto.
            bitmaps.add(photo.bitmap);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(new ArrayList<>(bitmaps));
        }
    }
}
