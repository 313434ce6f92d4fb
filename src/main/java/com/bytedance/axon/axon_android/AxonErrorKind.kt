package com.bytedance.axon.axon_android

/**
 * Axon error type (kind).
 * The kind of error reported by Axon SDK methods.
 */
enum class AxonErrorKind {
    /**
     * Request failed
     */
    Request,

    /**
     * HTTP status error
     */
    HttpStatus,

    /**
     * API returned an error
     */
    Api,

    /**
     * Response parsing or deserialization failed
     */
    Deserialize,

    /**
     * Internal SDK error
     */
    SdkInternal,

    /**
     * Storage operation failed
     */
    Storage,

    /**
     * Unknown error
     */
    Unknown;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): AxonErrorKind = when (value) {
            0 -> Request
            1 -> HttpStatus
            2 -> Api
            3 -> Deserialize
            4 -> SdkInternal
            5 -> Storage
            6 -> Unknown
            else -> throw RuntimeException("Unmatched primitive enum value: AxonErrorKind with ")
        }
    }

    /**
     * The when is exhaustive, so adding a kind fails to compile until a proto constant is mapped
     * here.
     */
    fun into(): axon.proto.AxonErrorKind =
        when(this) {
            Request -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_REQUEST
            HttpStatus -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_HTTP_STATUS
            Api -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_API
            Deserialize -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_DESERIALIZE
            SdkInternal -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_SDK_INTERNAL
            Storage -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_STORAGE
            Unknown -> axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_UNKNOWN
        }

    /**
     * This must stay the inverse of fromInt, so a new kind needs matching entries in both.
     */
    fun intoInt(): Int =
        when(this) {
            Request -> 0
            HttpStatus -> 1
            Api -> 2
            Deserialize -> 3
            SdkInternal -> 4
            Storage -> 5
            Unknown -> 6
        }
}
