package com.bytedance.axon.axon_android

/**
 * Axon error type (common error).
 * Carries the error kind, an error code and an error message.
 */
data class AxonCommonError(
    var errorKind: AxonErrorKind,

    /**
     * Error code.
     */
    var errorCode: kotlin.Long,

    var errorMessage: kotlin.String
): UnhandledException() {
    /**
     * The kind is mapped through AxonErrorKind.into(), while the code and message are copied
     * unchanged.
     */
    fun into(): axon.proto.AxonCommonError =
        axon.proto.AxonCommonError(
                errorKind.into(), 
                errorCode, 
                errorMessage
        )
}
