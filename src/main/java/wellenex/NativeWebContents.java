/*
 * Creates a native counterpart for a WebContents through a JNI call and keeps the returned
 * pointer. dispose passes a code to the native side only once. The assertion checks never fire
 * because both assertion flags are true.
 */
package wellenex;

import TT_J.TT_N;

import org.chromium.content_public.browser.WebContents;

public final class NativeWebContents {
    final static boolean assertionsOff = true;
    public boolean disposed;
    public long nativePtr;

    public NativeWebContents(WebContents webContents) {
        if (!assertionsOff && webContents == null) {
            throw new AssertionError();
        }
        if (!assertionsOff && webContents.A()) {
            throw new AssertionError();
        }
        if (!JniChecks.assertionsOff && webContents == null) {
            throw new AssertionError("Parameter \"webContents\" was null. Add @Nullable to it?");
        }
        this.nativePtr = TT_N.JO(0x3, webContents);
    }

    /**
     * Passes the given code (below 12) to the native side; only the first call has an effect.
     */
    public final void dispose(int i) {
        if (!assertionsOff && i >= 12) {
            throw new AssertionError();
        }
        // The flag is set before the native call, so a second call, including one made during that
        // call, does nothing. The pointer itself is not cleared.
        if (!this.disposed) {
            this.disposed = true;
            final long l = this.nativePtr;
            if (!JniChecks.assertionsOff && l == 0) {
                throw new AssertionError();
            }
            TT_N.VIJ(0x13, i, l);
        }
    }
}
