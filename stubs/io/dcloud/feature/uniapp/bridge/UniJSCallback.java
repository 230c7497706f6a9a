// Stand-in for the uni-app runtime, which no registry serves: the JS callback that a module method answers.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
