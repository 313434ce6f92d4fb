package com.bytedance.lark.nortavan_android

import java.io.File

object CodecErrorMapper {
    /**
     * The codec's error message becomes the exception the binding throws.
     */
    fun toException(err: nortavan.proto.DorlaDorCodecError): DorlaDorCodecError =
        DorlaDorCodecError(err.code, err.message)

    private val waveformLoaded by lazy {
        System.loadLibrary(System.getProperty("molten_ffi.nortavan.lib_name") ?: "lark")
    }

    /**
     * The waveform of an Ogg-Opus recording, computed by the codec library.
     */
    fun getWaveform(filePath: String): ByteArray {
        waveformLoaded
        val result = DorladorCodecNative.nativeGetWaveform(File(filePath).readBytes())
            ?: throw UnhandledException("Rust panic")
        if (result.code != 0) {
            throw UnhandledException(String(result.data, Charsets.UTF_8))
        }
        return result.data
    }

    /** The network SDK's session-cookie report switch (R8 merged it here); off until set. */
    @JvmField
    var enabled = false

    /** Logs a session cookie a response set: its status, the url without query and the details. */
    @JvmStatic
    fun report(statusCode: Int, url: String, details: org.json.JSONObject) {
        android.util.Log.i("SsOkHttpClient", "session cookie set by $url ($statusCode): $details")
    }

    /**
     * A switch of the APM settings, named by its path (module, sub-module, key). A switch the
     * settings don't hold, or APM settings that aren't ready, count as off.
     */
    @JvmStatic
    fun getSwitch(module: String, subModule: String, key: String): Boolean =
        com.bytedance.apm.internal.ApmDelegateHolder.delegate.f_2?.getServiceSwitch("$module.$subModule.$key") == true
}
