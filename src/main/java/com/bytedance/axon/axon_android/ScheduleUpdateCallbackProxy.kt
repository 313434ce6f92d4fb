/*
 * Wraps a ScheduleUpdateCallback so native code can reach it through the Long handle that obtain
 * gets from CallbackInstance.registerInstance. onInvoke sends the method id to a decoder that
 * unpacks SchedulesParams and wraps the delegated call in start and end hooks. It then returns an
 * encoded MoltenContextExtra with a null value.
 */
package com.bytedance.axon.axon_android

import axon.proto.SchedulesParams
import axon.proto.MoltenContextExtra


internal class ScheduleUpdateCallbackProxy private constructor(private val obj: ScheduleUpdateCallback): ScheduleUpdateCallback by obj, MoltenFFICallback {
	override val callbackObj: ScheduleUpdateCallback get() = obj
	companion object {
		fun obtain(callback: ScheduleUpdateCallback): Long = CallbackInstance.registerInstance(ScheduleUpdateCallbackProxy(callback))
	}

	/**
	 * Only one method id is recognised; any other id throws IllegalArgumentException.
	 */
	override fun onInvoke(methodId: Long, params: ByteArray): ByteArray = when(methodId) {
		7699981185945114675L -> invokeOnSchedulesUpdatedXa5731833(params)
		else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
	}

	override fun onInvokeAsync(executorInfo: Long, returnCallback: Long, params: ByteArray) {
		when(executorInfo) {
			else -> super.onInvokeAsync(executorInfo, returnCallback, params)
		}
	}

	private fun invokeOnSchedulesUpdatedXa5731833(encodedContext: ByteArray): ByteArray {
			val fnParams = SchedulesParams.ADAPTER.decode(encodedContext)
			val rawCtx = fnParams._molten_ctx
			val userId = MoltenFfiLibAxon.onInvokeeStart(rawCtx)
			try {
				val extra = MoltenContextExtra(null)
				
					onSchedulesUpdated(fnParams.schedules.into())
				return (0L to MoltenContextExtra.ADAPTER.encode(extra)).second
			} finally {
				// Runs even when the callback throws, so each start call is paired with an end
				// call.
				MoltenFfiLibAxon.onInvokeeEnd(userId)
			}
	}
	}
