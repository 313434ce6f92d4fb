/*
 * Hosts one plugin instance for a page: it registers itself with the page's TTPluginManager, which
 * it holds weakly, picks a host mode, and creates a bridge to the plugin. It then forwards
 * geometry, surface, attribute, key and touch input to that bridge. Raw bounds and scroll offsets
 * arrive through onEvent, and updateGeometry turns them into a position and size. That result
 * either moves this instance's own PluginContainer inside the container view (mode 2) or is sent
 * as bounds relative to the current scroll (mode 1). Texture size, transform and rotation reach
 * native code through inform with nativePtr. A ReportBuilder gathers counters and flags over the
 * lifetime, and destroy flushes them before unregistering and detaching.
 */
package org.chromium.plugin;

import TT_J.TT_N;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Arrays;

import org.chromium.content_public.browser.WebContents;

import plugin.TouchHandler;
import wellenex.BridgeContext;
import wellenex.BridgeEventDispatcher;
import wellenex.BridgeHandler;
import wellenex.Log2;
import wellenex.AssertionDefaults;
import wellenex.PluginContainer;
import wellenex.PluginHost;
import wellenex.ReportBuilder;
import wellenex.ReportSink;

/**
 * One object serves several listener roles, so the manager stores this same instance in its
 * container, event and layer listener arrays, all keyed by instanceId.
 */
