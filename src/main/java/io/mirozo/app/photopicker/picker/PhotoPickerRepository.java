/*
 * Loads albums and photos through Kotlin coroutine continuations; loadPhotos accepts a null
 * albumId.
 */
package io.mirozo.app.photopicker.picker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface PhotoPickerRepository {
  @Nullable
  Object loadAlbums(@NonNull Continuation continuation);

  @Nullable
  Object loadPhotos(@Nullable String albumId,
      @NonNull Continuation continuation);
}
