package io.mirozo.app.home.setting.personalization;

/** Generated activity injector. */
public interface SkillWriteActivity_GeneratedInjector {
  void injectSkillWriteActivity(SkillWriteActivity skillWriteActivity);
}
