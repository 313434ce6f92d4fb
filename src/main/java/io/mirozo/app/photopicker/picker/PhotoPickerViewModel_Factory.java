/*
 * Dagger factory that builds a PhotoPickerViewModel from the repository its provider yields;
 * create wraps a provider and newInstance builds directly from a repository.
 */
package io.mirozo.app.photopicker.picker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoPickerViewModel_Factory implements Factory<PhotoPickerViewModel> {
  private final Provider<PhotoPickerRepository> repositoryProvider;

  public PhotoPickerViewModel_Factory(Provider<PhotoPickerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoPickerViewModel get() {
    // Asks the provider on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static PhotoPickerViewModel_Factory create(
      Provider<PhotoPickerRepository> repositoryProvider) {
    return new PhotoPickerViewModel_Factory(repositoryProvider);
  }

  public static PhotoPickerViewModel newInstance(PhotoPickerRepository repository) {
    return new PhotoPickerViewModel(repository);
  }
}
