// Stand-in for Cronet's CronetAppProviderManager (org.chromium, not served by any registry): the singleton that keeps
// the app-info adapter the app registers at start (MelveRenAppInfo.configure). No kernel reads it here.
package org.chromium;

import org.slf4j.helpers.i;

public final class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();
    private volatile i adapter;

    private CronetAppProviderManager() {
    }

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(i adapter) {
        this.adapter = adapter;
    }

    public i getAdapter() {
        return adapter;
    }
}
