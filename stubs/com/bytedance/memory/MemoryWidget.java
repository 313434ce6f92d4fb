// Stand-in for the APM memory-monitor widget: keeps its configuration and the state of its heap
// check (the latest widget is the host the checks ask); by default it watches the main process
// only.
package com.bytedance.memory;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.dispatcher.RequestDispatcher;
import com.bytedance.memory.model.MemoryWidgetConfig;

public class MemoryWidget {
    private static volatile MemoryWidget host;
    public static volatile long lastUploadCheckTime;

    public final MemoryWidgetConfig config;
    public volatile RequestDispatcher dispatcher;
    public volatile Context context;
    public volatile boolean analyzing;
    public volatile long analyzeStartTime;
    public volatile boolean running;

    public MemoryWidget(MemoryWidgetConfig config) {
        this.config = config;
        host = this;
    }

    public static MemoryWidget getHost() {
        return host;
    }

    public boolean isDebug() {
        return config.debug;
    }

    public Context getContext() {
        return context != null ? context : apm.AppHolder.application;
    }

    public boolean isOnlyMainProcess() {
        return true;
    }
}
