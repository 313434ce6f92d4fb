/*
 * Holds one recommended skill as mutable Kotlin fields and converts it into the matching protobuf
 * message, passing each field in declared order and converting scope with its own into().
 */
package com.bytedance.axon.axon_android

public data class RecommendedSkill(
    var id: String,
    var name: String,
    var desc: String,
    var fileToken: String,
    var category: String?,
    var iconUrl: String?,
    var scope: SkillScope,
    var isInstalled: Boolean,
) {
    public fun into(): axon.proto.RecommendedSkill {
        return axon.proto.RecommendedSkill(
            this.id,
            this.name,
            this.desc,
            this.fileToken,
            this.category,
            this.iconUrl,
            this.scope.into(),
            this.isInstalled
        )
    }
}