public final class TTPluginHost
  implements BridgeContext, TouchInterceptor, KeyEventDispatcher, PluginEventListener, PluginHost
{
  /**
   * Set by "updateTransform" events; in mode 2 its inverse maps incoming touch coordinates before
   * they reach the container.
   */
  public Matrix transformMatrix;
  public Surface surface;
  public SurfaceTexture surfaceTexture;
  public PluginContainer pluginContainer;
  public BridgeHandler bridge;
  public final String pageUrl;
  public final String pageTitle;
  public String attributes;
  /**
   * A value of -1 selects mode 2, an own container; any other value selects mode 1, the manager's
   * shared plugin view.
   */
  public final int viewId;
  public final int preRequestId;
  public String preCreateFlag;
  public int preCreateState;
  public String business;
  public String extraData;
  public final int instanceId;
  public int textureWidth;
  public int textureHeight;
  public int positionX;
  public int positionY;
  public int width;
  public int height;
  /**
   * Bounds as last received from "updateBounds"; they stay at -1 until the first such event.
   */
  public float rawX;
  public float rawY;
  public float rawWidth;
  public float rawHeight;
  /**
   * Container scroll recorded by "updateOffset"; -1 means no base is known yet, and updateGeometry
   * then applies no scroll correction.
   */
  public float scrollBaseX;
  public float scrollBaseY;
  /**
   * True between gestures; cleared after the native side has been told about the first unhandled
   * move of a gesture.
   */
  public boolean touchStartPending;
  public boolean keepPlugin;
  public boolean translationMode;
  public int hostMode;
  public final long createTime;
  public final long startTime;
  /**
   * Zero disables every native call made through inform.
   */
  public final long nativePtr;
  public long durationMs;
  public ReportBuilder reportBuilder;
  /**
   * Held weakly, so every use first checks get() for null.
   */
  public final WeakReference managerRef;
  /**
   * Counted from construction and turned into per-minute rates in destroy.
   */
  public int geometryUpdates;
  public int layoutUpdates;
  public int scrollUpdates;
  
  public TTPluginHost(long nativePtr, WebContents contents, String accessibilityRole, String attributes, String contentType, int viewId, int instanceId, int preRequestId, long createTime)
  {
    // Starting at -1 makes the first updateGeometry count as a scroll update.
    lastScrollX = -1;
    lastScrollY = -1;
    this.nativePtr = nativePtr;
    this.attributes = attributes;
    this.preCreateFlag = contentType;
    this.viewId = viewId;
    this.instanceId = instanceId;
    this.preRequestId = preRequestId;
    // The -1 sentinels guarantee that the first updateGeometry sees both a move and a resize, and
    // reportError ignores errors until that has happened.
    positionX = -1;
    positionY = -1;
    width = -1;
    height = -1;
    rawX = -1.0F;
    rawY = -1.0F;
    rawWidth = -1.0F;
    rawHeight = -1.0F;
    scrollBaseX = -1.0F;
    scrollBaseY = -1.0F;
    pageUrl = contents.e().a();
    pageTitle = contents.getTitle();
    touchStartPending = true;
    business = "";
    extraData = "";
    this.createTime = createTime;
    this.startTime = System.currentTimeMillis();
    // Casts the lookup result for these contents to TTPluginManager; only a weak reference is
    // kept.
    managerRef = new WeakReference((TTPluginManager)TT_N.OO(30, contents));
    translationMode = false;
    // Without a manager the constructor stops here, leaving bridge, pluginContainer and
    // reportBuilder null; the methods below check them before use.
    if (managerRef.get() == null)
    {
      return;
    }
    SparseArray containerListeners = ((TTPluginManager)managerRef.get()).containerListeners;
    if (containerListeners != null)
    {
      containerListeners.put(instanceId, this);
    }
    SparseArray eventListeners = ((TTPluginManager)managerRef.get()).eventListeners;
    if (eventListeners != null)
    {
      eventListeners.put(instanceId, this);
    }
    SparseArray layerListeners = ((TTPluginManager)managerRef.get()).layerListeners;
    if (layerListeners != null)
    {
      layerListeners.put(instanceId, this);
    }
    // 1: shared plugin view of the manager, 2: own container placed in the container view
    hostMode = (viewId != -1 ? 1 : 2);
    if (hostMode == 1)
    {
      ((TTPluginManager)managerRef.get()).ensurePluginView();
      pluginContainer = ((TTPluginManager)managerRef.get()).pluginView;
    }
    else
    {
      // reportBuilder does not exist yet, so this call records the display size without reporting
      // any flag.
      updateTextureSize();
      Context context = ((TTPluginManager)managerRef.get()).getContext2();
      pluginContainer = new PluginContainer(context);
      if (context != null)
      {
        Bundle bundle = new Bundle();
        bundle.putInt("width", context.getResources().getDisplayMetrics().widthPixels);
        bundle.putInt("height", context.getResources().getDisplayMetrics().heightPixels);
        // Sends the current display size to native directly through inform.
        inform("updateTextureSize", bundle);
      }
    }
    // The bridge is still null here, so this only records the state; no "updatePreCreate" event is
    // sent.
    updatePreCreateState(preRequestId > 0 ? 1 : 0);
    bridge = ((TTPluginManager)managerRef.get()).createInstance(accessibilityRole, this);
    // Translation mode is used only for an own container, and only when the plugin answers true to
    // "usingTranslationToMove".
    if (hostMode == 2 && pluginContainer != null && (bridge != null) && (bridge.sendEvent("usingTranslationToMove", null)))
    {
      translationMode = true;
      ((TTPluginManager)managerRef.get()).weakListeners.add(pluginContainer);
    }
    // The report kind is hostMode plus 200, for example 202 for an own container.
    reportBuilder = new ReportBuilder(hostMode + 200, true, this);
    if (pluginContainer != null)
    {
      pluginContainer.listenerRef = new WeakReference(reportBuilder);
    }
    geometryUpdates = 0;
    scrollUpdates = 0;
    layoutUpdates = 0;
    // The report is timed from createTime, not from this object's startTime.
    reportBuilder.timestamp = createTime;
    reportBuilder.putValue(accessibilityRole, "type", 1);
    reportBuilder.putValue(pageUrl, "page_url", 1);
    Log2.log("TTPluginHost");
  }
  
  public static TTPluginHost create(long nativePtr, WebContents contents, String accessibilityRole, String attributes, String contentType, int viewId, int instanceId, int preRequestId, long createTime)
  {
    return new TTPluginHost(nativePtr, contents, accessibilityRole, attributes, contentType, viewId, instanceId, preRequestId, createTime);
  }
  
  /**
   * Flushes the lifetime report once, unregisters from the manager, tells the plugin to destroy
   * and detaches an own container.
   */
  private void destroy()
  {
    durationMs = (System.currentTimeMillis() - startTime);
    if (reportBuilder != null) {
      if (pluginContainer != null)
      {
        // A positive first draw or first touch time means that event happened at least once.
        boolean isVisible = pluginContainer.firstDrawTime > 0L;
        boolean isFocused = pluginContainer.firstTouchTime > 0L;
        if (reportBuilder.flags != null)
        {
          reportBuilder.flags.flagA = isVisible;
          reportBuilder.flags.flagB = isFocused;
        }
        reportBuilder.parseJson(1, extraData);
        reportBuilder.putValue(Boolean.valueOf(keepPlugin), "keep_plugin", 1);
        reportBuilder.putValue(Integer.valueOf(width), "width", 1);
        reportBuilder.putValue(Integer.valueOf(height), "height", 1);
        reportBuilder.putValue(business, "bussness", 1);
        reportBuilder.putValue(Integer.valueOf(preRequestId), "pre_request_id", 1);
        reportBuilder.putValue(Integer.valueOf(preCreateState), "pre_create_state", 1);
        reportBuilder.putValue(preCreateFlag, "pre_create_flag", 1);
        if (managerRef.get() != null) {
          reportBuilder.putValue(((TTPluginManager)managerRef.get()).getActivityName(), "activity", 1);
        }
        // Reports -1 when no positive creation time was given.
        reportBuilder.putValue(Long.valueOf(createTime > 0L ? System.currentTimeMillis() - createTime : -1L), "dur_java_destory", 2);
        // The guard avoids division by zero. For example, 30 geometry updates over 15000 ms give
        // 30 * 60000 / 15000 = 120 per minute; the long constant keeps the product from
        // overflowing as int.
        if (durationMs > 0L)
        {
          reportBuilder.putValue(Long.valueOf(createTime), "plugin_rd_create", 2);
          reportBuilder.putValue(Long.valueOf(geometryUpdates * 60000L / durationMs), "update_geometry_rate", 2);
          reportBuilder.putValue(Long.valueOf(layoutUpdates * 60000L / durationMs), "update_layout_rate", 2);
          reportBuilder.putValue(Long.valueOf(scrollUpdates * 60000L / durationMs), "scroll_update_geometry_rate", 2);
          reportBuilder.putValue(Long.valueOf(layoutUpdates * 60000L / durationMs), "scroll_update_layout_rate", 2);
        }
        reportBuilder.flush();
        // Clearing the builder makes later ReportExcpImmediate and ReportStateInfo calls do
        // nothing.
        reportBuilder = null;
      }
    }
    if (managerRef.get() != null)
    {
      SparseArray containerListeners = ((TTPluginManager)managerRef.get()).containerListeners;
      if (containerListeners != null) {
        containerListeners.remove(instanceId);
      }
      SparseArray eventListeners = ((TTPluginManager)managerRef.get()).eventListeners;
      if (eventListeners != null) {
        eventListeners.remove(instanceId);
      }
      SparseArray layerListeners = ((TTPluginManager)managerRef.get()).layerListeners;
      if (layerListeners != null) {
        layerListeners.remove(instanceId);
      }
      ((TTPluginManager)managerRef.get()).removeInstance(bridge);
    }
    // The plugin gets "destroy" after removal from the manager, and its back-link is cleared so it
    // no longer reaches this host.
    if (bridge != null)
    {
      bridge.sendEvent("destroy", null);
      bridge.bridge = null;
      bridge = null;
    }
    if (pluginContainer != null)
    {
      ViewGroup vg = (ViewGroup)pluginContainer.getParent();
      // Only mode 2 removes the view, because in mode 1 the container is the manager's shared
      // plugin view.
      if ((vg != null) && (hostMode == 2)) {
        vg.removeView(pluginContainer);
      }
      pluginContainer = null;
    }
    Log2.log("TTPluginHost");
  }
  
  /**
   * Forwards an exception text at once, as long as the report has not yet been flushed by destroy.
   */
  public final void ReportExcpImmediate(int reason, String format)
  {
    ReportSink r = reportBuilder;
    if (r != null) {
      r.reportText(reason, format);
    }
  }
  
  public final void ReportExcpImmediateByArrayFloat(int reason, float[] format)
  {
    // Empty arrays are dropped; {1.0, 2.0} would be sent as "[1.0, 2.0]".
    if (format.length > 0)
    {
      ReportSink r = reportBuilder;
      if (r != null) {
        r.reportText(reason, Arrays.toString(format));
      }
    }
  }
  
  /**
   * Stores three state flags and hands json to parseJson with 2, whereas destroy passes extraData
   * with 1.
   */
  public final void ReportStateInfo(boolean f1, boolean f2, boolean f3, String json)
  {
    if (reportBuilder != null)
    {
      if (reportBuilder.flags != null)
      {
        reportBuilder.flags.flagC = f1;
        reportBuilder.flags.flagD = f2;
        reportBuilder.flags.flagE = f3;
      }
      reportBuilder.parseJson(2, json);
    }
  }
  
  @Override
  public final boolean isOverlayActive()
  {
    return TouchHandler.canHandle(this);
  }
  
  @Override
  public final boolean isPassThrough()
  {
    // True only while the container has handled an ACTION_DOWN in the current gesture and contains
    // focusable views.
    if (pluginContainer != null) {
      if (pluginContainer.touched) {
        return pluginContainer.hasFocusable();
      }
    }
    return false;
  }
  
  /**
   * Scroll seen by the last updateGeometry, used to count only calls in which the container scroll
   * actually changed.
   */
  public int lastScrollX;
  public int lastScrollY;
  /**
   * Recomputes integer geometry from the raw bounds plus the scroll made since the recorded base.
   * Example: rawX 100, scrollBaseX 50 and container scrollX 80 give an offset of 30 and positionX
   * 130; with no base, positionX is 100.
   */
  public final void updateGeometry()
  {
    if (managerRef.get() == null) {
      return;
    }
    int currentScrollX = ((TTPluginManager)managerRef.get()).getContainerView().getScrollX();
    int currentScrollY = ((TTPluginManager)managerRef.get()).getContainerView().getScrollY();
    int scrollX = scrollBaseX == -1.0F ? 0 : currentScrollX - Math.round(scrollBaseX);
    int scrollY = scrollBaseY == -1.0F ? 0 : currentScrollY - Math.round(scrollBaseY);
    int l = Math.round(rawX);
    int t = Math.round(rawY);
    l += scrollX;
    t += scrollY;
    int r = Math.round(rawWidth);
    int b = Math.round(rawHeight);
    // Both change tests compare against the previous values, so they must run before those values
    // are overwritten.
    boolean positionChanged = (positionX != l) || (positionY != t);
    boolean resized = (width != r) || (height != b);
    positionX = l;
    positionY = t;
    width = r;
    height = b;
    geometryUpdates += 1;
    if ((lastScrollX != currentScrollX) || (lastScrollY != currentScrollY))
    {
      scrollUpdates += 1;
      lastScrollX = currentScrollX;
      lastScrollY = currentScrollY;
    }
    if (resized)
    {
      if (reportBuilder != null) {
        // Flag 1 is raised when the new size is empty or negative.
        reportBuilder.reportFlag(1, (r <= 0) || (b <= 0));
      }
      // Only a positive size is applied to the texture buffer.
      if ((surfaceTexture != null) && (width > 0) && (height > 0)) {
        surfaceTexture.setDefaultBufferSize(width, height);
      }
      // Rechecks the display size, not the plugin size, and sends it only if it changed.
      updateTextureSize();
    }
    if ((positionChanged) || (resized))
    {
      Bundle bundle = new Bundle();
      bundle.putInt("width", width);
      bundle.putInt("height", height);
      layoutUpdates += 1;
      // Without a bridge nothing is placed or sent, although the counters and stored geometry
      // still change.
      if (bridge != null) {
        if (hostMode == 2)
        {
          bundle.putInt("x", positionX);
          bundle.putInt("y", positionY);
          if (managerRef.get() != null) {
            // An own container is attached to the container view on its first layout.
            if (pluginContainer.getParent() == null) {
              ((TTPluginManager)managerRef.get()).getContainerView().addView(pluginContainer);
            }
            ViewGroup.LayoutParams lp = pluginContainer.getLayoutParams();
            // In translation mode the view is moved by translation and its layout params change
            // only when the size differs.
            if (translationMode) {
              pluginContainer.setTranslationX(positionX);
              pluginContainer.setTranslationY(positionY);
              if ((lp.width != width) || (lp.height != height))
              {
                lp.width = width;
                lp.height = height;
                pluginContainer.setLayoutParams(lp);
              }
            } else if ((lp instanceof AbsoluteLayout.LayoutParams)) {
              AbsoluteLayout.LayoutParams alp = (AbsoluteLayout.LayoutParams)lp;
              alp.x = positionX;
              alp.y = positionY;
              alp.width = width;
              alp.height = height;
              pluginContainer.setLayoutParams(alp);
            }
          }
          bridge.sendEvent("updateGeometry", bundle);
        }
        else
        {
          // Mode 1 sends coordinates relative to the current scroll; positionY 500 with scrollY
          // 200 sends 300.
          bundle.putInt("x", positionX - currentScrollX);
          bundle.putInt("y", positionY - currentScrollY);
          bridge.sendEvent("updateBounds", bundle);
        }
      }
    }
  }
  
  /**
   * textureWidth and textureHeight start at 0, so the first call with a nonzero display size
   * always informs native code.
   */
  public final void updateTextureSize()
  {
    Bundle bundle = new Bundle();
    Context context = null;
    if (managerRef.get() != null) {
      context = ((TTPluginManager)managerRef.get()).getContext2();
    }
    if (context == null) {
      return;
    }
    int w = context.getResources().getDisplayMetrics().widthPixels;
    int h = context.getResources().getDisplayMetrics().heightPixels;
    if (reportBuilder != null) {
      // Flag 2 is raised when the display reports an empty size.
      reportBuilder.reportFlag(2, (w <= 0) || (h <= 0));
    }
    if ((w != textureWidth) || (h != textureHeight))
    {
      textureWidth = w;
      textureHeight = h;
      bundle.putInt("width", w);
      bundle.putInt("height", textureHeight);
      inform("updateTextureSize", bundle);
    }
  }
  
  @Override
  public final boolean dispatchKeyEvent(KeyEvent event)
  {
    return (pluginContainer != null) && (pluginContainer.dispatchKeyEvent(event));
  }
  
  @Override
  public final boolean dispatchTouchEvent(MotionEvent event)
  {
    if (pluginContainer == null) {
      return false;
    }
    // Works on a copy so the inverse transform does not change the caller's event.
    MotionEvent dup = MotionEvent.obtain(event);
    if ((hostMode == 2) && (transformMatrix != null))
    {
      Matrix inverse = new Matrix();
      // The inverse matrix maps page coordinates into the container's own space.
      transformMatrix.invert(inverse);
      dup.transform(inverse);
    }
    boolean handled = pluginContainer.dispatchTouchEventSuper(dup);
    // Action 2 is ACTION_MOVE. The native side is told only once per gesture, on the first move
    // the container does not handle. touchStartPending is set again on ACTION_UP or ACTION_CANCEL.
    if (touchStartPending && !handled && (event.getActionMasked() == 2))
    {
      touchStartPending = false;
      long nativePtr = this.nativePtr;
      if (!AssertionDefaults.$assertionsOff) {
        if (nativePtr == 0L) {
          throw new AssertionError();
        }
      }
      
      TT_N.VJZ(42, nativePtr, false);
    }
    
    // Action 0 is ACTION_DOWN; the container counts as touched only when it took the down event.
    if (handled && event.getActionMasked() == 0)
    {
      pluginContainer.touched = true;
    }
    
    // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, which end the gesture.
    if ((event.getActionMasked() == 1) || (event.getActionMasked() == 3))
    {
      touchStartPending = true;
      pluginContainer.touched = false;
    }
    // Once a container exists, every event is reported as consumed, whether or not the container
    // handled it.
    return true;
  }
  
  /**
   * Makes this the manager's current host, then replays the touch events queued in the manager,
   * oldest first, until the queue is empty; without a container or manager the queue stays
   * untouched.
   */
  public final void handleCachedEvent()
  {
    if (pluginContainer == null) {
      return;
    }
    if (managerRef.get() == null) {
      return;
    }
    TTPluginManager manager = (TTPluginManager)managerRef.get();
    manager.pluginHost = this;
    while (!((ArrayDeque)manager.pendingTasks).isEmpty()) {
      dispatchTouchEvent((MotionEvent)((ArrayDeque)manager.pendingTasks).poll());
    }
  }
  
  /**
   * Wraps the string under "info" and sends it to the plugin under the given event name; nothing
   * happens without a bridge.
   */
  public final void handleMessage(String eventName, String data)
  {
    if (bridge != null)
    {
      Bundle payload = new Bundle();
      payload.putString("info", data);
      bridge.sendEvent(eventName, payload);
    }
  }
  
  /**
   * Names are matched ignoring case; data of the wrong type falls through and is ignored.
   */
  @Override
  public final void inform(String actionName, Object data)
  {
    if (nativePtr == 0L) {
      return;
    }
    if ("updateTextureSize".equalsIgnoreCase(actionName)) {
      if ((data instanceof Bundle))
      {
        Bundle bundle = (Bundle)data;
        int w = bundle.getInt("width");
        int h = bundle.getInt("height");
        long nativePtr = this.nativePtr;
        if (!AssertionDefaults.$assertionsOff) {
          if (nativePtr == 0L) {
            throw new AssertionError();
          }
        }
        TT_N.VIIJ(15, w, h, nativePtr);
        return;
      }
    }
    if ("setTransformMatrix".equalsIgnoreCase(actionName)) {
      if ((data instanceof Matrix))
      {
        Matrix matrix = (Matrix)data;
        float[] values = new float[9];
        // getValues fills the 3x3 matrix in row-major order, nine values in all.
        matrix.getValues(values);
        long nativePtr = this.nativePtr;
        if (!AssertionDefaults.$assertionsOff) {
          if (nativePtr == 0L) {
            throw new AssertionError();
          }
        }
        TT_N.VJO(97, nativePtr, values);
        return;
      }
    }
    if ("setSurfaceRotation".equalsIgnoreCase(actionName)) {
      if ((data instanceof Integer))
      {
        int rotation = ((Integer)data).intValue();
        long nativePtr = this.nativePtr;
        if (!AssertionDefaults.$assertionsOff) {
          if (nativePtr == 0L) {
            throw new AssertionError();
          }
        }
        TT_N.VIJ(57, rotation, nativePtr);
        return;
      }
    }
    if ("setBussness".equalsIgnoreCase(actionName)) {
      if ((data instanceof String))
      {
        // Kept only for the report that destroy writes.
        business = ((String)data);
        return;
      }
    }
    if ("setExtraData".equalsIgnoreCase(actionName)) {
      if ((data instanceof String)) {
        // Parsed into the report only when destroy runs.
        extraData = ((String)data);
      }
    }
  }
  
  /**
   * Asks the plugin and caches its answer for the report; without a bridge the answer is false.
   */
  public final boolean needKeepPlugin()
  {
    boolean keep = bridge != null ? bridge.sendEvent("needKeepPlugin", null) : false;
    keepPlugin = keep;
    return keep;
  }
  
  /**
   * Names are matched ignoring case, and numeric fields are returned as strings; unknown names, or
   * a missing manager, give null.
   */
  @Override
  public final Object query(String queryName)
  {
    Object result = null;
    if (queryName.equalsIgnoreCase("context"))
    {
      if (managerRef.get() != null) {
        result = ((TTPluginManager)managerRef.get()).getContext2();
      }
    } else if (queryName.equalsIgnoreCase("containerView"))
    {
      if (managerRef.get() != null) {
        result = ((TTPluginManager)managerRef.get()).getContainerView();
      }
    } else if (queryName.equalsIgnoreCase("surface")) {
      result = surface;
    } else if (queryName.equalsIgnoreCase("surfaceTexture")) {
      result = surfaceTexture;
    } else if (queryName.equalsIgnoreCase("pageUrl")) {
      result = pageUrl;
    } else if (queryName.equalsIgnoreCase("pageTitle")) {
      result = pageTitle;
    } else if (queryName.equalsIgnoreCase("container")) {
      result = pluginContainer;
    } else if (queryName.equalsIgnoreCase("attributes")) {
      result = attributes;
    } else if (queryName.equalsIgnoreCase("viewID")) {
      result = Integer.toString(viewId);
    } else if (queryName.equalsIgnoreCase("preRequestId")) {
      result = Integer.toString(preRequestId);
    } else if (queryName.equalsIgnoreCase("preCreateState")) {
      result = Integer.toString(preCreateState);
    } else if (queryName.equalsIgnoreCase("preCreateFlag")) {
      result = preCreateFlag;
    }
    String.valueOf(result);
    return result;
  }
  
  /**
   * If the plugin accepts the surface through "setSurface", the container leaves drawing to the
   * plugin; otherwise the container keeps the surface and redraws itself.
   */
  public final void setSurface(Surface surface, SurfaceTexture texture)
  {
    this.surface = surface;
    this.surfaceTexture = texture;
    boolean sent = false;
    // Before the first layout the width is -1, so the buffer size is applied later, when
    // updateGeometry sees the resize.
    if ((surfaceTexture != null) && (width > 0) && (height > 0)) {
      surfaceTexture.setDefaultBufferSize(width, height);
    }
    if (bridge != null)
    {
      Bundle payload = new Bundle();
      payload.putParcelable("surface", this.surface);
      String.valueOf(this.surface);
      Log2.log("TTPluginHost");
      sent = bridge.sendEvent("setSurface", payload);
    }
    if (pluginContainer != null) {
      if (sent)
      {
        pluginContainer.surface = null;
        pluginContainer.drawEnabled = true;
      }
      else
      {
        pluginContainer.surface = this.surface;
        pluginContainer.drawEnabled = true;
        if (surface != null) {
          pluginContainer.invalidate();
        }
      }
    }
    if (reportBuilder != null)
    {
      // Flag 0 is raised when no texture was supplied.
      reportBuilder.reportFlag(0, surfaceTexture == null);
      reportBuilder.putValue(Boolean.valueOf(sent), "use_surface_byplugin", 1);
    }
  }
  
  /**
   * When preCreate is true, a string built from name and value replaces preCreateFlag and nothing
   * is sent; otherwise the pair goes to the plugin.
   */
  public final void updateAttribute(String name, String value, boolean preCreate)
  {
    if (preCreate)
    {
      preCreateFlag = androidx.compose.ui.graphics.vector.a_2.p("{\"", name, "\":\"", value, "\"}");
      Log2.log("TTPluginHost");
      return;
    }
    if (bridge != null)
    {
      Bundle payload = new Bundle();
      payload.putString("name", name);
      payload.putString("value", value);
      bridge.sendEvent("updateAttribute", payload);
    }
  }
  
  /**
   * Stores only the new JSON, which query returns under "attributes"; the plugin is not notified.
   */
  public final void updateAttributes(String json)
  {
    attributes = json;
  }
  
  /**
   * A state of 0 is only recorded; a positive state is also sent to the plugin when a bridge
   * exists.
   */
  public final void updatePreCreateState(int status)
  {
    preCreateState = status;
    if (status > 0) {
      if (bridge != null)
      {
        Bundle payload = new Bundle();
        payload.putInt("state", status);
        bridge.sendEvent("updatePreCreate", payload);
      }
    }
  }
  
  @Override
  public final boolean onInterceptTouch(MotionEvent event)
  {
    return TouchHandler.handleTouchEvent(this, event);
  }
  
  @Override
  public final void onEvent(String eventName, Bundle data)
  {
    if (managerRef.get() == null) {
      return;
    }
    if (eventName.equals("updateTransform"))
    {
      float[] matrix = data.getFloatArray("matrix");
      // Only a full 3x3 matrix is accepted; arrays of any other length are ignored.
      if (matrix.length == 9)
      {
        if (transformMatrix == null) {
          transformMatrix = new Matrix();
        }
        transformMatrix.setValues(matrix);
      }
    } else
    {
      float t;
      if (eventName.equals("updateBounds"))
      {
        float l = data.getFloat("x");
        t = data.getFloat("y");
        float w = data.getFloat("width");
        float h = data.getFloat("height");
        // Bounds are only stored here; they take effect at the next updateGeometry.
        rawX = l;
        rawY = t;
        rawWidth = w;
        rawHeight = h;
      } else
      {
        if (eventName.equals("updateOffset"))
        {
          float scrollX = data.getFloat("x");
          float scrollY = data.getFloat("y");
          if ((scrollX != scrollBaseX) || (scrollY != scrollBaseY))
          {
            scrollBaseX = scrollX;
            scrollBaseY = scrollY;
          }
        }
        else
        {
          if (eventName.equals("geometryShouldBeUpdated"))
          {
            updateGeometry();
            return;
          }
          if (eventName.equals("updateContainerScroll")) {
            // Only mode 1 recomputes on container scroll, since the bounds it sends depend on the
            // current scroll.
            if (hostMode == 1) {
              updateGeometry();
            }
          }
        }
      }
    }
  }
  
  @Override
  public final void reportError(int code, int level, String message)
  {
    // Errors are dropped until updateGeometry has set a size.
    if ((width == -1 ) || (height == -1 )) {
      return;
    }
    // Errors with level 0 or below, or those arriving with no bridge, are dropped.
    if ((bridge != null) && (level > 0))
    {
      BridgeEventDispatcher.dispatchErrorEvent(bridge, "reportExcpInfo", code, level, message, hostMode);
      return;
    }
  }
  
  @Override
  public final void reportDetail(String info)
  {
    // The detail goes out twice: once as a plugin detail report, and once as an event through the
    // bridge.
    BridgeEventDispatcher.reportPluginDetail(info);
    BridgeEventDispatcher.dispatchInfoEvent(bridge, "reportDetail", "wellenex_ttplugin_detail", info);
  }
}
