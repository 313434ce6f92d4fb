// Stand-in for TTNet's (okhttp3 path) request state: the shared counter (-1 until a request has
// been counted) and whether a request is under way, as update last set it.
package com.bytedance.frameworks.baselib.network.http.ok3.impl;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestStateHolder {
    public static final class State {
        public final AtomicLong counter = new AtomicLong(-1L);
    }

    public final State state = new State();
    public volatile boolean active;

    public void update(boolean active) {
        this.active = active;
    }
}
