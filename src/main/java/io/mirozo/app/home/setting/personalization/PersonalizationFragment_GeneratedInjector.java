package io.mirozo.app.home.setting.personalization;

/**
 * The fragment component implements this interface, and Hilt_PersonalizationFragment casts its component to it to
 * inject fields.
 */
public interface PersonalizationFragment_GeneratedInjector {
  void injectPersonalizationFragment(PersonalizationFragment personalizationFragment);
}
