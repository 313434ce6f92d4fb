/*
 * Wraps a SingleNoteUpdateCallback so native code can call it by numeric method id. obtain
 * registers a proxy and returns its handle, and onInvoke routes an id to a decoder that forwards
 * the converted note to the wrapped callback.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsFlashNote
import axon.proto.MoltenContextExtra


internal class SingleNoteUpdateCallbackProxy private constructor(
  override val callbackObj: SingleNoteUpdateCallback
) : SingleNoteUpdateCallback, MoltenFFICallback {
  override fun onNoteUpdated(note: FlashNote) {
    callbackObj.onNoteUpdated(note)
  }

  /**
   * Returns an encoded empty MoltenContextExtra. An exception from the callback is rethrown, but
   * the finally block still closes the invokee context.
   */
  private fun invokeOnNoteUpdatedX1d9806af(params: ByteArray): ByteArray {
    val moltenParams = FuncParamsFlashNote.ADAPTER.decode(params)!!
    // The context returned here must be passed to onInvokeeEnd afterwards.
    val invokeeContext = MoltenFfiLibAxon.onInvokeeStart(moltenParams._molten_ctx)
    try {
      val (_, retVal) = kotlin.runCatching {
        onNoteUpdated(moltenParams.note.into())
        return@runCatching Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra()))
      }.getOrElse {
        throw it
      }
      return retVal
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(invokeeContext)
    }
  }

  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    return when (methodId) {
    // Only this id is handled, and any other id throws IllegalArgumentException.
    8375505970831820463L -> {
    invokeOnNoteUpdatedX1d9806af(params)
    } else -> {
    throw IllegalArgumentException("onInvoke: unknown method $methodId")
      }
    }
  }


  override fun onInvokeAsync(methodId: Long, callId: Long, params: ByteArray) {
    super.onInvokeAsync(methodId, callId, params)
  }


  companion object {
    /**
     * The returned Long is the handle that CallbackInstance assigns to the new proxy.
     */
    fun obtain(callback: SingleNoteUpdateCallback): Long {
      val proxy = SingleNoteUpdateCallbackProxy(callbackObj = callback)
      return CallbackInstance.registerInstance(proxy)
    }
  }
}
