package io.mirozo.app.home.setting.personalization;

/** Generated activity injector. */
public interface SkillsActivity_GeneratedInjector {
  void injectSkillsActivity(SkillsActivity skillsActivity);
}
