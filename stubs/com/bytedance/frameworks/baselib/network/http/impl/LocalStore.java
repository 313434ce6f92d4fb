// Stand-in for the network SDK's local store: the app's shared preferences file it keeps its
// values in.
package com.bytedance.frameworks.baselib.network.http.impl;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStore {
    public final SharedPreferences preferences;

    public LocalStore(Context context) {
        this.preferences = context.getSharedPreferences("ttnet_local_store", Context.MODE_PRIVATE);
    }
}
