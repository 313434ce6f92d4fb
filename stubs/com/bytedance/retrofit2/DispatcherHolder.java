// Stand-in for the network SDK's mark on a service method's RequestFactory: whether the parsed
// method came from the retrofit instance's cache (true) or was just parsed (false).
package com.bytedance.retrofit2;

public final class DispatcherHolder {
    public final boolean cached;

    public DispatcherHolder(boolean cached) {
        this.cached = cached;
    }
}
