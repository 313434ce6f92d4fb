/*
 * Declares a JNI native method that takes bytes and returns a nullable BuffCallStatus.
 */
package com.bytedance.lark.nortavan_android

object DorladorCodecNative {
    @JvmStatic
    external fun nativeGetWaveform(bytes: ByteArray): BuffCallStatus?
}
