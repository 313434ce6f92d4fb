/*
 * Caches a view's bounds and scroll offsets received through sendEvent and forwards them by
 * reflection to listener methods. It looks up those Method objects in
 * WebViewExtensionImpl.PLATFORM_VIEW_SCROLL_LISTENER_NAMES and invokes them on host.handle.target.
 * Forwarding happens only while host is non-null and ready is true. setReady replays the cached
 * values, so updates that arrive before readiness are not lost. The "destroy" event removes this
 * bridge from host.bridges and detaches it.
 */
package wellenex;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class ScrollBoundsBridge extends BridgeHandler {
    public BridgeHost host;
    public final String viewId;
    public boolean ready;
    public int left;
    public int top;
    public int width;
    public int height;
    public int scrollX;
    public int scrollY;

    public ScrollBoundsBridge(BridgeContext bridgeContext, BridgeHost bridgeHost) {
        super(bridgeContext);
        this.host = bridgeHost;
        // The id is later passed to Integer.parseInt outside any try block, so it must be numeric
        // text for the notify methods and "destroy" to complete.
        this.viewId = (String) this.query("viewID");
        this.ready = false;
        this.left = 0;
        this.top = 0;
        this.width = 0;
        this.height = 0;
        this.scrollX = 0;
        this.scrollY = 0;
    }

    /**
     * Bounds are replayed only when width and height are both nonzero; a width of 0 with a height
     * of 50 sends nothing. Scroll is replayed when either offset is nonzero. After
     * setReady(false), both notify methods return early.
     */
    public final void setReady(boolean ready) {
        this.ready = ready;
        if (this.width != 0 && this.height != 0) {
            this.notifyBoundsChanged();
        }
        if (this.scrollX != 0 || this.scrollY != 0) {
            this.notifyScrollChanged();
        }
    }

    public final void notifyScrollChanged() {
        if (this.host == null || !ready) {
            return;
        }

        int viewIdInt = Integer.parseInt(viewId);
        ViewHandle handle = host.handle;
        final Object view;
        if (handle != null && (view = handle.target) != null) {
            // An absent map entry means nothing is sent. Exceptions from the listener are
            // swallowed, so they never reach the event sender.
            final Method method = (Method) WebViewExtensionImpl.PLATFORM_VIEW_SCROLL_LISTENER_NAMES.get("onScrollChanged");
            if (method != null) {
                try {
                    method.invoke(view, viewIdInt, this.scrollX, this.scrollY);
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }

    @Override
    public final Object invoke(String method) {
        // "viewID" is the only query this bridge answers; every other name gets null.
        if ("viewID".equals(method)) {
            return viewId;
        }
        return null;
    }

    @Override
    public final boolean sendEvent(String method, Bundle args) {
        // A null or empty method name is rejected. A known method returns true even when args is
        // null, in which case no cached state changes.
        if (TextUtils.isEmpty(method)) {
            return false;
        }

        switch (method) {
            case "updateBounds":
                if (args != null) {
                    this.left = args.getInt("");
                    this.top = args.getInt("");
                    this.width = args.getInt("width");
                    this.height = args.getInt("height");
                    notifyBoundsChanged();
                }
                return true;
            case "updateScroll":
                if (args != null) {
                    this.scrollX = args.getInt("");
                    this.scrollY = args.getInt("");
                    notifyScrollChanged();
                }
                return true;
            case "destroy":
                // After host is cleared, both notify methods return early, so later update events
                // still report true but forward nothing.
                if (host != null) {
                    int viewIdInt = Integer.parseInt(this.viewId);
                    host.bridges.remove(viewIdInt);
                }
                host = null;
                ready = false;
                return true;
            default:
                return false;
        }
    }

    public final void notifyBoundsChanged() {
        if (this.host == null || !ready) {
            return;
        }

        int viewIdInt = Integer.parseInt(viewId);
        ViewHandle handle = host.handle;
        final Object view;
        if (handle != null && (view = handle.target) != null) {
            final Method method = (Method) WebViewExtensionImpl.PLATFORM_VIEW_SCROLL_LISTENER_NAMES.get("onBoundsChanged");
            if (method != null) {
                try {
                    // Arguments go in the order view id, left, top, width, height.
                    method.invoke(view, viewIdInt, this.left, this.top,
                            this.width, this.height);
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
    }
}
