/*
 * Connects the platform zoom buttons to an AwContents. Showing the controls refreshes them through
 * the helper, and each press asks the native side to scale by a fixed step.
 */
package wellenex;

import TT_J.TT_N;

import android.widget.ZoomButtonsController;

import org.chromium.android_webview.AwContents;

public final class ZoomListener implements ZoomButtonsController.OnZoomListener {
    public final ZoomButtonsController zoomController;
    public final ZoomControlsHelper helper;

    public ZoomListener(ZoomControlsHelper helper, ZoomButtonsController zoomButtonsController) {
        this.helper = helper;
        this.zoomController = zoomButtonsController;
    }

    @Override // android.widget.ZoomButtonsController.OnZoomListener
    public final void onVisibilityChanged(boolean z) {
        // Only a change to visible makes the zoom controls view visible and updates it. A hide
        // event does nothing.
        if (z) {
            this.zoomController.getZoomControls().setVisibility(0);
            this.helper.updateZoomControls();
        }
    }

    @Override // android.widget.ZoomButtonsController.OnZoomListener
    public final void onZoom(boolean zoomIn) {
        if (zoomIn) {
            AwContents contents = this.helper.awContents;
            // Zoom in goes ahead only when a(1) is false and p0 exceeds n0 by more than 0.007. It
            // then calls VFJ with factor 1.25 and the native pointer b, asserted nonzero.
            if (!contents.a(1) && contents.p0 - contents.n0 > 0.007F && !contents.a(1)) {
                long nativePtr = contents.b;
                assert nativePtr != 0L;
                TT_N.VFJ(1, 1.25F, nativePtr);
                return;
            }
        } else {
            AwContents contents = this.helper.awContents;
            // Zoom out mirrors the zoom-in branch using n0 minus o0 and factor 0.8, the reciprocal
            // of 1.25 (1.25 × 0.8 = 1).
            if (!contents.a(1) && contents.n0 - contents.o0 > 0.007F && !contents.a(1)) {
                long nativePtr = contents.b;
                assert nativePtr != 0L;
                TT_N.VFJ(1, 0.8F, nativePtr);
            }
        }
    }
}
