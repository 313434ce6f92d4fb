/*
 * Exception carrying a numeric code; into converts it to the protobuf message form.
 */
package com.bytedance.lark.nortavan_android

data class DorlaDorCodecError(var code: Long, override var message: String) : UnhandledException(message) {
    fun into(): nortavan.proto.DorlaDorCodecError = nortavan.proto.DorlaDorCodecError(code, message)
}
