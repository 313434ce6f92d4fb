/*
 * Keeps a plugin container view inside the host's container view and passes layout changes on to
 * per-layer listeners as Bundle events named by strings. Scroll offsets are stored, applied to the
 * plugin view and then sent to every layer listener. Bounds, offset, transform and geometry
 * updates go only to the listener of the given layer id. Plugin entries are registered by id, and
 * each bridge created through an entry is recorded in that entry so it can be removed later. A
 * shared lock guards the native pointer and the web plugin manager, and pre-create results are
 * both forwarded to that manager and reported as metrics.
 */
package org.chromium.plugin;

import TT_J.TT_N;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.webview.chromium.plugin.TTWebPluginManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.android_webview.h_2;
import org.chromium.base.ContextUtils;

import wellenex.AssertionConfig2;
import wellenex.BridgeContext;
import wellenex.BridgeHandler;
import wellenex.PluginContainer;
import wellenex.PluginEntry;
import wellenex.WebViewSdkProxy;

public final class TTPluginManager
{
    public final h_2 host;
    /**
     * Guards nativePtr and webPluginManager; every access to them in this class happens while
     * holding this lock.
     */
    public final Object lock = new Object();
    public PluginContainer pluginView;
    public int scrollX;
    public int scrollY;
    /**
     * Zero means no native side is attached: getNativeId then returns 0 and sendNativeCommand does
     * nothing.
     */
    public long nativePtr = 0;
    public TouchInterceptor touchInterceptor;
    public final HashMap<String, PluginEntry> pluginsByName = new HashMap<>();
    /**
     * Keyed by layer id; targeted updates look up one entry, while scroll updates go to every
     * entry.
     */
    public final SparseArray<PluginEventListener> layerListeners = new SparseArray<>();
    public final SparseArray<android.view.View> layerHolders = new SparseArray<>();
    public final SparseArray<PluginEventListener> containerListeners = new SparseArray<>();
    public TTPluginHost pluginHost = null;
    public final SparseArray<PluginEventListener> eventListeners = new SparseArray<>();
    public TTWebPluginManager webPluginManager = null;

    /**
     * The plugin view is created at once only if the host already has a container view; otherwise
     * pluginView stays null until ensurePluginView is called again.
     */
    public TTPluginManager(h_2 host) {
        this.host = host;
        this.ensurePluginView();
        // Starts empty so that getActivityName resolves the name on its first call.
        this.activityName = "";
    }

    /**
     * For each id in the list that has a listener, sends a geometryShouldBeUpdated event with an
     * empty Bundle; ids without a listener are skipped.
     */
    public final void GeometryShouldBeUpdated(int[] geometryChangedList) {
        if (this.layerListeners == null) {
            return;
        }
        for (int i = 0; i < geometryChangedList.length; i++) {
            int layerId = geometryChangedList[i];
            PluginEventListener listener = this.layerListeners.get(layerId);
            if (listener != null) {
                Bundle event = new Bundle();
                listener.onEvent("geometryShouldBeUpdated", event);
            }
        }
    }

    /**
     * The offset is stored first, so it is kept even when the view cannot be moved yet;
     * ensurePluginView applies it later.
     */
    public final void updateScrollOffset(int x, int y) {
        this.scrollX = x;
        this.scrollY = y;
        // The view is moved only while it has a parent; a missing or detached view keeps just the
        // stored values.
        if (this.pluginView != null && this.pluginView.getParent() != null) {
            android.view.ViewGroup.LayoutParams lp = this.pluginView.getLayoutParams();
            // If the parent gave the view AbsoluteLayout params, the offset is written into them;
            // otherwise the view is placed through its X and Y properties and a new layout is
            // requested.
            if (lp instanceof android.widget.AbsoluteLayout.LayoutParams) {
                android.widget.AbsoluteLayout.LayoutParams absLp = (android.widget.AbsoluteLayout.LayoutParams) lp;
                absLp.x = x;
                absLp.y = y;
                this.pluginView.setLayoutParams(absLp);
            } else {
                this.pluginView.setX((float) x);
                this.pluginView.setY((float) y);
                this.pluginView.requestLayout();
            }
        }

        // Every layer listener gets the same x and y, each in its own Bundle.
        if (this.layerListeners != null && this.layerListeners.size() > 0) {
            for (int i = 0; i < this.layerListeners.size(); i++) {
                PluginEventListener listener = this.layerListeners.valueAt(i);
                Bundle event = new Bundle();
                event.putInt("x", x);
                event.putInt("y", y);
                listener.onEvent("updateContainerScroll", event);
            }
        }
    }

