package com.bytedance.axon.axon_android

/**
 * AxonFollowUp.
 *
 * Contains a group of follow-up suggestions.
 */
data class AxonFollowUp(
    var suggestions: List<AxonFollowUpSuggestion>
) {
    /**
     * Converts each suggestion in order, and an empty list gives an empty proto list.
     */
    fun into(): axon.proto.AxonFollowUp =
        axon.proto.AxonFollowUp(
                suggestions.map { 
                    it.into() 
                }
        )
}
