/*
 * Mutable credit record; into() copies both fields into the proto RecentCredit.
 */
package com.bytedance.axon.axon_android

data class RecentCredit constructor(
    var available: Long,
    var expireTime: Long,
) {
    fun into(): axon.proto.RecentCredit {
        return axon.proto.RecentCredit(available, expireTime)
    }
}