    public final ViewGroup getContainerView() {
        return host != null ? host.a.d : null;
    }

    public final Context getContext() {
        ViewGroup v = getContainerView();
        return v != null ? v.getContext() : null;
    }

    /**
     * Returns 0 while no native pointer is set; otherwise the id comes from the native call, made
     * under the lock so the pointer cannot change in between.
     */
    public final int getNativeId() {
        int nativeId;
        synchronized (this.lock) {
            if (this.nativePtr != 0) {
                if (!AssertionConfig2.$assertionsOff && this.nativePtr == 0) {
                    throw new AssertionError();
                }
                nativeId = TT_N.IJ(34, this.nativePtr);
            } else {
                nativeId = 0;
            }
        }
        return nativeId;
    }

    /**
     * Calling it again does nothing once the view exists, and it also does nothing when there is
     * no container yet. The new view fills its parent, and the stored offset is then applied
     * again, which also notifies every layer listener.
     */
    public final void ensurePluginView() {
        if (this.pluginView != null) {
            return;
        }
        ViewGroup container = host != null ? host.a.d : null;
        if (container == null) {
            return;
        }
        Context ctx = container.getContext();
        this.pluginView = new PluginContainer(ctx);
        this.pluginView.drawEnabled = true;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.addView(this.pluginView, lp);
        updateScrollOffset(this.scrollX, this.scrollY);
    }

    /**
     * Forwards the counts and state to the web plugin manager as a preCreateStateChange event for
     * the request id, but only if a manager is set.
     */
    public final void notifyPreCreateResult(String type,
                                            String flag,
                                            int requestId,
                                            int maxAllow,
                                            int currentSize,
                                            int state) {
        synchronized (this.lock) {
            if (this.webPluginManager != null) {
                Bundle data = new Bundle();
                data.putInt("state", state);
                data.putInt("current_size", currentSize);
                data.putInt("max_allow", maxAllow);
                this.webPluginManager.onInfo(requestId, "preCreateStateChange", data);
            }
        }
        // Reporting runs outside the lock and whether or not a manager is set, with action 1 and
        // the state sent as the error code.
        reportPreCreate(1, requestId, type, flag, maxAllow, currentSize, state);
    }

    /**
     * Turns edges into origin and size: l=10, t=20, r=110, b=70 gives x=10, y=20, width=100,
     * height=50.
     */
    public final void updateLayerBounds(int layerId, float l, float t, float r, float b) {
        if (this.layerListeners == null) {
            return;
        }
        PluginEventListener listener = this.layerListeners.get(layerId);
        if (listener != null) {
            Bundle event = new Bundle();
            event.putFloat("x", l);
            event.putFloat("y", t);
            event.putFloat("width", r - l);
            event.putFloat("height", b - t);
            listener.onEvent("updateBounds", event);
        }
    }

    public final void updateLayerOffset(int layerId, float x, float y) {
        if (this.layerListeners == null) {
            return;
        }
        PluginEventListener listener = this.layerListeners.get(layerId);
        if (listener != null) {
            Bundle event = new Bundle();
            event.putFloat("x", x);
            event.putFloat("y", y);
            listener.onEvent("updateOffset", event);
        }
    }

    public final void updateLayerTransform(int layerId, float[] matrix) {
        if (this.layerListeners == null) {
            return;
        }
        PluginEventListener listener = this.layerListeners.get(layerId);
        if (listener != null) {
            Bundle event = new Bundle();
            event.putFloatArray("matrix", matrix);
            listener.onEvent("updateTransform", event);
        }
    }

