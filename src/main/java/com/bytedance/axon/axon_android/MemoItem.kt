/*
 * Memo entry whose into() copies type and id and also converts the nested MemoDetail.
 */
package com.bytedance.axon.axon_android

data class MemoItem(
    var itemType: String,
    var id: String,
    var memo: MemoDetail,
) {
    fun into(): axon.proto.MemoItem = axon.proto.MemoItem(
        itemType,
        id,
        memo.into(),
    )
}
