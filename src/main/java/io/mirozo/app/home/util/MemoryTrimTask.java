/*
 * Runs a deferred action keyed by kind with one int argument: kind 1 shows a toast from the app
 * context using that int as a string resource id, kind 2 shrinks the file preview WebView pool
 * according to a ComponentCallbacks2 trim level, and any other kind does nothing. Shrinking either
 * evicts the oldest entries one at a time or calls trimPool, which the logs describe as clearing
 * every WebView. The background level on API 34 and above first asks ActivityManager whether the
 * system is low on memory and clears only then.
 */
package io.mirozo.app.home.util;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.ToastsKt;

import io.mirozo.app.webcontainer.FilePreviewWebViewPool;

import java.lang.ref.Reference;
import java.util.AbstractMap;

import app.lifecycle.AppContext;

import logging.Logger2;

/**
 * Hands a trim level to one of several handlers chosen by kind. Only kind 2, the file preview
 * WebView pool, decides what to free here; kind 1 shows the level as a string resource.
 */
public final class MemoryTrimTask implements Runnable {
    /**
     * Selects the handler in run(); only 1 and 2 have any effect.
     */
    public final int kind;
    /**
     * Read as a string resource id for kind 1 and as a trim level for kind 2.
     */
    public final int level;

    public MemoryTrimTask(int level, int kind) {
        this.kind = kind;
        this.level = level;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int level = this.level;
        switch (kind) {
            case 1:
                // The int goes straight through as the resource id, so for kind 1 it must name an
                // existing string resource.
                ToastsKt.showToastRes(AppContext.get(), level);
                return;
            case 2:
                {
                    // The pool map is read here only for its size; removal goes through the static
                    // helpers.
                    AbstractMap pool = FilePreviewWebViewPool.pool;
                    FilePreviewWebViewPool instance = FilePreviewWebViewPool.INSTANCE;
                    // Shared counter for whichever of the two eviction loops runs.
                    int i = 0;
                    // Trim levels: 10 running low, 15 running critical, 40 background, 60 moderate, 80 complete
                    if (level != ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                        if (level != ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                            if (level != ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                                if (level != ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                                    if (level != ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                                        Logger2.debug("FilePreviewWebViewPool", "Ignoring trim memory level: " + level, null);
                                    } else {
                                        Logger2.warn("FilePreviewWebViewPool",
                                                "Memory complete, app may be killed soon (level=" + level
                                                + "), clearing all WebViews in pool", null);
                                        // The complete level takes the whole pool rather than
                                        // half.
                                        FilePreviewWebViewPool.trimPool();
                                    }
                                } else {
                                    // Half of the pool rounded up: 5 entries give (5+1)/2 = 3
                                    // evictions, 1 gives 1, and an empty pool gives 0, so the loop
                                    // never runs.
                                    int toRemove = (pool.size() + 1) / 2;
                                    Logger2.info("FilePreviewWebViewPool",
                                            "Memory moderate in background (level=" + level + "), removing " + toRemove
                                            + " WebViews from pool", null);
                                    // toRemove is fixed before the loop, so each pass evicts one
                                    // oldest entry no matter how the pool size changes meanwhile.
                                    for (; i < toRemove; i++) {
                                        FilePreviewWebViewPool.evictOldest();
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                // The context sits behind a Reference and can be null or already
                                // cleared; both cases fall to the "context is null" warning after
                                // this block.
                                Reference contextRef = FilePreviewWebViewPool.appContext;
                                if (contextRef != null) {
                                    Context context = (Context) contextRef.get();
                                    if (context != null) {
                                        try {
                                            Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
                                            ActivityManager manager;
                                            // getSystemService can return null; a null or a
                                            // non-ActivityManager result both become null here and
                                            // end with a warning.
                                            if (systemService instanceof ActivityManager) {
                                                manager = (ActivityManager) systemService;
                                            } else {
                                                manager = null;
                                            }
                                            if (manager == null) {
                                                Logger2.warn("FilePreviewWebViewPool", "Cannot get ActivityManager", null);
                                                return;
                                            }
                                            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                                            manager.getMemoryInfo(info);
                                            boolean lowMemory = info.lowMemory;
                                            long availMem = info.availMem;
                                            // Dividing twice by 1024 turns bytes into whole MB for
                                            // the log, e.g. 2147483648 / 1024 / 1024 = 2048.
                                            long l = 1024;
                                            Logger2.info("FilePreviewWebViewPool",
                                                    "Memory check on API 34+: lowMemory=" + lowMemory + ", availMem="
                                                    + availMem / l / l + "MB, threshold=" + info.threshold / l / l
                                                    + "MB", null);
                                            // Only the system's lowMemory flag decides; availMem
                                            // and threshold are logged but not compared.
                                            if (info.lowMemory) {
                                                Logger2.warn("FilePreviewWebViewPool",
                                                        "System is in low memory state, clearing all WebViews in pool",
                                                        null);
                                                FilePreviewWebViewPool.trimPool();
                                                return;
                                            }
                                            Logger2.debug("FilePreviewWebViewPool", "Memory is sufficient, no cleanup needed",
                                                    null);
                                            return;
                                        } catch (Exception e) {
                                            // A failure while reading memory info is logged and
                                            // leaves the pool untouched.
                                            Logger2.error("FilePreviewWebViewPool", "Error checking memory info", e);
                                            return;
                                        }
                                    }
                                }
                                Logger2.warn("FilePreviewWebViewPool", "Cannot check memory info: context is null", null);
                            } else {
                                Logger2.debug("FilePreviewWebViewPool",
                                        "Ignoring TRIM_MEMORY_BACKGROUND on API < 34 (not memory pressure)", null);
                            }
                        } else {
                            Logger2.warn("FilePreviewWebViewPool",
                                    "Memory critical (level=" + level + "), clearing all WebViews in pool", null);
                            // Critical pressure while running clears the whole pool, the same as
                            // the complete level.
                            FilePreviewWebViewPool.trimPool();
                        }
                    } else {
                        // Running low uses the same rounded-up half as the moderate level, e.g. 4
                        // entries give (4+1)/2 = 2; only the log level differs.
                        int toRemove = (pool.size() + 1) / 2;
                        Logger2.warn("FilePreviewWebViewPool",
                                "Memory low (level=" + level + "), removing " + toRemove + " WebViews from pool", null);
                        for (; i < toRemove; i++) {
                            FilePreviewWebViewPool.evictOldest();
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }
}
