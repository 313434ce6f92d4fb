/*
 * Holds one shared TemplateViewModelKeyFactory in INSTANCE, created when this holder class is
 * first initialized.
 */
package io.mirozo.app.home.task.templates;

final class TemplateViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final TemplateViewModelKeyFactory INSTANCE = new TemplateViewModelKeyFactory();

  private TemplateViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
