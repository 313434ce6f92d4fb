/*
 * Carries a skill's fields from the launch intent to the detail screen composables.
 */
package io.mirozo.app.home.setting.personalization

data class SkillDisplayData(
    val id: String,
    val name: String,
    val description: String,
    val enabled: Boolean,
    val version: String,
    val license: String,
    val fileToken: String
)
