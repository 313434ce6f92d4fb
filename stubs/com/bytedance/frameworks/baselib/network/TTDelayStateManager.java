// Stand-in for the network SDK's delay-state manager: only its kinds of app start are named here.
package com.bytedance.frameworks.baselib.network;

public final class TTDelayStateManager {
    private TTDelayStateManager() {
    }

    public enum AppStartState {
        NormalStart, ColdStart, HotStart, WarmStart
    }
}
