/*
 * Reacts to capture-session state changes for a Camera2VideoCapture owner. On configuration it
 * stores the session and starts the given request repeating with a CaptureResultCallback. It then
 * sets the owner's state to 2 and, inside a synchronized block, calls native code when the owner's
 * stored pointer is nonzero. A configuration failure sets state 3, clears the session and reports
 * an error. On close, only the session reference is cleared.
 */
package wellenex;

import TT_J.TT_N;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Looper;

import org.chromium.media.VideoCapture;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
  private static final boolean assertionsOff = true;
  public final CaptureRequest request;
  public final Camera2VideoCapture owner;

  public CameraSessionCallback(final Camera2VideoCapture owner, final CaptureRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void onClosed(final CameraCaptureSession session) {
    // When enabled, this check requires each callback to run on the thread of the owner's handler
    // looper.
    if (!assertionsOff) {
      if (this.owner.handler.getLooper() != Looper.myLooper()) throw new AssertionError("called on wrong thread");
    }
    this.owner.session = null;
  }

  @Override
  public final void onConfigureFailed(final CameraCaptureSession session) {
    if (!assertionsOff) {
      if (this.owner.handler.getLooper() != Looper.myLooper()) throw new AssertionError("called on wrong thread");
    }
    // The state change comes before the session is cleared and the error is reported.
    this.owner.changeState(3);
    this.owner.session = null;
    Camera2VideoCapture capture = this.owner;
    capture.notifyError(70, "Camera session configuration error");
  }

  @Override
  public final void onConfigured(final CameraCaptureSession session) {
    if (!assertionsOff) {
      if (this.owner.handler.getLooper() != Looper.myLooper()) throw new AssertionError("called on wrong thread");
    }
    this.owner.session = session;
    try {
      // The session is stored before the request starts, so it remains set even if the call below
      // fails.
      session.setRepeatingRequest(this.request, new CaptureResultCallback(this), null /* handler */);
    } catch (CameraAccessException | SecurityException | IllegalStateException | IllegalArgumentException e) {
      // On any of the listed exceptions the failure is logged and the method returns. The state
      // stays unchanged and native code is not called.
      Log2.log("VideoCapture");
      return;
    }
    this.owner.changeState(2);
    VideoCapture capture = this.owner;
    synchronized (capture.f) {
      long nativePointer = capture.e;
      // A zero pointer skips the native call; the nested assertion repeats the same test.
      if (nativePointer != 0) {
        if (!VideoCaptureFlags.assertionsOff) {
          if (nativePointer == 0) throw new AssertionError();
        }
        TT_N.VJ(162, nativePointer);
      }
    }
  }
}
