/*
 * Routes two activity-result callbacks of ImagePickerActivity through one class. Index 0 forwards
 * an ActivityResult to onPickResult, and every other index unboxes the result as a Boolean for
 * onPermissionResult.
 */
package io.mirozo.app.home.notes;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ImagePickerResultCallback implements ActivityResultCallback {
  public final ImagePickerActivity activity;

  public final int index;

  public ImagePickerResultCallback(ImagePickerActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override  // androidx.activity.result.ActivityResultCallback
  public final void onActivityResult(Object result) {
    switch(this.index) {
      case 0: {
        ImagePickerActivity.onPickResult(this.activity, ((ActivityResult)result));
        return;
      }
      default: {
        // A null result would throw NullPointerException on unboxing, and a non-Boolean one would
        // throw ClassCastException.
        ImagePickerActivity.onPermissionResult(this.activity, ((Boolean)result).booleanValue());
        return;
      }
    }
  }
}
