/*
 * Runnable that calls TT_N.VJ with the constant 25 and a stored native handle. When
 * NativeObjectOwner.assertionsOff is false, a zero handle fails an assertion first.
 */
package wellenex;

import TT_J.TT_N;

public final class NativeCallRunnable implements Runnable {
   public final long nativeHandle;

   public NativeCallRunnable(long nativeHandle) {
      this.nativeHandle = nativeHandle;
   }

   @Override
   public final void run() {
      long nativeHandle = this.nativeHandle;
      if (!NativeObjectOwner.assertionsOff && nativeHandle == 0L) {
         throw new AssertionError();
      } else {
         TT_N.VJ(25, nativeHandle);
      }
   }
}
