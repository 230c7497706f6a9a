// Stand-in for Facebook's Android SDK, a sharing service that can't be reached here.
package com.facebook.share.model;

import android.content.Intent;

public class ShareVideoContent extends ShareContent {
    private final ShareVideo video;

    private ShareVideoContent(ShareVideo video) {
        this.video = video;
    }

    /**
     * Stub-only: the share screen gets just the video's local Uri.
     */
    @Override
    public void writeTo(Intent intent) {
        intent.putExtra(EXTRA_VIDEO, video.localUrl);
    }

    public static class Builder {
        private ShareVideo video;

        public Builder setVideo(ShareVideo video) {
            this.video = video;
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent(video);
        }
    }
}
