/*
 * Lists the skill scopes and converts each one to and from an Int code and to the matching
 * axon.proto.SkillScope constant.
 */
package com.bytedance.axon.axon_android

/**
 * - Skill 作用域
 */
enum class SkillScope {
    /**
     * - 未知
     */
    Unknown,
    /**
     * - 用户级别
     */
    User,
    /**
     * - 项目级别
     */
    Project,
    /**
     * - 所有
     */
    All
    ;
    companion object {
        @JvmStatic
        fun fromInt(value: Int): SkillScope {
            // Codes 0 to 3 map in declaration order; any other value throws RuntimeException, for
            // example fromInt(4).
            return when (value) {
                0 -> SkillScope.Unknown
                1 -> SkillScope.User
                2 -> SkillScope.Project
                3 -> SkillScope.All
                else -> throw RuntimeException("Unmatched primitive enum value: SkillScope with ")
            }
        }
    }
    /**
     * This when covers all four values, so adding a constant makes it fail to compile until a
     * branch is added.
     */
    fun into(): axon.proto.SkillScope {
        return when (this) {
            SkillScope.Unknown -> axon.proto.SkillScope.VAR_SKILL_SCOPE_UNKNOWN
            SkillScope.User -> axon.proto.SkillScope.VAR_SKILL_SCOPE_USER
            SkillScope.Project -> axon.proto.SkillScope.VAR_SKILL_SCOPE_PROJECT
            SkillScope.All -> axon.proto.SkillScope.VAR_SKILL_SCOPE_ALL
        }
    }
    /**
     * Inverse of fromInt: Project gives 2, and fromInt(2) gives Project back.
     */
    fun intoInt(): Int {
        return when (this) {
            SkillScope.Unknown -> 0
            SkillScope.User -> 1
            SkillScope.Project -> 2
            SkillScope.All -> 3
        }
    }
}
