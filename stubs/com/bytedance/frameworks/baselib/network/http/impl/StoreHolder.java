// Stand-in for the network SDK's holder of the store adapter, set once the local store is opened.
package com.bytedance.frameworks.baselib.network.http.impl;

public class StoreHolder {
    public volatile StoreAdapter adapter;
}
