/*
 * Lets native code call a HybridTranscriptionCallback with serialized arguments. obtain wraps the
 * callback in a proxy and registers it with CallbackInstance, returning a Long. Each native call
 * reaches onInvoke with a method id and protobuf bytes, and is routed to a private helper. The
 * helper decodes the parameters and converts proto values with into(). It runs the matching
 * override between onInvokeeStart and onInvokeeEnd, then replies with an encoded
 * MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX21a290371652fb86
import axon.proto.FuncParamsTimeline
import axon.proto.ErrorParams
import axon.proto.FuncParamsX6b7062c34d0e033a
import axon.proto.FuncParamsXcd1d741f37e9e7b3
import axon.proto.MoltenContextExtra


internal class HybridTranscriptionCallbackProxy private constructor(
  override val callbackObj: HybridTranscriptionCallback,
) : HybridTranscriptionCallback, MoltenFFICallback {
  /**
   * Every override forwards straight to the wrapped callbackObj, so the helpers below reach user
   * code through these methods.
   */
  override fun onShortChannelText(text: String) {
    return callbackObj.onShortChannelText(text)
  }
  
  override fun onLongChannelTimeline(timeline: AsrTimeline) {
    return callbackObj.onLongChannelTimeline(timeline)
  }
  
  override fun onChannelSwitched(fromState: HybridChannelState, toState: HybridChannelState) {
    return callbackObj.onChannelSwitched(fromState, toState)
  }
  
  override fun onConnectionStateChanged(handleId: String, state: AsrConnectionState) {
    return callbackObj.onConnectionStateChanged(handleId, state)
  }
  
  override fun onError(error: String) {
    return callbackObj.onError(error)
  }
  
  // Dispatches a native invocation to the matching callback by its method id
  override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
    // The five ids are fixed constants; any other id throws IllegalArgumentException instead of
    // returning reply bytes.
    return when (methodId) {
      2955824557216148179L -> invokeOnShortChannelTextX2f3eaad3(params)
      
      7703801579157997761L -> invokeOnLongChannelTimelineX41ce48c1(params)
      
      -9114842732182347130L -> invokeOnChannelSwitchedXdcb86286(params)
      
      -5907827169824932212L -> invokeOnConnectionStateChangedX742efe8c(params)
      
      8033114992221792979L -> invokeOnErrorX2f3eaad3(params)
      
      else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
  }
  
  /**
   * Asynchronous invocations are passed unchanged to the inherited MoltenFFICallback
   * implementation rather than dispatched here.
   */
  override fun onInvokeAsync(methodId: Long, callId: Long, params: ByteArray) {
    return super.onInvokeAsync(methodId, callId, params)
  }
  
  private fun invokeOnShortChannelTextX2f3eaad3(params: ByteArray) : ByteArray {
    // The !! turns a null decode result into a NullPointerException, thrown before any context is
    // started.
    val p = FuncParamsX21a290371652fb86 . ADAPTER . decode(params)!!
    // The context from the params is opened here and always closed in the finally block, even if
    // the callback throws.
    val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      val text = p . text
      val _return = onShortChannelText(text)
      val extra = MoltenContextExtra(null)
      // The Pair's 0L is discarded, so the reply is only the encoded MoltenContextExtra built with
      // a null argument.
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }
  
  private fun invokeOnLongChannelTimelineX41ce48c1(params: ByteArray) : ByteArray {
    val p = FuncParamsTimeline . ADAPTER . decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      // The proto timeline becomes an AsrTimeline before the callback sees it.
      val timeline = (p . timeline).into()
      val _return = onLongChannelTimeline(timeline)
      val extra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }
  
  private fun invokeOnChannelSwitchedXdcb86286(params: ByteArray) : ByteArray {
    val p = FuncParamsX6b7062c34d0e033a . ADAPTER . decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      // Both states are converted separately and passed as from, then to, matching the callback's
      // parameter order.
      val fromState = (p . from_state).into()
      val toState = (p . to_state).into()
      val _return = onChannelSwitched(fromState, toState)
      val extra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }
  
  private fun invokeOnConnectionStateChangedX742efe8c(params: ByteArray) : ByteArray {
    val p = FuncParamsXcd1d741f37e9e7b3 . ADAPTER . decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      val handleId = p . handle_id
      val state = (p . state).into()
      val _return = onConnectionStateChanged(handleId, state)
      val extra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }
  
  private fun invokeOnErrorX2f3eaad3(params: ByteArray) : ByteArray {
    val p = ErrorParams . ADAPTER . decode(params)!!
    val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
    try {
      val error = p . error
      val _return = onError(error)
      val extra = MoltenContextExtra(null)
      return Pair(0L, MoltenContextExtra.ADAPTER.encode(extra)).second
    } finally {
      MoltenFfiLibAxon.onInvokeeEnd(ctx)
    }
  }
  
  companion object {
    /**
     * Each call builds and registers a new proxy, even for the same callback, and returns the Long
     * from registerInstance.
     */
    fun obtain(callback: HybridTranscriptionCallback) : Long {
      val inst = HybridTranscriptionCallbackProxy(callback)
      return CallbackInstance.registerInstance(inst)
    }
  }
}
