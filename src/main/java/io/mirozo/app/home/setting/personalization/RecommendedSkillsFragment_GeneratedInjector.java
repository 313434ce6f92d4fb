/*
 * Declares one method that takes a RecommendedSkillsFragment instance to inject into.
 */
package io.mirozo.app.home.setting.personalization;

/** Generated fragment injector. */
public interface RecommendedSkillsFragment_GeneratedInjector {
  void injectRecommendedSkillsFragment(RecommendedSkillsFragment recommendedSkillsFragment);
}
