/*
 * Dagger factory for TemplateViewModel: get takes a TemplateRepository from the provider and
 * passes it to newInstance, which calls the constructor, while create wraps a provider in a new
 * factory.
 */
package io.mirozo.app.home.task.templates;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.task.templates.data.TemplateRepository;

public final class TemplateViewModel_Factory implements Factory<TemplateViewModel> {
  private final Provider<TemplateRepository> templateRepositoryProvider;

  public TemplateViewModel_Factory(Provider<TemplateRepository> templateRepositoryProvider) {
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  @Override
  public TemplateViewModel get() {
    // The provider is asked on each get and a new view model is constructed each time.
    return newInstance(templateRepositoryProvider.get());
  }

  public static TemplateViewModel_Factory create(
      Provider<TemplateRepository> templateRepositoryProvider) {
    return new TemplateViewModel_Factory(templateRepositoryProvider);
  }

  public static TemplateViewModel newInstance(TemplateRepository templateRepository) {
    return new TemplateViewModel(templateRepository);
  }
}
