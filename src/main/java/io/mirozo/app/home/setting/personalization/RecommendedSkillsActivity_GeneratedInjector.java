/*
 * Declares one method that takes a RecommendedSkillsActivity instance to inject into.
 */
package io.mirozo.app.home.setting.personalization;

/** Generated activity injector. */
public interface RecommendedSkillsActivity_GeneratedInjector {
  void injectRecommendedSkillsActivity(RecommendedSkillsActivity recommendedSkillsActivity);
}
