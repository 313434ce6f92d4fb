/*
 * Mutable holder for six response fields; into converts it to the axon.proto class of the same
 * name.
 */
package com.bytedance.axon.axon_android

data class InitFeishuAppResponse(
    var deviceCode: String,
    var qrUrl: String,
    var userCode: String,
    var verificationUri: String,
    var interval: Int,
    var expiresIn: Int,
) {
  fun into(): axon.proto.InitFeishuAppResponse {
    // Arguments are positional, so they must stay in the proto constructor's order.
    return axon.proto.InitFeishuAppResponse(
        deviceCode,
        qrUrl,
        userCode,
        verificationUri,
        interval,
        expiresIn
    )
  }
}
