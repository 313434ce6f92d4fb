/*
 * Declares hook callbacks for the start and end of an invokee and for an invoke, using raw bytes
 * and objects.
 */
package com.bytedance.axon.axon_android

interface ContextHook {
    fun onInvokeeStart(hookBuf: ByteArray): Any
    fun onInvokeeEnd(invokeeObj: Any)
    fun onInvoke(info: InvokeHookInfo): ByteArray
}
