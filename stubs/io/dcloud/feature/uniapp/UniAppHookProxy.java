// Stand-in for the uni-app runtime, which no registry serves: the hook that the host calls at app start.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
