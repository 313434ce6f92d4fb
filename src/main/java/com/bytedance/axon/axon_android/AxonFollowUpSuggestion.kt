/*
 * Holds one follow-up suggestion and converts it to the matching axon.proto type.
 */
package com.bytedance.axon.axon_android

/**
 * 跟进对话的推荐选项
 */
data class AxonFollowUpSuggestion constructor(
    var id: String,
    var text: String,
    var suggestionType: String,
    /** Where this suggestion came from. */
    var source: String?
) {
    /**
     * Fields are passed by position, so their order must match the proto constructor; a null
     * source passes straight through.
     */
    fun into(): axon.proto.AxonFollowUpSuggestion = axon.proto.AxonFollowUpSuggestion(
        this.id,
        this.text,
        this.suggestionType,
        this.source,
)
}
