/*
 * Carries the code, message and name-conflict details of a skill add error; into() copies them
 * into axon.proto.AddSkillError.
 */
package com.bytedance.axon.axon_android

data class AddSkillError(
        var errorCode: Int,
    var errorMessage: String,
    var isNameConflict: Boolean,
    var conflictingSkillId: String?,
) : UnhandledException() {
    fun into() = axon.proto.AddSkillError(
            errorCode,
        errorMessage,
        isNameConflict,
        conflictingSkillId,

            )
}
