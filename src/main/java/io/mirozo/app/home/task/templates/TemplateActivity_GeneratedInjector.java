/*
 * Contract Hilt_TemplateActivity.inject casts its component to, for injecting TemplateActivity.
 */
package io.mirozo.app.home.task.templates;

public interface TemplateActivity_GeneratedInjector {
  void injectTemplateActivity(TemplateActivity templateActivity);
}
