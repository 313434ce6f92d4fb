/*
 * Carries a gateway error code and message as an UnhandledException subclass, convertible to
 * axon.proto.GatewayError.
 */
package com.bytedance.axon.axon_android

data class GatewayError(
    var errorCode: Int,
    var errorMessage: String
) : UnhandledException() {
    fun into(): axon.proto.GatewayError = axon.proto.GatewayError(
        errorCode,
        errorMessage
    )
}
