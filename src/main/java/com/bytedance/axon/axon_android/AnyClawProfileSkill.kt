/*
 * Holds one profile skill's fields and copies them into axon.proto.AnyClawProfileSkill through
 * into().
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileSkill(
    var id: String,
    var spaceId: String,
    var ownerUid: String,
    var name: String,
    var desc: String,
    var dirName: String,
    var fileToken: String,
    var enabled: Boolean,
    var createdAt: Long,
    var updatedAt: Long
) {
    fun into(): axon.proto.AnyClawProfileSkill {
        // Positional arguments must follow the constructor's parameter order; same-typed ones such
        // as id, spaceId and ownerUid would compile even if swapped.
        return axon.proto.AnyClawProfileSkill(
            id,
            spaceId,
            ownerUid,
            name,
            desc,
            dirName,
            fileToken,
            enabled,
            createdAt,
            updatedAt
        )
    }
}
