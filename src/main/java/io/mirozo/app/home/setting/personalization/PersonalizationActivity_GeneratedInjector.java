package io.mirozo.app.home.setting.personalization;

/**
 * The activity component implements this interface, and Hilt_PersonalizationActivity casts its component to it to
 * inject fields.
 */
public interface PersonalizationActivity_GeneratedInjector {
  void injectPersonalizationActivity(PersonalizationActivity personalizationActivity);
}
