/*
 * Adapts a file chooser ValueCallback to a FileChooserListener: the received Uri is passed on as a
 * one-element string array, or as null when no Uri arrived.
 */
package com.android.webview.chromium;

import android.net.Uri;
import android.webkit.ValueCallback;

import wellenex.FileChooserListener;

public final class FileChooserResultCallback implements ValueCallback {
   public boolean resultCalled = false;
   public final FileChooserListener callback;

   public FileChooserResultCallback(FileChooserListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onReceiveValue(Object value) {
      Uri result = (Uri)value;
      // A second delivery throws, so each chooser result reaches the listener at most once.
      if (this.resultCalled) {
         throw new IllegalStateException("showFileChooser result was already called");
      } else {
         this.resultCalled = true;
         this.callback.onResult(result == null ? null : new String[]{result.toString()});
      }
   }
}
