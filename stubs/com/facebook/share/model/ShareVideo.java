// Stand-in for Facebook's Android SDK, a sharing service that can't be reached here.
package com.facebook.share.model;

import android.net.Uri;

public class ShareVideo {
    final Uri localUrl;

    private ShareVideo(Uri localUrl) {
        this.localUrl = localUrl;
    }

    public static class Builder {
        private Uri localUrl;

        public Builder setLocalUrl(Uri localUrl) {
            this.localUrl = localUrl;
            return this;
        }

        public ShareVideo build() {
            return new ShareVideo(localUrl);
        }
    }
}