    /**
     * Entries with a null or empty id are ignored; a second entry with the same id replaces the
     * first.
     */
    public final void registerPlugin(PluginEntry entry) {
        if (this.pluginsByName != null && !android.text.TextUtils.isEmpty(entry.getId())) {
            this.pluginsByName.put(entry.getId(), entry);
        }
    }

    public final void unregisterPlugin(String name) {
        if (this.pluginsByName != null) {
            this.pluginsByName.remove(name);
        }
    }

    /**
     * Returns null for an empty or unregistered engine name. Otherwise it creates a bridge from
     * the entry and adds it to the entry's bridge list, which removeInstance then searches.
     */
    public final BridgeHandler createInstance(String engine, BridgeContext ctx) {
        if (this.pluginsByName != null && !TextUtils.isEmpty(engine)) {
            PluginEntry entry = this.pluginsByName.get(engine);
            if (entry != null) {
                BridgeHandler instance = entry.createBridge(ctx);
                ArrayList<BridgeHandler> bridges = entry.bridges;
                if (bridges != null) {
                    bridges.add(instance);
                }
                return instance;
            }
        }
        return null;
    }

    /**
     * Looks through every registered entry and stops at the first one whose bridge list held the
     * handler; a null handler is ignored.
     */
    public final void removeInstance(BridgeHandler handler) {
        if (this.pluginsByName == null || handler == null) {
            return;
        }
        Iterator<PluginEntry> it = this.pluginsByName.values().iterator();
        while (it.hasNext()) {
            PluginEntry entry = it.next();
            ArrayList<BridgeHandler> bridges = entry.bridges;
            boolean removed = bridges != null ? bridges.remove(handler) : false;
            if (removed) {
                return;
            }
        }
    }

    /**
     * Returns false when there is no host; otherwise the host decides.
     */
    public final boolean onInterceptTouch(MotionEvent ev) {
        if (this.host != null) {
            return this.host.a.t0.a(ev);
        }
        return false;
    }

    public String activityName;

    /**
     * Caches the class name of the Activity behind the container's context. When none is found the
     * name stays empty, so the lookup is tried again on the next call.
     */
    public final String getActivityName() {
        if (TextUtils.isEmpty(activityName)) {
            Activity activity = ContextUtils.activityFromContext(getContext());
            activityName = activity != null ? activity.getClass().getName() : "";
        }
        return activityName;
    }

    /**
     * Set under the lock so notifyPreCreateResult sees either the old or the new manager, never a
     * change during its call.
     */
    public final void setPluginManager(TTWebPluginManager manager) {
        synchronized (lock) {
            this.webPluginManager = manager;
        }
    }

    /**
     * The command is dropped silently while no native pointer is set.
     */
    public final void sendNativeCommand(int cmd) {
        synchronized (this.lock) {
            if (this.nativePtr != 0) {
                if (!AssertionConfig2.$assertionsOff && this.nativePtr == 0) {
                    throw new AssertionError();
                }
                TT_N.VIJ(59, cmd, this.nativePtr);
            }
        }
    }


    public final Queue pendingTasks = new ArrayDeque();
    /**
     * Backed by a WeakHashMap, so members drop out once nothing else refers to them.
     */
    public final Set weakListeners = Collections.newSetFromMap(new WeakHashMap());

    /**
     * Builds a flat metrics map from the arguments and hands it to the SDK proxy with an empty
     * second map; if the map cannot be built, the stack trace is printed and nothing is reported.
     */
    public static void reportPreCreate(int action,
                                       int requestId,
                                       String type,
                                       String flag,
                                       int maxAllow,
                                       int currentSize,
                                       int errorCode) {
        HashMap<String, Object> metrics;
        try {
            metrics = new HashMap<>();
            metrics.put("action", action);
            metrics.put("request_id", requestId);
            metrics.put("type", type);
            metrics.put("flag", flag);
            metrics.put("max_allow", maxAllow);
            metrics.put("current_size", currentSize);
            metrics.put("error_code", errorCode);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            WebViewSdkProxy.reportData("wellenex_ttplugin_precreate", metrics, new HashMap<>());
        } catch (Exception ignored) {
            // Reporting failures are ignored.
        }
    }
}
