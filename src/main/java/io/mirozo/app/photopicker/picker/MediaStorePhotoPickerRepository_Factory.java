/*
 * Dagger factory that builds a MediaStorePhotoPickerRepository from the Context its provider
 * yields. get asks the provider again on each call and returns a fresh repository, and the static
 * create and newInstance methods wrap a provider or build directly from a Context.
 */
package io.mirozo.app.photopicker.picker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaStorePhotoPickerRepository_Factory implements Factory<MediaStorePhotoPickerRepository> {
  private final Provider<Context> contextProvider;

  public MediaStorePhotoPickerRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaStorePhotoPickerRepository get() {
    return newInstance(contextProvider.get());
  }

  public static MediaStorePhotoPickerRepository_Factory create(Provider<Context> contextProvider) {
    return new MediaStorePhotoPickerRepository_Factory(contextProvider);
  }

  public static MediaStorePhotoPickerRepository newInstance(Context context) {
    return new MediaStorePhotoPickerRepository(context);
  }
}
