// Stand-in for the network SDK's store adapter: the local store it reads and writes through.
package com.bytedance.frameworks.baselib.network.http.impl;

public class StoreAdapter {
    public final LocalStore store;

    public StoreAdapter(LocalStore store) {
        this.store = store;
    }
}
