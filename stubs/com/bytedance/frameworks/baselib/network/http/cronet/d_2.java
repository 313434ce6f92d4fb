// Stand-in for the network framework's Cronet listener registry (R8 name "d_2"): W holds the
// listeners the app adds.
package com.bytedance.frameworks.baselib.network.http.cronet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    public static final List<Object> W = new CopyOnWriteArrayList<>();

    private d_2() {
    }
}
