package io.mirozo.app.home.ui

/**
 * Details of a conflict with an existing skill.
 */
data class SkillConflictInfo(
    val conflictingSkillId: String,
    val fileToken: String,
    val spaceId: String?,
    val skillName: String
)
