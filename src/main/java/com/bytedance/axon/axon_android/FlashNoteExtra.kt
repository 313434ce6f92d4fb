/*
 * Mutable note metadata whose into() builds the proto FlashNoteExtra in the same field order,
 * converting each tag with its own into().
 */
package com.bytedance.axon.axon_android

data class FlashNoteExtra(
    var memoOrder: String?,
    var tagList: List<ResourceMemoTag>,
    var isAsrRecover: Boolean,
    var memoAiSummaryStatus: String?
) {
    fun into(): axon.proto.FlashNoteExtra {
        return axon.proto.FlashNoteExtra(
            this.memoOrder,
            this.tagList.map { x -> x.into()},
            this.isAsrRecover,
            this.memoAiSummaryStatus
        )
    }

}
