/*
 * Contract for objects that native code can call: onInvoke maps a method id and encoded params to
 * an encoded reply, and onInvokeAsync throws unless overridden.
 */
package com.bytedance.axon.axon_android

@Suppress("LocalVariableName")
interface MoltenFFICallback {
    fun onInvoke(methodId: Long, params: ByteArray): ByteArray

    fun onInvokeAsync(sender: Long, methodId: Long, params: ByteArray) {
        throw RuntimeException("onInvokeAsync not implemented")
    }

    val callbackObj: Any
}

typealias MoltenRegisterInstanceID = Long

typealias MoltenFFIMethodID = Long

typealias MoltenFFIAsyncToken = Long
