/*
 * Hosts one embedded native view for a piece of web content. At construction it registers itself
 * under its view key with the plugin manager and obtains a plugin instance, trying "mixrender"
 * first and falling back to "platform_view". Bounds and scroll events arriving through onEvent are
 * deduplicated and forwarded to that instance. Touch events are split between the plugin container
 * and the manager, and key events go to the manager's plugin view. Counters and bounds collected
 * over the host's life are written into a report by requestDestroy, which also unregisters the
 * host and sends the instance a destroy event.
 */
package org.chromium.mixrender;

import TT_J.TT_N;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

import org.chromium.content_public.browser.WebContents;
import org.chromium.plugin.KeyEventDispatcher;
import org.chromium.plugin.PluginEventListener;
import org.chromium.plugin.TTPluginManager;
import org.chromium.plugin.TouchInterceptor;
import plugin.TouchHandler;

import wellenex.BridgeContext;
import wellenex.BridgeEventDispatcher;
import wellenex.BridgeHandler;
import wellenex.Log2;
import wellenex.PluginContainer;
import wellenex.ReportBuilder;
import wellenex.WebContentsBase;
import wellenex.WebViewCallbacks;

public final class PlatformViewHost extends WebContentsBase implements BridgeContext, PluginEventListener, TouchInterceptor, KeyEventDispatcher, WebViewCallbacks {
    // 1 for "mixrender", 0 for "platform_view"
    public int renderType;
    /**
     * Every use calls get() again because the manager may be gone; when it is null,
     * dispatchTouchEvent returns false and query returns null for "context" and "container".
     */
    public final WeakReference<TTPluginManager> managerRef;
    /**
     * Stays null when there is no manager or when both createInstance calls return null;
     * requestDestroy clears it, so a second call sends no second destroy event.
     */
    public BridgeHandler pluginHandle;
    public final int viewKey;
    /**
     * Supplied by the caller; when it is not positive, dur_java_destory is reported as -1.
     */
    public final long createTimeMs;
    /**
     * Set in requestDestroy to the milliseconds since startMillis, and used as the divisor for the
     * per-minute rates.
     */
    public long lifetimeMs;

    /**
     * Built with type code 100 + renderType, so 101 for mixrender and 100 for platform_view; set
     * to null after flushing, so a repeat requestDestroy skips reporting.
     */
    public ReportBuilder reporter;

    /**
     * Last bounds sent to the plugin; because they start at 0, a first updateBounds of all zeros
     * is counted but not forwarded.
     */
    public int boundsX;
    public int boundsY;
    public int boundsWidth;
    public int boundsHeight;

    public final long startMillis;
    /**
     * geometryUpdates and layoutUpdates count every updateBounds and updateOffset event; the
     * scroll-prefixed counters count only those that changed the stored values.
     */
    public int geometryUpdates;
    public int scrollGeometryUpdates;
    public int layoutUpdates;
    public int scrollLayoutUpdates;

    public int scrollX;
    public int scrollY;

    public final String viewId;
    public final String url;
    public String business;
    public String extraData;

    /**
     * Copy of the latest DOWN, held so it can be replayed to the manager before the first MOVE, UP
     * or CANCEL that the container does not consume.
     */
    public MotionEvent pendingTouchEvent;

    public static PlatformViewHost create(long nativeWebContentsBase, WebContents webContents, int viewKey, String viewId, String path, long createTimeMs) {
        return new PlatformViewHost(createTimeMs, webContents, viewKey, viewId);
    }

    public PlatformViewHost(long createTimeMs, WebContents webContents, int viewKey, String viewId) {
        super(webContents);
        this.createTimeMs = createTimeMs;
        this.viewKey = viewKey;
        this.viewId = viewId;
        this.boundsX = 0;
        this.boundsY = 0;
        this.boundsWidth = 0;
        this.boundsHeight = 0;
        this.scrollX = 0;
        this.scrollY = 0;
        this.url = webContents.e().a();
        this.startMillis = System.currentTimeMillis();
        managerRef = new WeakReference<>((TTPluginManager) TT_N.OO(30, webContents));
        // Without a manager nothing is registered and no plugin instance is made, which leaves
        // pluginHandle null and renderType 0.
        if (managerRef.get() != null) {
            // Create PluginView if not completed.
            managerRef.get().ensurePluginView();
            // Registers this host under viewKey in three manager maps, skipping any that are null;
            // requestDestroy removes it from the same three.
            SparseArray<PluginEventListener> layerListeners = managerRef.get().layerListeners;
            if (layerListeners != null) layerListeners.put(viewKey, this);
            SparseArray<PlatformViewHost> layerHolders = managerRef.get().layerHolders;
            if (layerHolders != null) layerHolders.put(viewKey, this);
            SparseArray<PluginEventListener> eventListeners = managerRef.get().eventListeners;
            if (eventListeners != null) eventListeners.put(viewKey, this);

            // Try mixRender first, if failed, try platform view second.
            pluginHandle = managerRef.get().createInstance("mixrender", this);
            if (pluginHandle != null) {
                renderType = 1;
            } else {
                // If this also returns null, pluginHandle stays null with renderType 0, and
                // bounds, scroll and error forwarding are then skipped.
                pluginHandle = managerRef.get().createInstance("platform_view", this);
                renderType = 0;
            }
        }

        // Created only after the render type is chosen, so that the type code reflects it.
        this.reporter = new ReportBuilder(100 + this.renderType, false, this);
        this.geometryUpdates = 0;
        this.scrollGeometryUpdates = 0;
        this.layoutUpdates = 0;
        this.scrollLayoutUpdates = 0;
        Log2.log("PlatformViewHost");
    }

