/*
 * Carries gift details and passes them unchanged into axon.proto.NoticeMessageUiContentGift.
 */
package com.bytedance.axon.axon_android

data class NoticeMessageUiContentGift(
    var giftType: Int,
    var amount: Int,
    var duration: List<Int>,
    var planType: Int,
    var title: String,
    var desc: String,
)
{
    /**
     * No field is converted here; the arguments must follow the proto constructor's parameter
     * order.
     */
    fun into(): axon.proto.NoticeMessageUiContentGift {
        return axon.proto.NoticeMessageUiContentGift(
            giftType,
            amount,
            duration,
            planType,
            title,
            desc,
        )
    }
}
