// Stand-in for Cronet's CronetDependManager (org.chromium, not served by any registry): the singleton that keeps
// the app-info adapter the app registers at start (MelveRenAppInfo.configure). No kernel reads it here.
package org.chromium;

import org.slf4j.helpers.i;

public final class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();
    private volatile i adapter;

    private CronetDependManager() {
    }

    public static CronetDependManager inst() {
        return INSTANCE;
    }

    public void setAdapter(i adapter) {
        this.adapter = adapter;
    }
}
