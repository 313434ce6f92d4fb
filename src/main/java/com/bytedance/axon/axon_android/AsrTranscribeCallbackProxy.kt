/*
 * Wraps an AsrTranscribeCallback so the native layer can call it: obtain registers a new proxy and
 * hands back its Long handle. Each call arrives at onInvoke with a method id and protobuf-encoded
 * params. The id routes to an invoke helper, which decodes its params message and runs the user
 * callback between MoltenFfiLibAxon.onInvokeeStart and onInvokeeEnd, using that message's
 * _molten_ctx. The helper then returns an encoded MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsSegmentJson
import axon.proto.MoltenContextExtra

internal class AsrTranscribeCallbackProxy private constructor(override val callbackObj: AsrTranscribeCallback) : AsrTranscribeCallback, MoltenFFICallback {

    private fun invokeOnDone(params: ByteArray): ByteArray {
        val moltenParams = MoltenContextExtra.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(moltenParams._molten_ctx)
        // The inner catch rethrows the exception unchanged. The finally block calls onInvokeeEnd
        // with the start token even when the callback throws, so every start is paired with an
        // end.
        val result = try {
            try {
                onDone()
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        // Only the second element of the pair is returned to the caller, which is the encoded
        // MoltenContextExtra with a null field.
        return result.second
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val ffiParams = ErrorParams.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(ffiParams._molten_ctx)
        val result = try {
            try {
                val error = ffiParams.error
                onFailed(error)
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    private fun invokeOnSegment(params: ByteArray): ByteArray {
        val ffiParams = FuncParamsSegmentJson.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(ffiParams._molten_ctx)
        val result = try {
            try {
                val segmentJson = ffiParams.segment_json
                onSegment(segmentJson)
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    /**
     * Dispatches on a fixed method id; any id not listed here throws IllegalArgumentException.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray = when (methodId) {
        -5173100275434607917L -> {
            invokeOnSegment(params)
        }
        1606633246216269433L -> {
            invokeOnDone(params)
        }
        -7697568231095096621L -> {
            invokeOnFailed(params)
        }
        else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    override fun onDone() {
        callbackObj.onDone()
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    override fun onSegment(segmentJson: String) {
        callbackObj.onSegment(segmentJson)
    }

    companion object {
        /**
         * Wraps the callback in a new proxy and returns the Long handle from
         * CallbackInstance.registerInstance.
         */
        fun obtain(callback: AsrTranscribeCallback): Long {
            val obj = AsrTranscribeCallbackProxy(callback)
            return CallbackInstance.registerInstance(obj)
        }
    }
}
