/*
 * Gives the native side static entry points to Kotlin callbacks registered in CallbackInstance by
 * id. The synchronous path unregisters the instance and returns an empty array when the method id
 * is CALLBACK_IDX_FREE, and otherwise returns the instance's onInvoke result. The async path
 * forwards the sender to onInvokeAsync.
 */
package com.bytedance.axon.axon_android

class CallbackEntry {
    companion object {
        @JvmStatic
        fun invoke(instanceId: Long, methodId: Long, params: ByteArray): ByteArray {
            val instance = CallbackInstance.getInstance(instanceId)

            instance?.let {
                if (methodId == CALLBACK_IDX_FREE) {
                    //Release
                    CallbackInstance.unregisterInstance(instanceId)
                    return byteArrayOf()
                }

                // A null result falls through to the same exception as an unknown id.
                val result = it.onInvoke(methodId, params)
                if (result != null) {
                    return result
                }
            }

            throw RuntimeException("No registered callback<InstanceId($instanceId)>")
        }

        @JvmStatic
        fun invokeAsync(sender: Long, instanceId: Long, methodId: Long, params: ByteArray) {
            // An unknown id throws before anything is forwarded.
            val instance = CallbackInstance.getInstance(instanceId) ?: throw RuntimeException("No registered callback<InstanceId($instanceId)>")
            instance.onInvokeAsync(sender, methodId, params)
        }
    }
}
