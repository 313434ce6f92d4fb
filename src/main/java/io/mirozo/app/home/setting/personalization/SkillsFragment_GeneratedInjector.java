package io.mirozo.app.home.setting.personalization;

/** Generated fragment injector. */
public interface SkillsFragment_GeneratedInjector {
  void injectSkillsFragment(SkillsFragment skillsFragment);
}
