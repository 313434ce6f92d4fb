/*
 * Bridges native calls to a Kotlin ChannelUpdateCallback. obtain wraps the callback and registers
 * the proxy, returning a Long handle. The native side later calls onInvoke with a method id and an
 * encoded buffer. That buffer is decoded, run inside an invokee context and answered with an
 * encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsClawToken
import axon.proto.MoltenContextExtra

internal class ChannelUpdateCallbackProxy private constructor(override val callbackObj: ChannelUpdateCallback) :
	ChannelUpdateCallback,
	MoltenFFICallback {
	/**
	 * Decoding sits before the try, so a bad buffer throws before onInvokeeStart runs and no
	 * unmatched onInvokeeEnd is called.
	 */
	private fun invokeOnChannelUpdated(paramsBuffer: ByteArray): ByteArray {
		val params = FuncParamsClawToken.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			val clawToken = params.claw_token
			val channels = params.channels.map { it.into() }
			onChannelUpdated(clawToken, channels)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	// Dispatches a native call to the handler for its method id.
	override fun onInvoke(
		methodId: Long,
		params: ByteArray
	): ByteArray {
		return when (methodId) {
			1112994041381716804L -> this.invokeOnChannelUpdated(params)

			else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
		}
	}

	override fun onChannelUpdated(
		clawToken: String,
		channels: List<AnyClawProfileChannel>
	) {
		this.callbackObj.onChannelUpdated(clawToken, channels)
	}

	companion object {
		fun obtain(callback: ChannelUpdateCallback): Long {
			val proxy = ChannelUpdateCallbackProxy(callback)
			return CallbackInstance.registerInstance(proxy)
		}
	}
}
