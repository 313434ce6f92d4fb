/*
 * A FrameLayout that draws its children onto an external Surface when one is set and valid.
 * Without a usable surface, it draws on its own canvas only when drawEnabled is set. Draw and
 * touch anomalies are counted and sent as numbered counters to a weakly referenced listener.
 * Attach, detach and first-draw times are stored as durations relative to that listener's
 * timestamp. dispatchTouchEvent returns false without dispatching to children, and
 * dispatchTouchEventSuper exposes the normal dispatch path.
 */
package wellenex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class PluginContainer extends FrameLayout {
    public Surface surface;
    /**
     * Set by every dispatchTouchEvent call and not reset within this class.
     */
    public boolean touched;
    public boolean drawEnabled = false;
    /**
     * Registered with the view tree observer on construction and on attach, and removed on detach.
     */
    public final ViewPreDrawListener preDrawListener = new ViewPreDrawListener(this);
    /**
     * Each of these counters rises by one per event and is reported right after: touches 100,
     * focus 101, childless draws 200, draw errors 201, invalid surface 204.
     */
    public int touchCount = 0;
    public int focusCount = 0;
    public int childlessDrawCount = 0;
    public int drawErrorCount = 0;
    public int invalidSurfaceCount = 0;
    /**
     * -1 means no draw has been recorded yet.
     */
    public long firstDrawTime = -1;
    public long firstTouchTime = -1;
    /**
     * Held weakly so that the container does not keep the listener alive; if it is unset or
     * collected, reports and timings are skipped.
     */
    public WeakReference listenerRef = null;

    public PluginContainer(Context context) {
        super(context);
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            // Removing before adding keeps the listener from being registered twice.
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            viewTreeObserver.addOnPreDrawListener(this.preDrawListener);
        }
        this.touchCount = 0;
        this.focusCount = 0;
        this.childlessDrawCount = 0;
        this.drawErrorCount = 0;
        this.invalidSurfaceCount = 0;
        this.firstDrawTime = -1L;
        this.firstTouchTime = -1L;
        this.listenerRef = null;
    }

    /**
     * Sends the code and the count as a decimal string to the listener, which is cast to
     * ReportBuilder.
     */
    public final void reportCounter(int i, int i2) {
        WeakReference weakReference = this.listenerRef;
        if (weakReference != null && weakReference.get() != null) {
            ReportSink reportSink = (ReportBuilder) (PluginListener) this.listenerRef.get();
            reportSink.report(i, Integer.toString(i2));
        }
    }

    // Children are drawn into the external surface while it is valid.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        Surface surface;
        boolean z = getChildCount() > 0;
        Surface surface2 = this.surface;
        // i is 1 only when a surface is set and valid.
        int i = (surface2 == null || !surface2.isValid()) ? 0 : 1;
        if (z && i != 0) {
            Canvas lockCanvas = null;
            try {
                lockCanvas = this.surface.lockCanvas(null);
                // Clears the surface to transparent first, so each frame starts empty rather than
                // with whatever the locked buffer held.
                lockCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                super.dispatchDraw(lockCanvas);
                this.surface.unlockCanvasAndPost(lockCanvas);
                // Returning here skips the view's own canvas, so the children appear only on the
                // surface.
                return;
            } catch (Exception e) {
                // Unlocks the canvas after a failure so that the surface is not left locked.
                if (lockCanvas != null) {
                    try {
                        this.surface.unlockCanvasAndPost(lockCanvas);
                    } catch (Exception e2) {
                        // The canvas was already unlocked or the surface was released.
                    }
                }
                Log2.logError("TTPluginContainer");
                this.drawErrorCount++;
                reportCounter(201, this.drawErrorCount);
                return;
            }
        }
        // A valid surface with no children reports 200. Otherwise, a surface that is set but
        // invalid reports 204, whether or not there are children.
        if (!z && i != 0) {
            int i2 = this.childlessDrawCount + 1;
            this.childlessDrawCount = i2;
            reportCounter(200, i2);
        } else if ((surface = this.surface) != null && !surface.isValid()) {
            int i3 = this.invalidSurfaceCount + 1;
            this.invalidSurfaceCount = i3;
            reportCounter(204, i3);
        }
        // Fallback drawing happens only when drawEnabled is set. The first such draw is timed
        // once, because the start value of -1 passes the <= 0 check.
        if (this.drawEnabled) {
            super.dispatchDraw(canvas);
            if (this.firstDrawTime <= 0) {
                long currentTimeMillis = System.currentTimeMillis();
                this.firstDrawTime = currentTimeMillis;
                recordTiming(currentTimeMillis, "dur_first_dispatchdraw");
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Surface surface;
        // Counters change only without a usable surface: no children reports 100, while children
        // plus this view holding focus reports 101.
        if (getChildCount() <= 0 || (surface = this.surface) == null || !surface.isValid()) {
            if (getChildCount() == 0) {
                int i = this.touchCount + 1;
                this.touchCount = i;
                reportCounter(100, i);
            } else if (hasFocusable() && findFocus() == this) {
                int i2 = this.focusCount + 1;
                this.focusCount = i2;
                reportCounter(101, i2);
            }
        }
        this.touched = true;
        return false;
    }

    public final boolean dispatchTouchEventSuper(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration repeats with the observer that is current at attach time, removing first so
        // the listener is never added twice.
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            viewTreeObserver.addOnPreDrawListener(this.preDrawListener);
        }
        recordTiming(System.currentTimeMillis(), "dur_attached_window");
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters before the superclass detaches, then records the detach time.
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
        }
        super.onDetachedFromWindow();
        recordTiming(System.currentTimeMillis(), "dur_deattached_window");
    }

    // Stores the time elapsed since the listener's timestamp, or -1 if unknown.
    public final void recordTiming(long j, String str) {
        WeakReference weakReference = this.listenerRef;
        if (weakReference != null && weakReference.get() != null) {
            ReportBuilder reportBuilder = (ReportBuilder) (PluginListener) this.listenerRef.get();
            ReportData reportData = reportBuilder.data;
            if (reportData != null) {
                long j2 = reportBuilder.timestamp;
                // Example: timestamp 1000 and j 1250 store 250, while timestamp 0 or j 900 store
                // -1.
                reportData.durations.put(str, Long.valueOf((j2 <= 0 || j < j2) ? -1L : j - j2));
            }
        }
    }
}
