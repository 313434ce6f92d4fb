/*
 * Six log levels, Verbose to Assert; into maps each one-to-one onto the proto's matching
 * VAR_CLIENT_LOG_LEVEL constant.
 */
package com.bytedance.axon.axon_android

enum class ClientLogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
    ;

    /**
     * The when has no else branch, so a new level fails to compile until it is mapped here.
     */
    fun into(): axon.proto.ClientLogLevel = when (this) {
        Verbose -> axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_VERBOSE
        Debug -> axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_DEBUG
        Info -> axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_INFO
        Warn -> axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_WARN
        Error -> axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_ERROR
        Assert -> axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_ASSERT
    }
}
