/*
 * Holds credit totals and expiry, copying them unchanged into axon.proto.CreditItem.
 */
package com.bytedance.axon.axon_android

data class CreditItem(
    var all: Long,
    var available: Long,
    var expireTime: Long,
)
{
    fun into(): axon.proto.CreditItem {
        return axon.proto.CreditItem(all, available, expireTime)
    }
}
