/*
 * Holds an open ID and converts it into the proto message of the same name.
 */
package com.bytedance.axon.axon_android

data class FeishuUserInfo (
        var openId: String
) {
    fun into(): axon.proto.FeishuUserInfo {
        return axon.proto.FeishuUserInfo(
                openId
        )
    }

}
