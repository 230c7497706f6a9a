// Stand-in for Facebook's Android SDK: routes the answers of the stand-in's login and share screens,
// which come back as Activity results, to the callback registered for their request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class CallbackManager {
    /** Set by a screen whose action failed: the callback gets onError with this message. */
    public static final String EXTRA_ERROR = "com.facebook.error";

    private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

    public interface ResultReader<RESULT> {
        RESULT read(Intent data) throws Exception;
    }

    /** A later registration for the same request code takes the place of an earlier one. */
    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, ResultReader<RESULT> reader) {
        handlers.put(requestCode, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else {
                RESULT result;
                try {
                    result = reader.read(data);
                } catch (Exception e) {
                    callback.onError(new FacebookException(e.getMessage()));
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
        if (handler != null) {
            handler.accept(resultCode, data);
        }
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
