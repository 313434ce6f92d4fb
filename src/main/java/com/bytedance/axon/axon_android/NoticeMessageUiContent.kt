/*
 * Pairs a content type and render data with optional gift data, and converts all three into
 * axon.proto.NoticeMessageUiContent.
 */
package com.bytedance.axon.axon_android

data class NoticeMessageUiContent(
    var dataType: NoticeMessageUiContentType,
    var data: NoticeMessageUiRenderData,
    var giftData: NoticeMessageUiContentGift?,
)
{
    /**
     * A null giftData stays null in the result and is not converted.
     */
    fun into(): axon.proto.NoticeMessageUiContent {
        return axon.proto.NoticeMessageUiContent(
            dataType.into(),
            data.into(),
            giftData?.into(),
        )
    }
}
