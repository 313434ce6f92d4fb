/*
 * The activity's generated component is cast to this type to inject the activity.
 */
package io.mirozo.app.photopicker.picker;

public interface PhotoPickerInjector {
  void injectPhotoPickerActivity(PhotoPickerActivity photoPickerActivity);
}
