/*
 * Bridges calls that arrive as encoded bytes to a ThirdPartyConnectorConnectCallback supplied by
 * app code. obtain wraps the callback and registers the wrapper with CallbackInstance, returning a
 * Long id. Later, onInvoke receives a method id and a proto-encoded request, then routes them to
 * the matching invoke helper. That helper decodes the request, forwards the call to the wrapped
 * callback and returns an encoded MoltenContextExtra reply.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsConnectorStatus
import axon.proto.MoltenContextExtra

internal class ThirdPartyConnectorConnectCallbackProxy private constructor(
    override val callbackObj: ThirdPartyConnectorConnectCallback
): ThirdPartyConnectorConnectCallback, MoltenFFICallback {
    
    private fun invokeOnConnectSuccessXd50dae79(params: ByteArray): ByteArray {
        val request = MoltenContextExtra.ADAPTER.decode(params)!!
        // The token from onInvokeeStart is passed to onInvokeeEnd in the finally block, so the
        // pair stays matched even when the callback throws.
        val token = MoltenFfiLibAxon.onInvokeeStart(request._molten_ctx)
        try {
            onConnectSuccess()
    
            // The reply carries no data. A null context is encoded so the caller still receives a
            // well-formed MoltenContextExtra.
            val response = MoltenContextExtra(
                null
            )
            
            return MoltenContextExtra.ADAPTER.encode(response)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
    }
    
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val request = ErrorParams.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(request._molten_ctx)
        try {
            onFailed(request.error)
    
            val response = MoltenContextExtra(
                null
            )
            
            return MoltenContextExtra.ADAPTER.encode(response)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
    }
    
    private fun invokeOnSyncCompletedX31dc2c2a(params: ByteArray): ByteArray {
        val request = FuncParamsConnectorStatus.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(request._molten_ctx)
        try {
            // The proto status is mapped to the app-side ThirdPartyConnectorStatus before the
            // callback sees it.
            onSyncCompleted(request.status.into())
    
            val response = MoltenContextExtra(
                null
            )
            
            return MoltenContextExtra.ADAPTER.encode(response)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
    }
    
    /**
     * A method id missing from this table raises IllegalArgumentException rather than producing an
     * empty reply.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            5649559345752288889L -> invokeOnConnectSuccessXd50dae79(params)
            2254355655070329898L -> invokeOnSyncCompletedX31dc2c2a(params)
            -6613901394804036909L -> invokeOnFailedX2f3eaad3(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
    
   
    
    override fun onConnectSuccess(
        
    ) {
        return callbackObj.onConnectSuccess()
    }
    
    override fun onFailed(
        error: String
    ) {
        return callbackObj.onFailed(error)
    }
    
    override fun onSyncCompleted(
        status: ThirdPartyConnectorStatus
    ) {
        return callbackObj.onSyncCompleted(status)
    }
    
    companion object {
        fun obtain(
            callback: ThirdPartyConnectorConnectCallback
        ): Long {
            // The constructor is private, so obtain is the only way to build a proxy, and the
            // caller receives the registry id rather than the proxy itself.
            val holderObj = ThirdPartyConnectorConnectCallbackProxy(callback);
            val instanceId = CallbackInstance.registerInstance(holderObj);
            return instanceId
        }
    }
}
