// Stand-in for Facebook's Android SDK, a sharing service that can't be reached here.
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    private final Uri contentUrl;
    private final String quote;

    private ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        quote = builder.quote;
    }

    /**
     * writeTo exists only in this stub; it puts the link onto the share screen's Intent as extras.
     */
    @Override
    public void writeTo(Intent intent) {
        intent.putExtra(EXTRA_URL, contentUrl).putExtra(EXTRA_QUOTE, quote);
    }

    public static class Builder {
        private Uri contentUrl;
        private String quote;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
