// Stand-in for the WebSocket channel SDK's app-state listener (the name its callers import): told
// when the app goes to the background or comes back.
package com.bytedance.common.wschannel;

public interface DebugTitleBarUpdater {
    void onEnterToBackground();

    void onEnterToForeground();
}
