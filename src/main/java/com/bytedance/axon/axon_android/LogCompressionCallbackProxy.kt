/*
 * Wraps a LogCompressionCallback so it can be registered with CallbackInstance and invoked by
 * method id with encoded parameters. onInvoke picks a handler from the id. Each handler decodes
 * its parameter message and calls the wrapped callback between MoltenFfiLibAxon.onInvokeeStart and
 * onInvokeeEnd, using the decoded _molten_ctx. It then returns an encoded MoltenContextExtra whose
 * field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXac3ffad7c526c059
import axon.proto.MoltenContextExtra


internal class LogCompressionCallbackProxy private constructor (override val callbackObj: LogCompressionCallback) :
	LogCompressionCallback, MoltenFFICallback {
	companion object {
		/**
		 * Returns the Long from registerInstance, so callers hold that value rather than the proxy
		 * itself.
		 */
		fun obtain(callback: LogCompressionCallback): Long {
			val proxy = LogCompressionCallbackProxy(callback)
			return CallbackInstance.registerInstance(proxy)
		}
		const val METHOD_ID_ONFAILED_FIELD : Long = 95764349720636115L
		const val METHOD_ID_ONSUCCESS_FIELD : Long = 6589131864726743763L
	}


	/**
	 * Any id other than the two constants throws IllegalArgumentException.
	 */
	override fun onInvoke(methodId: Long, params: ByteArray) = when (methodId) {
		METHOD_ID_ONFAILED_FIELD -> invokeOnFailedX2f3eaad3(params = params)
		METHOD_ID_ONSUCCESS_FIELD -> invokeOnSuccessX2f3eaad3(params = params)
		else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
	}

	override fun onFailed(error: String) {
		return callbackObj.onFailed(error = error)
	}

	override fun onSuccess(archiveFilePath: String) {
		return callbackObj.onSuccess(archiveFilePath = archiveFilePath)
	}

	private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
		// Decoding happens before onInvokeeStart, so a failed decode opens no start/end pair.
		val funcParams = ErrorParams.ADAPTER.decode(params)?:throw NullPointerException()
		val proxyStateToken = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
		// The finally runs onInvokeeEnd even when the callback throws; with no catch here, that
		// exception then propagates.
		val result = try {
			this.onFailed(error = funcParams.error)
			val funcResult = MoltenContextExtra(
				null
			)
			Pair(0L, MoltenContextExtra.ADAPTER.encode(funcResult))
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(proxyStateToken)
		}
		// Only the encoded bytes are returned; the 0L in the pair is dropped.
		return result.second
	}

	private fun invokeOnSuccessX2f3eaad3(params: ByteArray): ByteArray {
		val funcParams = FuncParamsXac3ffad7c526c059.ADAPTER.decode(params)?:throw NullPointerException()
		val proxyStateToken = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
		val result = try {
			this.onSuccess(archiveFilePath = funcParams.archive_file_path)
			val funcResult = MoltenContextExtra(
				null
			)
			Pair(0L, MoltenContextExtra.ADAPTER.encode(funcResult))
		} finally {
			MoltenFfiLibAxon.onInvokeeEnd(proxyStateToken)
		}
		return result.second
	}
}
