/*
 * Bundles optional note metadata; into copies all four fields unchanged, nulls included, into
 * axon.proto ExtraInfo.
 */
package com.bytedance.axon.axon_android

data class ExtraInfo(
    var knowledgeAiId: String?,
    var linkToken: String?,
    var summary: String?,
    var generatorStatus: Long?
) {
    fun into(): axon.proto.ExtraInfo {
        return axon.proto.ExtraInfo(
            this.knowledgeAiId,
            this.linkToken,
            this.summary,
            this.generatorStatus
        )
    }
}