    @Override
    public void webContentsDestroyed() {
        // Reports and unregisters through the same path as an explicit destroy.
        requestDestroy();
    }

    @Override
    public boolean isOverlayActive() {
        return true;
    }

    @Override
    public boolean isPassThrough() {
        return TouchHandler.isActive(this);
    }

    public void requestUpdate(String eventId) {
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return TouchHandler.handleTouchEvent(this, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false when the manager or its plugin view is absent.
        TTPluginManager pm = managerRef.get();
        if (pm != null && pm.pluginView != null) {
            return pm.pluginView.dispatchKeyEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (managerRef.get() == null) return false;

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A copy is stored because the framework may recycle the original MotionEvent once
            // dispatch returns.
            pendingTouchEvent = MotionEvent.obtain(event);
            Log2.log("PlatformViewHost");
            // Platform views decline the gesture at its start.
            if (renderType == 0) return false;
        }

        boolean consumed = false;
        // Only mixrender offers events to the plugin container; platform_view events always count
        // as unconsumed.
        if (renderType == 1) {
            PluginContainer container = managerRef.get().pluginView;
            consumed = (container != null) && container.dispatchTouchEventSuper(event);
        }
        // Not handled by the plugin container: forward to the manager, replaying the saved DOWN event first.
        if (!consumed) {
            // For platform_view, the declined DOWN stays pending, and the next MOVE replays it to
            // the manager followed by the MOVE. For an unconsumed DOWN, the pending copy is
            // dropped because the DOWN itself is sent just below. Other actions leave it pending.
            if (pendingTouchEvent != null) {
                final int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pendingTouchEvent = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        managerRef.get().dispatchTouchEvent(pendingTouchEvent);
                        pendingTouchEvent = null;
                        break;
                }
            }

            managerRef.get().dispatchTouchEvent(event);
        }

        // An UP event handled by the container is still forwarded when no DOWN event is pending.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (consumed && pendingTouchEvent == null) {
                managerRef.get().dispatchTouchEvent(event);
            }
        }
        // Returns true for everything past the DOWN checks, even when neither the container nor
        // the manager consumed the event.
        return true;
    }

    @Override
    public Object query(String key) {
        // Keys match case-insensitively; any other key returns null.
        if (key.equalsIgnoreCase("viewID")) {
            return viewId;
        } else if (key.equalsIgnoreCase("context")) {
            return managerRef.get() != null ? managerRef.get().getContext2() : null;
        } else if (key.equalsIgnoreCase("container")) {
            return managerRef.get() != null ? managerRef.get().pluginView : null;
        }
        return null;
    }

    @Override
    public void inform(String key, Object value) {
        // Values that are not Strings are ignored, and the keys are matched case-insensitively.
        if ("setBussness".equalsIgnoreCase(key) && (value instanceof  String)) {
            business = (String)value;
        } else if ("setExtraData".equalsIgnoreCase(key) && (value instanceof  String)) {
            extraData = (String)value;
        }
    }

    @Override
    public void reportException(int iPluginType, int iErrorCode, String strCodeMsg) {
        // No report is made while width or height is -1. Otherwise only positive error codes with
        // a live plugin instance are dispatched, tagged with 100 + renderType.
        if (boundsWidth == -1 || boundsHeight == -1) return;
        if (pluginHandle != null && iErrorCode > 0) {
            BridgeEventDispatcher.dispatchErrorEvent(pluginHandle, "reportExcpInfo", iPluginType, iErrorCode, strCodeMsg, 100 + renderType);
        }
    }

    @Override
    public void reportDetailInfo(String strInfo) {
        BridgeEventDispatcher.reportPluginDetail(strInfo);
        BridgeEventDispatcher.dispatchInfoEvent(pluginHandle, "reportDetail", "wellenex_ttplugin_detail", strInfo);
    }

    public void reportStateInfo(String strInfo) {
        // After requestDestroy the reporter is null, so later state info is dropped.
        if (reporter != null) reporter.parseJson(2, strInfo);
    }

    @Override
    public void onEvent(String action, Bundle bundle) {
        if (TextUtils.isEmpty(action)) return;
        if (action.equals("updateBounds")) {
            // Values are rounded, so 10.5 becomes 11 and 10.4 becomes 10. A missing key reads as
            // 0.0f, which Bundle returns by default.
            final int x = Math.round(bundle.getFloat("x"));
            final int y = Math.round(bundle.getFloat("y"));
            final int width = Math.round(bundle.getFloat("width"));
            final int height = Math.round(bundle.getFloat("height"));

            this.geometryUpdates++;
            // With stored bounds (0,0,100,50), an event of x=0.4, w=100.2, h=49.6 rounds to the
            // same ints. It raises geometryUpdates but sends nothing.
            if (x == boundsX && y == boundsY && width == boundsWidth && height == boundsHeight) return;
            boundsX = x; boundsY = y; boundsWidth = width; boundsHeight = height;
            this.scrollGeometryUpdates++;
            if (pluginHandle != null) {
                Bundle param = new Bundle();
                param.putInt("x", boundsX);
                param.putInt("y", boundsY);
                param.putInt("width", boundsWidth);
                param.putInt("height", boundsHeight);
                pluginHandle.sendEvent("updateBounds", param);
            }
        } else if (action.equals("updateOffset")) {
            final int x = Math.round(bundle.getFloat("x"));
            final int y = Math.round(bundle.getFloat("y"));
            layoutUpdates++;
            if (x == scrollX && y == scrollY) return;
            scrollX = x; scrollY = y;
            scrollLayoutUpdates++;
            if (pluginHandle != null) {
                Bundle param = new Bundle();
                param.putInt("x", scrollX);
                param.putInt("y", scrollY);
                // The plugin receives the offset under the event name "updateScroll", not
                // "updateOffset".
                pluginHandle.sendEvent("updateScroll", param);
            }
        }
    }

    @Override
    public void onVisibilityChanged(int visiblity) {
    }

    public void requestDestroy() {
        if (reporter != null && managerRef != null) {
            // Report values are collected here and sent in one flush.
            this.reporter.parseJson(1, this.extraData);

            this.reporter.putValue(renderType == 1 ? "mixrender" : "platform_view", "type", 1);
            this.reporter.putValue(viewId, "view_id", 1);
            this.reporter.putValue(url, "url", 1);
            this.reporter.putValue(boundsWidth, "width", 1);
            this.reporter.putValue(boundsHeight, "height", 1);
            this.reporter.putValue(business, "bussness", 1);

            if (managerRef.get() != null) {
                this.reporter.putValue(managerRef.get().getActivityName(), "activity", 1);
            }

            // Milliseconds from createTimeMs to now, or -1 when createTimeMs is not positive.
            if (this.reporter != null) this.reporter.putValue(createTimeMs > 0 ? (System.currentTimeMillis()-createTimeMs) : -1, "dur_java_destory", 2);
            this.lifetimeMs = System.currentTimeMillis() - startMillis;
            // Rates are updates per minute using integer division: 30 updates over 15000 ms gives
            // 30*60000/15000 = 120. The long multiplier keeps the product from overflowing an int,
            // and the check skips division by zero.
            if (this.lifetimeMs > 0 && this.reporter != null) {
                this.reporter.putValue(this.createTimeMs, "plugin_rd_create", 2);
                this.reporter.putValue(this.geometryUpdates*60000L/this.lifetimeMs, "update_geometry_rate", 2);
                this.reporter.putValue(this.layoutUpdates*60000L/this.lifetimeMs, "update_layout_rate", 2);

                this.reporter.putValue(this.scrollGeometryUpdates*60000L/this.lifetimeMs, "scroll_update_geometry_rate", 2);
                this.reporter.putValue(this.scrollLayoutUpdates*60000L/this.lifetimeMs, "scroll_update_layout_rate", 2);
            }
            this.reporter.flush();
            this.reporter = null;
        }

        // Removal from the manager happens only if it still exists, but the destroy event is sent
        // either way. The handle is then cleared so that repeat calls do nothing.
        if (pluginHandle != null) {
            if (managerRef.get() != null) {
                managerRef.get().removeInstance(pluginHandle);

                SparseArray<PluginEventListener> layerListeners = managerRef.get().layerListeners;
                if (layerListeners != null) layerListeners.remove(viewKey);
                SparseArray<PlatformViewHost> layerHolders = managerRef.get().layerHolders;
                if (layerHolders != null) layerHolders.remove(viewKey);
                SparseArray<PluginEventListener> eventListeners = managerRef.get().eventListeners;
                if (eventListeners != null) eventListeners.remove(viewKey);
            }
            pluginHandle.sendEvent("destroy", null);
            pluginHandle = null;
        }
    }
}
