/*
 * Wraps a NoteRecoveryCallback so native code can call it through MoltenFFICallback. obtain
 * registers a new proxy with CallbackInstance and returns the Long handle that call yields. Native
 * calls arrive at onInvoke with a method id and encoded parameters. Each invoke helper decodes the
 * matching FuncParams message, converts proto types to Kotlin ones, and calls the wrapped callback
 * between onInvokeeStart and onInvokeeEnd. It then returns an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX26627722c74e1d9e
import axon.proto.FuncParamsX32f5e018d724e45c
import axon.proto.FuncParamsXad88dd1922bff3e8
import axon.proto.MoltenContextExtra


/**
 * callbackObj receives every forwarded call; the proxy itself holds no other state.
 */
internal class NoteRecoveryCallbackProxy private constructor(override val callbackObj: NoteRecoveryCallback) : NoteRecoveryCallback, MoltenFFICallback {
companion object {
    fun obtain(callback: NoteRecoveryCallback): Long {
        val instance = NoteRecoveryCallbackProxy(callback)
        return CallbackInstance.registerInstance(instance)
    }
}

private fun invokeOnTaskCompletedX102c0093(params: ByteArray): ByteArray {
    val parsedParams = FuncParamsX26627722c74e1d9e.ADAPTER.decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(parsedParams._molten_ctx)
    // finally pairs onInvokeeEnd with onInvokeeStart even when the callback throws, and the
    // exception still propagates to the caller.
    try {
        onTaskCompleted(
            taskInfo = parsedParams.task_info.into()
        )
        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null));
    } finally {
        MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
}

private fun invokeOnTaskFailedXcb7dc400(params: ByteArray): ByteArray {
    val parsedParams = FuncParamsXad88dd1922bff3e8.ADAPTER.decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(parsedParams._molten_ctx)
    try {
        onTaskFailed(
            handleId = parsedParams.handle_id,
            error = parsedParams.error
        )
        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null));
    } finally {
        MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
}

private fun invokeOnTasksChangedX2d834518(params: ByteArray): ByteArray {
    val parsedParams = FuncParamsX32f5e018d724e45c.ADAPTER.decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(parsedParams._molten_ctx)
    try {
        onTasksChanged(
            tasks = parsedParams.tasks.map { info: axon.proto.NoteRecoveryTaskInfo -> info.into()}
        )
        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null));
    } finally {
        MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
}

// Dispatches a native call to the matching callback method by its id.
override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    // An id matching none of the three cases throws IllegalArgumentException instead of returning
    // bytes.
    return when (methodId) {
        -7072879024765975272L -> invokeOnTasksChangedX2d834518(params)
        -7803348796466003821L -> invokeOnTaskCompletedX102c0093(params)
        3730855935296259072L -> invokeOnTaskFailedXcb7dc400(params)
        else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
}

/**
 * Async invocations are not routed here; the MoltenFFICallback default handles them.
 */
override fun onInvokeAsync(methodId: Long, invId: Long, params: ByteArray) = super.onInvokeAsync(methodId, invId, params)

override fun onTaskCompleted(taskInfo: NoteRecoveryTaskInfo) {
    return this.callbackObj.onTaskCompleted(taskInfo = taskInfo)
}

override fun onTaskFailed(handleId: String, error: String) {
    return this.callbackObj.onTaskFailed(handleId = handleId, error = error)
}

override fun onTasksChanged(tasks: List<NoteRecoveryTaskInfo>) {
    return this.callbackObj.onTasksChanged(tasks = tasks)
}
}
