/*
 * Mutable credit record that converts itself into the axon.proto.OtherCredit message through
 * into().
 */
package com.bytedance.axon.axon_android

data class OtherCredit(
    var all: Long,
    var available: Long,
    var recentCredit: RecentCredit?
) {
    fun into(): axon.proto.OtherCredit {
        var recentCredit0: axon.proto.RecentCredit? = null
        // A null recentCredit stays null in the message; otherwise it is converted by its own
        // into().
        recentCredit?.let {
            recentCredit0 = it.into()
        }

        return axon.proto.OtherCredit(
            all, available, recentCredit0
        )
    }
}
