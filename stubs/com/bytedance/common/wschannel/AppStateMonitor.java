// Stand-in for the WebSocket channel SDK's app-state monitor: whether the app counts as alive
// (in the foreground) and the listener told when that ends.
package com.bytedance.common.wschannel;

public final class AppStateMonitor {
    public volatile boolean appAlive;
    public volatile DebugTitleBarUpdater listener;
}
