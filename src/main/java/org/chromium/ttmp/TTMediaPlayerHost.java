/*
 * Connects a native media player, identified by nativePlayerId, to a plugin player object that
 * TTPluginManager creates, plus an overlay view placed over the page. The constructor registers
 * this host under pluginId in three manager maps and creates the container and player; release
 * undoes both. Page commands such as load, play and seek become named sendEvent calls. Player
 * callbacks arrive through inform and are forwarded to TT_N with the player id, and query answers
 * the player's requests for context, surface and page data. Bounds events drive updateLayout,
 * which places the container, while updateMediaInfo drives sendVideoRect, which tells the player
 * where the video is.
 */
package org.chromium.ttmp;

import TT_J.TT_N;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.lang.ref.WeakReference;

import org.chromium.android_webview.h_2;
import org.chromium.content_public.browser.WebContents;
import org.chromium.plugin.KeyEventDispatcher;
import org.chromium.plugin.PluginEventListener;
import org.chromium.plugin.TTPluginManager;
import org.chromium.plugin.TouchInterceptor;
import org.json.JSONException;
import org.json.JSONObject;

import plugin.TouchHandler;
import wellenex.BridgeContext;
import wellenex.BridgeHandler;
import wellenex.WebContentsBase;
import wellenex.Log2;

