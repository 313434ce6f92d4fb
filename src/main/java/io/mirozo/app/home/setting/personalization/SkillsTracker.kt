/*
 * Stateless helper that turns Skills and recommended-skills screen actions into analytics events
 * through MiroZoAppLog.onEvent. Each call builds a small map keyed by snake_case strings and sends
 * it right away. Nothing is stored between calls, and no call order is enforced, so the caller
 * decides when an event fires. Page clicks are keyed by a SkillsPageClick constant and can carry a
 * skill id when one applies.
 */
package io.mirozo.app.home.setting.personalization

import io.mirozo.app.applogapi.MiroZoAppLog

/**
 * Tracking tool for Skills page events under personalization settings.
 */
object SkillsTracker {

    /**
     * The value string, not the constant name, goes out as the "click" parameter, so renaming a
     * value changes the logged data even if call sites stay the same.
     */
    enum class SkillsPageClick(val value: String) {
        UPLOAD("upload"),
        RECOMMENDED("recommended"),
        SKILL_TOGGLE("skill_toggle"),
        SKILL_DETAIL("skill_detail"),
        SKILL_DELETE("skill_delete"),
        SKILL_REPLACE("skill_replace"),
    }

    /**
     * Each method sends one fixed event name to MiroZoAppLog.onEvent. Parameter values go out as
     * given, with no trimming or validation here.
     */
    fun skillsPageView(skillCount: Int) {
        MiroZoAppLog.onEvent("axon_mobile_skills_page_view", mapOf("skill_count" to skillCount))
    }

    fun skillsPageClick(click: SkillsPageClick, skillId: String? = null) {
        // The map is mutable and typed Any so the optional id can be added after creation. For
        // example, skillsPageClick(SKILL_DELETE, "s1") sends {"click": "skill_delete", "skill_id":
        // "s1"}. With a null id, only the click key is sent.
        val params = mutableMapOf<String, Any>("click" to click.value)
        skillId?.let { params["skill_id"] = it }
        MiroZoAppLog.onEvent("axon_mobile_skills_page_click", params)
    }

    /**
     * The size goes out as a Long under file_size, and no unit is applied here.
     */
    fun skillUploadStart(fileSize: Long) {
        MiroZoAppLog.onEvent("axon_mobile_skill_upload_start", mapOf("file_size" to fileSize))
    }

    fun skillUploadSuccess(skillId: String, skillName: String) {
        MiroZoAppLog.onEvent("axon_mobile_skill_upload_success", mapOf(
            "skill_id" to skillId,
            "skill_name" to skillName,
        ))
    }

    fun skillUploadFailed(errorMsg: String) {
        MiroZoAppLog.onEvent("axon_mobile_skill_upload_failed", mapOf("error_msg" to errorMsg))
    }

    /**
     * A single event covers both directions, and the enabled flag tells them apart.
     */
    fun skillToggle(skillId: String, enabled: Boolean) {
        MiroZoAppLog.onEvent("axon_mobile_skill_toggle", mapOf(
            "skill_id" to skillId,
            "enabled" to enabled,
        ))
    }

    fun skillDeleteSuccess(skillId: String) {
        MiroZoAppLog.onEvent("axon_mobile_skill_delete_success", mapOf("skill_id" to skillId))
    }

    fun skillShare(skillId: String) {
        MiroZoAppLog.onEvent("axon_mobile_skill_share", mapOf("skill_id" to skillId))
    }

    /**
     * The whole URL string is logged as passed in.
     */
    fun skillImportFromGithub(url: String) {
        MiroZoAppLog.onEvent("axon_mobile_skill_import_from_github", mapOf("url" to url))
    }

    fun skillAddToProject(skillId: String, spaceId: String) {
        MiroZoAppLog.onEvent("axon_mobile_skill_add_to_project", mapOf(
            "skill_id" to skillId,
            "space_id" to spaceId,
        ))
    }

    fun recommendedSkillsPageView(skillCount: Int) {
        MiroZoAppLog.onEvent("axon_mobile_recommended_skills_page_view", mapOf("skill_count" to skillCount))
    }

    fun recommendedSkillAddClick(skillId: String, skillName: String) {
        MiroZoAppLog.onEvent("axon_mobile_recommended_skill_add_click", mapOf(
            "skill_id" to skillId,
            "skill_name" to skillName,
        ))
    }

    fun recommendedSkillAddSuccess(skillId: String, skillName: String) {
        MiroZoAppLog.onEvent("axon_mobile_recommended_skill_add_success", mapOf(
            "skill_id" to skillId,
            "skill_name" to skillName,
        ))
    }

    /**
     * Unlike the success event, this one pairs the skill id with the error text rather than the
     * skill name.
     */
    fun recommendedSkillAddFailed(skillId: String, errorMsg: String) {
        MiroZoAppLog.onEvent("axon_mobile_recommended_skill_add_failed", mapOf(
            "skill_id" to skillId,
            "error_msg" to errorMsg,
        ))
    }

    fun recommendedSkillTry(skillId: String) {
        MiroZoAppLog.onEvent("axon_mobile_recommended_skill_try", mapOf("skill_id" to skillId))
    }

    fun recommendedSkillShare(skillId: String) {
        MiroZoAppLog.onEvent("axon_mobile_recommended_skill_share", mapOf("skill_id" to skillId))
    }
}
