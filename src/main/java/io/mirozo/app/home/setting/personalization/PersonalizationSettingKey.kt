/*
 * Identifies which personalization switch an updateSetting call changes.
 */
package io.mirozo.app.home.setting.personalization

enum class PersonalizationSettingKey {
  CORE_MEMORY,
  CHAT_HISTORY,
  SYSTEM_DAILY,
  AI_REVISE,
}
