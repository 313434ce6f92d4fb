package io.mirozo.app.home.setting.personalization;

/** Generated activity injector. */
public interface SkillDetailActivity_GeneratedInjector {
  /**
   * Hilt calls this to fill the activity's injected fields.
   */
  void injectSkillDetailActivity(SkillDetailActivity skillDetailActivity);
}