public final class TTMediaPlayerHost extends WebContentsBase
        implements BridgeContext, TouchInterceptor, KeyEventDispatcher, PluginEventListener {
    /**
     * Held weakly, so this host does not keep the manager alive; every use calls get() again and
     * skips its work once the reference is cleared.
     */
    public final WeakReference pluginManagerRef;
    /**
     * Passed to every TT_N call in inform; when it is zero, inform forwards nothing.
     */
    public final long nativePlayerId;
    /**
     * Key under which this host is stored in the manager's three SparseArrays; release removes the
     * same key from each.
     */
    public final int pluginId;

    public final String pageUrl;
    public final String pageTitle;

    /**
     * Overlay that updateLayout attaches to the manager's container view; it stays null when no
     * context was available at construction, and release sets it back to null.
     */
    public TouchPassThroughLayout container;
    /**
     * Transform from the last nine-value updateTransform event; dispatchTouchEvent applies its
     * inverse to incoming touches, and it stays null until such an event arrives.
     */
    public Matrix videoMatrix;
    public Surface surface;
    /**
     * Null when the manager was gone at construction and again after release; every command method
     * then does nothing.
     */
    public BridgeHandler mediaPlayer;
    /**
     * Copy of the latest ACTION_DOWN, kept until it is handed back to the manager after the
     * overlay declines a later move, up or cancel.
     */
    public MotionEvent pendingDownEvent;
    public final String playerType;

    /**
     * Container position and size in container-view pixels, computed by updateLayout and also used
     * as the hit rectangle in onInterceptTouch.
     */
    public int layoutX;
    public int layoutY;
    public int layoutWidth;
    public int layoutHeight;
    /**
     * Video rectangle last accepted by updateMediaInfo and sent by sendVideoRect; the scroll
     * offset and isFixed are kept with it so the next update can tell what changed.
     */
    public int rectX;
    public int rectY;
    public int rectWidth;
    public int rectHeight;
    public int scrollOffsetX;
    public int scrollOffsetY;
    public boolean isFixed;

    /**
     * Raw values from the last updateBounds event, before offset and scroll are applied.
     */
    public float boundsX;
    public float boundsY;
    public float boundsWidth;
    public float boundsHeight;
    /**
     * Values from updateOffset, subtracted from the bounds in updateLayout.
     */
    public float offsetX;
    public float offsetY;

    public TTMediaPlayerHost(long nativePlayerId, WebContents webContents, int pluginId, String playerType) {
        super(webContents);
        this.nativePlayerId = nativePlayerId;
        this.pluginId = pluginId;
        this.playerType = playerType;

        // URL and title are read once here, so query returns the page as it was when the player
        // was created.
        pageUrl = webContents.e().a();
        pageTitle = webContents.getTitle();

        // If the manager is null, nothing is registered and no container or player is created, so
        // later commands have no effect.
        pluginManagerRef = new WeakReference((TTPluginManager) TT_N.OO(30, webContents));
        if (pluginManagerRef.get() != null) {
            // Each map is filled only if the manager has it; release removes this entry from the
            // same three maps.
            if (((TTPluginManager) pluginManagerRef.get()).layerHolders != null) {
                ((TTPluginManager) pluginManagerRef.get()).layerHolders.put(this.pluginId, this);
            }
            if (((TTPluginManager) pluginManagerRef.get()).eventListeners != null) {
                ((TTPluginManager) pluginManagerRef.get()).eventListeners.put(this.pluginId, this);
            }
            if (((TTPluginManager) pluginManagerRef.get()).layerListeners != null) {
                ((TTPluginManager) pluginManagerRef.get()).layerListeners.put(this.pluginId, this);
            }
            Context context = ((TTPluginManager) pluginManagerRef.get()).getContext2();
            if (context != null) {
                container = new TouchPassThroughLayout(context);
            }
            // The host passes itself as the BridgeContext, which is how the player reaches inform
            // and query.
            mediaPlayer = ((TTPluginManager) pluginManagerRef.get()).createInstance("ttmp", this);
        }

        // Because all geometry starts at zero, the first non-zero bounds or media info counts as a
        // change and triggers layout or a rect update.
        layoutX = 0;
        layoutY = 0;
        layoutWidth = 0;
        layoutHeight = 0;
        rectX = 0;
        rectY = 0;
        rectWidth = 0;
        rectHeight = 0;
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        isFixed = false;

        boundsX = 0;
        boundsY = 0;
        boundsWidth = 0;
        boundsHeight = 0;
        offsetX = 0;
        offsetY = 0;

        Log2.log("TT_WEBVIEW");
    }

    public static TTMediaPlayerHost create(long nativePlayerId, WebContents webContents, int pluginId, String playerType) {
        return new TTMediaPlayerHost(nativePlayerId, webContents, pluginId, playerType);
    }

    @Override
    public boolean isOverlayActive() {
        return TouchHandler.canHandle(this);
    }

    @Override
    public boolean isPassThrough() {
        return TouchHandler.isActive(this);
    }

    @Override
    public boolean onInterceptTouch(MotionEvent motionEvent) {
        // Rect.contains excludes the right and bottom edges: a layout at (10,20) of size 100x50
        // contains (50,40) but not (110,40).
        Rect rect = new Rect(layoutX, layoutY, layoutX + layoutWidth, layoutY + layoutHeight);
        if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            return true;
        }
        return false;
    }

    @Override
    public void onEvent(String name, Bundle args) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Arrays with any length other than nine, the count Matrix.setValues reads, are ignored;
        // the matrix object is reused across updates.
        if (name.equals("updateTransform")) {
            float[] array = args.getFloatArray("matrix");
            if (array.length == 9) {
                if (videoMatrix == null) {
                    videoMatrix = new Matrix();
                }
                videoMatrix.setValues(array);
            }
        } else if (name.equals("updateBounds")) {
            float curX = args.getFloat("x");
            float curY = args.getFloat("y");
            float viewWidth = args.getFloat("width");
            float viewHeight = args.getFloat("height");
            boundsX = curX;
            boundsY = curY;
            boundsWidth = viewWidth;
            boundsHeight = viewHeight;
            updateLayout();
        } else if (name.equals("updateOffset")) {
            float offsetX = args.getFloat("x");
            float offsetY = args.getFloat("y");
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            updateLayout();
        } else if (name.equals("updateContainerScroll")) {
            updateLayout();
        }
    }

    // Positions the overlay container inside the scrolled container view from the last bounds and offset.
    public void updateLayout() {
        // Example: bounds (100,200), offset (0,50) and scroll (0,300) give x = 100 and y = 200 −
        // 50 + 300 = 450; Math.round turns 10.5 into 11.
        if (pluginManagerRef.get() != null) {
            int curX = ((TTPluginManager) pluginManagerRef.get()).getContainerView().getScrollX();
            int curY = ((TTPluginManager) pluginManagerRef.get()).getContainerView().getScrollY();
            int x = Math.round(boundsX - offsetX + curX);
            int y = Math.round(boundsY - offsetY + curY);
            int w = Math.round(boundsWidth);
            int h = Math.round(boundsHeight);
            // The fields are updated every time, but the view is only touched when the position or
            // size differs from the last layout.
            boolean isMoved = (layoutX != x || layoutY != y);
            boolean isResized = (layoutWidth != w || layoutHeight != h);
            layoutX = x;
            layoutY = y;
            layoutWidth = w;
            layoutHeight = h;
            if (isMoved || isResized) {
                if (container != null && pluginManagerRef.get() != null) {
                    // The first layout attaches the container; the position is applied only when
                    // the parent supplied AbsoluteLayout params, and otherwise the view keeps its
                    // place.
                    if (container.getParent() == null) {
                        ((TTPluginManager) pluginManagerRef.get()).getContainerView().addView(container);
                    }
                    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                    if (layoutParams instanceof AbsoluteLayout.LayoutParams) {
                        ((AbsoluteLayout.LayoutParams) layoutParams).x = layoutX;
                        ((AbsoluteLayout.LayoutParams) layoutParams).y = layoutY;
                        ((AbsoluteLayout.LayoutParams) layoutParams).width = layoutWidth;
                        ((AbsoluteLayout.LayoutParams) layoutParams).height = layoutHeight;
                        container.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Sends the stored rectangle unchanged; updateMediaInfo calls it after accepting a new rect.
     */
    public void sendVideoRect() {
        if (mediaPlayer != null) {
            Bundle args = new Bundle();
            args.putInt("x", rectX);
            args.putInt("y", rectY);
            args.putInt("width", rectWidth);
            args.putInt("height", rectHeight);
            mediaPlayer.sendEvent("updateVideoRect", args);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (container != null) {
            // Key events go only to the overlay; without a container, none is consumed.
            return container.dispatchKeyEvent(keyEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean dispatched = false;
        // With the manager gone, the event is reported as not handled.
        if (pluginManagerRef.get() == null) {
            return false;
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // MotionEvent.obtain makes a copy, so the saved down event stays valid after the
            // caller recycles the original.
            pendingDownEvent = MotionEvent.obtain(motionEvent);
        }
        MotionEvent event = MotionEvent.obtain(motionEvent);
        // The inverse maps screen coordinates back into the overlay's untransformed space before
        // the children see the event.
        if (videoMatrix != null) {
            Matrix matrix = new Matrix();
            videoMatrix.invert(matrix);
            event.transform(matrix);
        }
        if (container != null)
            dispatched = container.dispatchToSuper(event);
        // Events the overlay did not consume are handed back to the plugin manager, starting with the saved down event.
        if (!dispatched && pendingDownEvent != null) {
            // A declined DOWN is simply held; the first declined MOVE, UP or CANCEL sends the
            // saved down to the manager and clears it, so it is sent at most once, while the
            // current event itself is not forwarded here.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    ((TTPluginManager) pluginManagerRef.get()).dispatchTouchEvent(pendingDownEvent);
                    pendingDownEvent = null;
                    break;
                }
                default:
                    break;
            }
        }
        // An UP that the overlay consumed, with no down still pending, also reaches the manager as
        // the original, untransformed event.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && dispatched
                && pendingDownEvent == null) {
            ((TTPluginManager) pluginManagerRef.get()).dispatchTouchEvent(motionEvent);
        }
        // Whenever the manager is reachable, the event is reported as handled, whether or not
        // anything consumed it.
        return true;
    }

    @Override
    public void inform(String signal, Object param) {
        // Signal names match case-insensitively, and unknown signals are dropped; each known
        // signal calls TT_N with its own code and the player id.
        if (nativePlayerId != 0) {
            if (signal.equalsIgnoreCase("onPrepared")) {
                assert nativePlayerId != 0;
                TT_N.VJ(172, nativePlayerId);
            } else if (signal.equalsIgnoreCase("onCompletion")) {
                assert nativePlayerId != 0;
                TT_N.VJ(171, nativePlayerId);
            } else if (signal.equalsIgnoreCase("onVideoSizeChanged")) {
                // The new size is read back from the player; param is not used for this signal.
                int videoWidth = getVideoWidth();
                int videoHeight = getVideoHeight();
                assert nativePlayerId != 0;
                TT_N.VIIJ(18, videoWidth, videoHeight, nativePlayerId);
            } else if (signal.equalsIgnoreCase("onBufferingUpdate")) {
                // For buffering, error and info, param must be an Integer; the cast unboxes it.
                int percent = (Integer) param;
                assert nativePlayerId != 0;
                TT_N.VIJ(60, percent, nativePlayerId);
            } else if (signal.equalsIgnoreCase("onSeekComplete")) {
                assert nativePlayerId != 0;
                TT_N.VJ(173, nativePlayerId);
            } else if (signal.equalsIgnoreCase("onError")) {
                int errorCode = (Integer) param;
                assert nativePlayerId != 0;
                // Error and info codes are sent with zero as the second integer.
                TT_N.VIIJ(16, errorCode, 0, nativePlayerId);
            } else if (signal.equalsIgnoreCase("onInfo")) {
                int infoCode = (Integer) param;
                assert nativePlayerId != 0;
                TT_N.VIIJ(17, infoCode, 0, nativePlayerId);
            }
        }
    }

    @Override
    public Object query(String signal) {
        // Keys match case-insensitively, and unknown keys return null; context and containerView
        // are also null once the manager is gone.
        if (signal.equalsIgnoreCase("type")) {
            return playerType;
        } else if (signal.equalsIgnoreCase("context")) {
            return (pluginManagerRef.get() != null) ? ((TTPluginManager) pluginManagerRef.get()).getContext2() : null;
        } else if (signal.equalsIgnoreCase("containerView")) {
            return (pluginManagerRef.get() != null) ? ((TTPluginManager) pluginManagerRef.get()).getContainerView() : null;
        } else if (signal.equalsIgnoreCase("container")) {
            return container;
        } else if (signal.equalsIgnoreCase("surface")) {
            return surface;
        } else if (signal.equalsIgnoreCase("pageUrl")) {
            return pageUrl;
        } else if (signal.equalsIgnoreCase("pageTitle")) {
            return pageTitle;
        }
        return null;
    }

    public void load(String url, String headers) {
        if (mediaPlayer == null) {
            return;
        }
        // setDataSource is sent before prepareAsync; readiness comes back later as onPrepared
        // through inform.
        Bundle dataSource = new Bundle();
        dataSource.putString("url", url);
        dataSource.putString("headers", headers);
        mediaPlayer.sendEvent("setDataSource", dataSource);
        mediaPlayer.sendEvent("prepareAsync", null);
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.sendEvent("start", null);
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.sendEvent("pause", null);
        }
    }

    public void release() {
        // Once mediaPlayer is null, a second call does nothing, so the teardown runs at most once.
        if (mediaPlayer != null) {
            mediaPlayer.sendEvent("release", null);
            if (pluginManagerRef.get() != null) {
                SparseArray layerHolders = ((TTPluginManager) pluginManagerRef.get()).layerHolders;
                if (layerHolders != null) {
                    layerHolders.remove(this.pluginId);
                }
                SparseArray eventListeners = ((TTPluginManager) pluginManagerRef.get()).eventListeners;
                if (eventListeners != null) {
                    eventListeners.remove(this.pluginId);
                }
                SparseArray layerListeners = ((TTPluginManager) pluginManagerRef.get()).layerListeners;
                if (layerListeners != null) {
                    layerListeners.remove(this.pluginId);
                }
                ((TTPluginManager) pluginManagerRef.get()).removeInstance(mediaPlayer);
            }
            if (container != null) {
                // The container is detached from whatever parent it has, then dropped so
                // updateLayout cannot re-attach it.
                ViewGroup parent = ((ViewGroup) container.getParent());
                if (parent != null) {
                    parent.removeView(container);
                }
                container = null;
            }
            mediaPlayer = null;
        }
    }

    public void setVolume(double volume) {
        if (mediaPlayer != null) {
            Bundle args = new Bundle();
            args.putDouble("volume", volume);
            mediaPlayer.sendEvent("setVolume", args);
        }
    }

    public int getCurrentTime() {
        if (mediaPlayer != null) {
            // The player's reply is cast to Integer; a missing player or a null reply yields 0,
            // and the other getters below follow the same pattern.
            Integer currentTime = (Integer) mediaPlayer.invoke("currentPosition");
            if (currentTime != null) {
                return currentTime;
            }
        }
        return 0;
    }

    public int getDuration() {
        if (mediaPlayer != null) {
            Integer duration = (Integer) mediaPlayer.invoke("duration");
            if (duration != null) {
                return duration;
            }
        }
        return 0;
    }

    public int getVideoWidth() {
        if (mediaPlayer != null) {
            Integer videoWidth = (Integer) mediaPlayer.invoke("videoWidth");
            if (videoWidth != null) {
                return videoWidth;
            }
        }
        return 0;
    }

    public int getVideoHeight() {
        if (mediaPlayer != null) {
            Integer videoHeight = (Integer) mediaPlayer.invoke("videoHeight");
            if (videoHeight != null) {
                return videoHeight;
            }
        }
        return 0;
    }

    public void seek(int time) {
        if (mediaPlayer != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", time);
            mediaPlayer.sendEvent("seek", bundle);
        }
    }

    public void setSurface(Surface surface) {
        // The surface is stored before the player is told, because the event carries no data and
        // the player fetches it through query("surface").
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.sendEvent("setSurface", null);
        }
    }

    public void setRate(double rate) {
        if (mediaPlayer != null) {
            Bundle args = new Bundle();
            args.putDouble("rate", rate);
            mediaPlayer.sendEvent("setRate", args);
        }
    }

    public void updateMediaInfo(String info) {
        if (pluginManagerRef.get() != null) {
            h_2 host = ((TTPluginManager) pluginManagerRef.get()).host;
            // The scale stays 1 when the manager has no host.
            float scale = 1;
            if (host != null) {
                scale = host.a.n0;
            }

            try {
                JSONObject mediaInfo = new JSONObject(info);
                // Each value is scaled and truncated toward zero: 3 at scale 1.5 gives 4. A
                // missing key or malformed info throws JSONException, which leaves all stored
                // state unchanged.
                int x = (int) (mediaInfo.getInt("rect_x") * scale);
                int y = (int) (mediaInfo.getInt("rect_y") * scale);
                int w = (int) (mediaInfo.getInt("rect_w") * scale);
                int h = (int) (mediaInfo.getInt("rect_h") * scale);
                int scrollX = (int) (mediaInfo.getInt("scroll_x") * scale);
                int scrollY = (int) (mediaInfo.getInt("scroll_y") * scale);
                boolean isFixed = mediaInfo.getBoolean("is_fixed");
                boolean xyChanged = (rectX != x || rectY != y);
                boolean sizeChanged = (rectWidth != w || rectHeight != h);
                boolean fixedStatusChanged = (this.isFixed != isFixed);
                boolean scrollChange = (scrollOffsetX != scrollX || scrollOffsetY != scrollY);

                // A position change only counts while the page scroll stays the same.
                if ((xyChanged && !scrollChange) || sizeChanged || fixedStatusChanged) {
                    // The stored origin adds the scroll: rect_y 100 with scroll_y 300 at scale 1
                    // gives rectY 400.
                    rectX = x + scrollX;
                    rectY = y + scrollY;
                    rectWidth = w;
                    rectHeight = h;
                    scrollOffsetX = scrollX;
                    scrollOffsetY = scrollY;
                    this.isFixed = isFixed;
                    sendVideoRect();
                }
            } catch (JSONException e) {
                // On a parse failure, only a log line and the stack trace are produced, and
                // nothing is sent to the player.
                Log2.log("TT_WEBVIEW");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // On becoming hidden while playing, the player is paused. A null isPlaying answer counts
        // as not playing.
        if (visibility != View.VISIBLE && mediaPlayer != null) {
            Boolean isPlaying = (Boolean) mediaPlayer.invoke("isPlaying");
            if (isPlaying != null ? isPlaying.booleanValue() : false) {
                pause();
            }
        }
    }
}
