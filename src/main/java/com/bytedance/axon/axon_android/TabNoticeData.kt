/*
 * Holds a hasMore flag, a page token and a notice list. into builds the protobuf message and
 * converts each NoticeMessageUi in list order.
 */
package com.bytedance.axon.axon_android

data class TabNoticeData (
    var hasMore: Boolean,
    var pageToken: String,
    var noticeListForUi: List<NoticeMessageUi>,
) {
    fun into(): axon.proto.TabNoticeData {
        return axon.proto.TabNoticeData(
            hasMore,
            pageToken,
            /* MoltenTypeDataClass kotlin=NoticeMessageUi proto=NoticeMessageUi */
            noticeListForUi.map { it.into() },
        )
    }
}
