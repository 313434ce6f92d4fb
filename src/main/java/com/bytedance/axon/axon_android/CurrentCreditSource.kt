/*
 * Holds a source kind and optional team id and name, copying all three into
 * axon.proto.CurrentCreditSource.
 */
package com.bytedance.axon.axon_android

data class CurrentCreditSource(
    var kind: String,
    var teamId: String?,
    var teamName: String?,
)
{
    fun into(): axon.proto.CurrentCreditSource {
        return axon.proto.CurrentCreditSource(
            kind,
            teamId,
            teamName
        )
    }
}
