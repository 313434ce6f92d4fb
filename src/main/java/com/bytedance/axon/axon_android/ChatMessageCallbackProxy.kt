/*
 * Bridges native calls to a Kotlin ChatMessageCallback through a registered proxy. obtain wraps
 * the callback and returns the Long handle from CallbackInstance. The native side then calls
 * onInvoke with a method id, which picks one of four handlers. Each handler decodes its own
 * parameter type and brackets the callback call with onInvokeeStart and onInvokeeEnd. It then
 * returns an encoded empty MoltenContextExtra as the reply.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXd714dadb31416782
import axon.proto.PageStatusParams
import axon.proto.FuncParamsXfc531ff578bddff5
import axon.proto.MoltenContextExtra

/**
 * The private constructor leaves obtain as the only way to build a proxy, so every instance is
 * registered.
 */
internal class ChatMessageCallbackProxy private constructor(override val callbackObj: ChatMessageCallback) :
	ChatMessageCallback,
	MoltenFFICallback {
	private fun invokeOnData(paramsBuffer: ByteArray): ByteArray {
		val params = FuncParamsXd714dadb31416782.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			// Each decoded message is converted with into(), and the callback receives the
			// converted list rather than the decoded entries.
			val messages = params.messages.map { it.into() }
			onData(messages)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			// Runs in finally, so the context opened above is closed even when the wrapped
			// callback throws; in that case no reply is returned.
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	private fun invokeOnError(paramsBuffer: ByteArray): ByteArray {
		val params = ErrorParams.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			val error = params.error
			onError(error)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	private fun invokeOnMessageUpdate(paramsBuffer: ByteArray): ByteArray {
		val params = FuncParamsXfc531ff578bddff5.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			val message = params.message.into()
			onMessageUpdate(message)
			val returns = MoltenContextExtra(null)
			return MoltenContextExtra.ADAPTER.encode(returns)
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(innerCtx)
		}
	}

	private fun invokeOnPageStatusUpdate(paramsBuffer: ByteArray): ByteArray {
		val params = PageStatusParams.ADAPTER.decode(paramsBuffer)!!
		val innerCtx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
		try {
			val pageStatus = params.page_status.into()
			onPageStatusUpdate(pageStatus)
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
		// Any id not listed here throws IllegalArgumentException rather than returning a reply.
		return when (methodId) {
			-2521188967924690707L -> this.invokeOnData(params)

			8549048578603920083L -> this.invokeOnError(params)

			4923730983149102232L -> this.invokeOnMessageUpdate(params)

			-5479538350028917824L -> this.invokeOnPageStatusUpdate(params)

			else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
		}
	}

	/**
	 * Forwards straight to the wrapped callback; the decoding handlers call these overrides, not
	 * callbackObj directly.
	 */
	override fun onData(messages: List<AxonMessage>) {
		this.callbackObj.onData(messages)
	}

	override fun onError(error: String) {
		this.callbackObj.onError(error)
	}

	override fun onMessageUpdate(message: AxonMessage) {
		this.callbackObj.onMessageUpdate(message)
	}

	override fun onPageStatusUpdate(pageStatus: PageStatus) {
		this.callbackObj.onPageStatusUpdate(pageStatus)
	}

	companion object {
		fun obtain(callback: ChatMessageCallback): Long {
			val proxy = ChatMessageCallbackProxy(callback)
			return CallbackInstance.registerInstance(proxy)
		}
	}
}
