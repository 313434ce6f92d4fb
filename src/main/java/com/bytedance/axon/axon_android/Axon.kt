@file:JvmMultifileClass
@file:JvmName("AxonKt")

package com.bytedance.axon.axon_android

import axon.proto.ModelLoadParams
import axon.proto.FuncParamsX091cffd96bc90902
import axon.proto.FuncParamsBrowserService
import axon.proto.ClientLogRequestParams
import axon.proto.FileConversionParams
import axon.proto.FileIoParams
import axon.proto.ResizeFuncParams
import axon.proto.ImageResize
import axon.proto.FuncParamsCallback
import axon.proto.FuncParamsX10e1b2ba67c47d57
import axon.proto.FuncParamsUrlCallback
import axon.proto.EventServiceParams
import axon.proto.ImageTokenRequest
import axon.proto.FuncParamsFallbackDid
import axon.proto.KeyCallbackParams
import axon.proto.InitSdkRequest
import axon.proto.FuncParamsX2af66fa205cc6292
import axon.proto.FuncParamsXaea15c97b0a47083
import axon.proto.MarkdownParams
import axon.proto.FuncParamsXf1348e164ead7a9c
import axon.proto.ServiceParams
import axon.proto.RequestResultParams
import axon.proto.FuncParamsXee1faea48ea2db62
import axon.proto.FuncParamsXaf2754a835a973d9
import axon.proto.FuncParamsDeviceId
import axon.proto.FuncParamsViewPtr
import axon.proto.NotificationParams
import axon.proto.LoginParams
import axon.proto.FuncResultX31b0320f8ad48078
import axon.proto.FuncResultXd5da245f9ad145b2
import axon.proto.FuncResultReturn
import axon.proto.FuncResultX3d9df8717ceadcde
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnInteger
import axon.proto.FuncReturnId
import axon.proto.FuncReturnSafeArea
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.FuncReturnList
import axon.proto.MoltenContextExtra
import axon.proto.MoltenFfiInstanceMsg
import kotlinx.coroutines.flow.flow

/**
 * The three CALLBACK_IDX constants hold the distinct values 0, 1 and 2. Each is a const val, so
 * Kotlin callers get the value inlined at compile time, and changing a value only reaches callers
 * that are recompiled.
 */
const val CALLBACK_IDX_FREE = 0L

const val CALLBACK_IDX_CONT_RESUME = 1L

const val CALLBACK_IDX_CONT_PANIC = 2L

/**
 * Returns a cold Flow: nothing is read from the stream until a collector starts, and each
 * collection then pulls snapshots from this same stream object. Inside flow { }, the bare next()
 * and stop() still resolve to the FileListStream receiver, because the FlowCollector receiver has
 * no members with those names.
 */
fun FileListStream.asFlow() = flow {
    // The try/finally makes stop() run in every case: when the loop ends normally, when emit
    // throws because the collector was cancelled or failed, and when next() itself throws. In the
    // failing cases the exception still propagates once stop() returns.
    try {
        // The first snapshot is fetched before the loop test, so a stream that is already closed
        // on its first next() emits nothing. For example, snapshots A and B followed by a closed C
        // produce exactly two emissions, A.files and B.files; the closed snapshot's files are
        // never emitted.
        var fs = next()
        while (!fs.isClosed) {
            // emit suspends until the downstream collector has handled the list, so without added
            // buffering the next next() call waits for the collector.
            emit(fs.files)
            fs = next()
        }
    } finally {
        stop()
    }
}

/**
 * Takes no arguments, so the request is only the hook context. The reply is decoded as
 * FuncReturnX0bf8b5c665c57f35, and its ret string is returned as it arrives.
 */
fun asrCurrentModelId(
): String
     {
    val libOutput: FuncReturnX0bf8b5c665c57f35
    val lib = MoltenFfiLibAxon
    // buildExtra runs on every call, so the context is built for this call alone. The first four
    // InvokeHookInfo arguments are identical in every wrapper in this file; only the last one, the
    // wrapper's own name, changes.
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "asrCurrentModelId",
        )
    )
    // When a function takes no arguments, MoltenContextExtra wrapping the context is the whole
    // request. The same message type is what the Unit-returning wrappers decode as their reply.
    val libCtxExtra = MoltenContextExtra(libCallCtxExtra).encode()
    val libReturnData = try { 
        // runtime and 0L are the same in every wrapper. Apart from the payload, the Long that
        // follows them is the only argument that changes from one wrapper to the next.
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -3902705882162504906L,
            libCtxExtra,
        )
    } catch (e: RuntimeException) {
        // Only RuntimeException is caught; an Error such as OutOfMemoryError passes through
        // untouched. The caught message becomes the UnhandledException text, and a null message is
        // reported as "Rust panic". The value returned by report is what gets thrown, so the
        // original exception object itself is not rethrown.
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    // Wire's decode throws IOException if the reply bytes do not match FuncReturnX0bf8b5c665c57f35.
    libOutput = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(libReturnData)
    // ret is assigned to a String without a null check, so the generated field is non-null; run
    // only yields that value.
    val ret: String = run {
        libOutput.ret
    }
    return ret
}

/**
 * Packs modelDir, modelId and language positionally into ModelLoadParams. All three are String, so
 * swapping two of them would still compile. The declared return type is Unit, so the outcome of
 * loading can only reach the caller through callback.
 */
@JvmName("asrEnsureModelAsync")
fun asrEnsureModelAsync(
    modelDir: String,
    modelId: String,
    language: String,
    callback: AsrModelStatusCallback,
)
     {

    // libOutput is declared first and assigned exactly once below; a val permits this because the
    // compiler checks that single assignment.
    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "asrEnsureModelAsync",
        )
    )
    // The callback types converted at the end of this file each become a MoltenFfiInstanceMsg,
    // which is the form in which a listener object travels inside a request message.
    val libInput = ModelLoadParams(
        modelDir,
        modelId,
        language,
        callback.into(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            1146354470725473497L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    // The reply is still decoded, so bytes that do not parse as MoltenContextExtra throw here,
    // even though the value is then dropped.
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    // With Unit as the return type, Kotlin coerces the lambda's last expression to Unit. return
    // run { libOutput } therefore compiles and returns Unit, not the decoded message.
    return run {
        libOutput
        
    }
}

/**
 * Same no-argument shape as asrCurrentModelId, but the reply is read as FuncReturnBool and its
 * Boolean is returned with no further mapping.
 */
@JvmName("asrIsModelReady")
fun asrIsModelReady(
): Boolean
     {
    val libOutput: FuncReturnBool
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "asrIsModelReady",
        )
    )
    val libCtxExtra = MoltenContextExtra(libCallCtxExtra).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -998374166201004747L,
            libCtxExtra,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = FuncReturnBool.ADAPTER.decode(libReturnData)
    val ret: Boolean = run {
        libOutput.ret
    }
    return ret
}

/**
 * pcmSamples goes into the message as a List<Float>, so every sample is encoded into the request
 * before the native call. A long recording therefore gives a correspondingly large buffer, and an
 * empty list is passed on unchanged.
 */
@JvmName("asrTranscribeAsync")
fun asrTranscribeAsync(
    pcmSamples: List<Float>,
    callback: AsrTranscribeCallback,
)
     {

    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "asrTranscribeAsync",
        )
    )
    // FuncParamsX091cffd96bc90902 takes the samples, the converted callback and the context in
    // that order. The transcription result has no path back to the caller other than callback.
    val libInput = FuncParamsX091cffd96bc90902(
        pcmSamples,
        callback.into(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            2786409843565827793L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

/**
 * Takes no arguments, sends only the context and drops the decoded reply. It fails only when the
 * native call throws a RuntimeException or when the reply does not decode.
 */
@JvmName("asrUnloadModel")
fun asrUnloadModel(
)
     {
    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "asrUnloadModel",
        )
    )
    val libCtxExtra = MoltenContextExtra(libCallCtxExtra).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -6840309819936756103L,
            libCtxExtra,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

/**
 * item.into() converts the app's ClientLogItem into the proto form before sending. The
 * ClientLogItem.into shown further down goes the other way, from proto to app type.
 */
@JvmName("clientLog")
fun clientLog(
    item: ClientLogItem,
)
     {

    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "clientLog",
        )
    )
    val libInput = ClientLogRequestParams(
        item.into(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            5374219055995323183L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

/**
 * Unlike the Async variant, the outcome comes back in the reply itself.
 * FuncResultX3d9df8717ceadcde carries an optional err: when it is set, its err string becomes a
 * StringException; otherwise the function returns with nothing else read from the reply.
 */
@JvmName("compressImageToWebp")
@Throws(StringException::class)
fun compressImageToWebp(
    inputPath: String,
    outputPath: String,
)
     {
    val libOutput: FuncResultX3d9df8717ceadcde
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "compressImageToWebp",
        )
    )
    val libInput = FileConversionParams(
        inputPath,
        outputPath,
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            5861693345631716297L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = FuncResultX3d9df8717ceadcde.ADAPTER.decode(libReturnData)
    // err is copied to a local so that the null check can smart-cast it. The property belongs to a
    // generated class, so the compiler would not smart-cast the property itself.
    val err = libOutput.err
    if (err != null) {
        throw StringException(err.err)
    }
    // run { } evaluates to Unit, which matches the declared return type.
    return run { }
}

/**
 * Uses FileIoParams, which adds the callback to the two paths, so the compression result has to
 * come back through ImageCompressCallback. This call's own reply is decoded and dropped.
 */
@JvmName("compressImageToWebpAsync")
fun compressImageToWebpAsync(
    inputPath: String,
    outputPath: String,
    callback: ImageCompressCallback,
)
     {

    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "compressImageToWebpAsync",
        )
    )
    val libInput = FileIoParams(
        inputPath,
        outputPath,
        callback.into(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            7793953148976624452L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

fun compressImageToWebpAsyncWithMaxEdge(
    inputPath: String,
    outputPath: String,
    maxEdge: UInt,
    callback: ImageCompressCallback,
)
     {

    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "compressImageToWebpAsyncWithMaxEdge",
        )
    )
    // maxEdge.toInt() keeps the 32 bits and reads them as signed. Values up to 2147483647 pass
    // unchanged, while larger ones arrive negative; for example, 3000000000u becomes -1294967296.
    val libInput = ResizeFuncParams(
        inputPath,
        outputPath,
        maxEdge.toInt(),
        callback.into(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -7357306705370486556L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

/**
 * Counterpart of compressImageToWebpAsyncWithMaxEdge without a callback: it sends ImageResize and
 * reports failure by throwing StringException from the reply's err. Its UInt parameter gives it a
 * mangled JVM name as well.
 */
@Throws(StringException::class)
fun compressImageToWebpWithMaxEdge(
    inputPath: String,
    outputPath: String,
    maxEdge: UInt,
)
     {
    val libOutput: FuncResultX3d9df8717ceadcde
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "compressImageToWebpWithMaxEdge",
        )
    )
    // The same toInt() conversion applies here, so 0u is sent as 0 and 4294967295u is sent as -1.
    val libInput = ImageResize(
        inputPath,
        outputPath,
        maxEdge.toInt(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -5422056190920636857L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = FuncResultX3d9df8717ceadcde.ADAPTER.decode(libReturnData)
    // Follows the same err-to-exception rule as compressImageToWebp; when err is unset, the
    // function returns normally.
    val err = libOutput.err
    if (err != null) {
        throw StringException(err.err)
    }
    return run { }
}

/**
 * Sends the converted callback and the context in FuncParamsCallback.
 * getNotificationPermissionStatus, micRequestSystemAudioPermission and
 * requestNotificationPermission use the same message type; only the target Long, the hook name and
 * the callback type tell the four apart.
 */
@JvmName("compressLogsAsync")
fun compressLogsAsync(
    callback: LogCompressionCallback,
)
     {

    val libOutput: MoltenContextExtra
    val lib = MoltenFfiLibAxon
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "compressLogsAsync",
        )
    )
    val libInput = FuncParamsCallback(
        callback.into(),
        libCallCtxExtra,
    ).encode()
    val libReturnData = try { 
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -301608628298863543L,
            libInput,
        )
    } catch (e: RuntimeException) {
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

/**
 * Sends the converted InitSdkParams with the context and returns nothing. The catch below spells
 * out with if the same outcome that the ?: form produces in the wrappers above.
 */
fun initSdk(params: InitSdkParams)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "initSdk"))

    val rsParams = InitSdkRequest(params.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        // Used as an expression, the class name MoltenFfiLibAxon means its companion object.
        // runtime and the call here therefore come from the same object that later wrappers reach
        // through MoltenFfiLibAxon.Companion.
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -4241611349656278195L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        // The !! cannot fail here, because the null case has already thrown one line above.
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    // The decoded value is not kept; decoding runs only so that a reply that does not parse raises
    // an exception here.
    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * params and callback are both converted with into() before being packed into
 * FuncParamsFallbackDid. The function returns Unit, so the fallback value can only come back
 * through callback.
 */
fun getFallbackDid(params: GetFallbackDidParams, callback: FallbackDidCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFallbackDid"))

    val rsParams = FuncParamsFallbackDid(params.into(), callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 8964883261680462899L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * The callback-free counterpart of compressLogsAsync returns the reply's ret string directly. It
 * reads the same reply type, FuncReturnX0bf8b5c665c57f35, that asrCurrentModelId and
 * markdownToPlainText decode.
 */
fun compressLogsSync() : String  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "compressLogsSync"))

    val rsParams = MoltenContextExtra(extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -8311653587199435978L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    // The string is read from the decoded reply with no err branch, so only a native exception or
    // a decode failure can stop it.
    val rsResult = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(result)

    return rsResult.ret
}

/**
 * Takes only a URL, with no uid or image token, and packs it with the callback in
 * FuncParamsUrlCallback. The bytes reach the caller through ImageBytesCallback, the same callback
 * type that downloadImageBytes takes.
 */
fun downloadPublicImageBytes(url: String, callback: ImageBytesCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "downloadPublicImageBytes"))

    val rsParams = FuncParamsUrlCallback(url, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 6975674291967375559L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * Decodes FuncReturnSafeArea and converts its ret with into() to a ScreenSafeAreaList. Unlike
 * getPrimaryScreenSafeArea, there is no err branch, so only native exceptions or decode failures
 * surface.
 */
fun getAllScreenSafeAreas() : ScreenSafeAreaList  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAllScreenSafeAreas"))

    val rsParams = MoltenContextExtra(extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 7963418333681071501L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncReturnSafeArea.ADAPTER.decode(result)

    return rsResult.ret.into()
}

/**
 * The reply is a result with two optional parts, and err wins when set, becoming a
 * StringException. Otherwise ret is dereferenced and its nested ret converted, so a reply carrying
 * neither part throws NullPointerException at the !! rather than StringException.
 */
@Throws(StringException::class)
fun getPrimaryScreenSafeArea() : ScreenSafeArea  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPrimaryScreenSafeArea"))

    val rsParams = MoltenContextExtra(extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -3694022631268877209L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncResultReturn.ADAPTER.decode(result)

    if (rsResult.err != null) {
        // err is read again through !! because it is a property of a generated class, which the
        // compiler does not smart-cast after the null check.
        throw StringException(rsResult.err!!.err)
    } else {
        return rsResult.ret!!.ret.into()
    }
}

/**
 * Three outcomes are kept distinct: a set err throws StringException, a present inner ret is
 * returned through toByteArray(), and an absent inner ret returns null without an exception.
 */
@Throws(StringException::class)
fun getCachedImageBytes(uid: String, imageToken: String) : ByteArray?  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedImageBytes"))

    val rsParams = ImageTokenRequest(uid, imageToken, extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -2552068292450994902L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncResultXd5da245f9ad145b2.ADAPTER.decode(result)

    if (rsResult.err != null) {
        throw StringException(rsResult.err!!.err)
    } else {
        return rsResult.ret!!.ret?.toByteArray()
    }
}

/**
 * Shares FuncParamsX10e1b2ba67c47d57 with downloadImageBytesWithProgress. The two differ only in
 * callback type, hook name and target Long, so the same uid and imageToken can be sent either way.
 */
fun downloadImageBytes(uid: String, imageToken: String, callback: ImageBytesCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "downloadImageBytes"))

    val rsParams = FuncParamsX10e1b2ba67c47d57(uid, imageToken, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -2982956838058624115L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * An ImageDownloadCallback fills the same parameter slot that downloadImageBytes fills with an
 * ImageBytesCallback, since both go through into() before packing.
 */
fun downloadImageBytesWithProgress(uid: String, imageToken: String, callback: ImageDownloadCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "downloadImageBytesWithProgress"))

    val rsParams = FuncParamsX10e1b2ba67c47d57(uid, imageToken, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -4770324484077133794L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * The key string is sent with the callback in KeyCallbackParams. The setting's value has no return
 * path other than GlobalSettingCallback.
 */
fun getGlobalSetting(key: String, callback: GlobalSettingCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getGlobalSetting"))

    val rsParams = KeyCallbackParams(key, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -8123167360910469251L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * Takes the same NotificationPermissionCallback type and FuncParamsCallback message as
 * requestNotificationPermission. Only the target Long and the hook name separate the status query
 * from the request.
 */
fun getNotificationPermissionStatus(callback: NotificationPermissionCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getNotificationPermissionStatus"))

    val rsParams = FuncParamsCallback(callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 3824428137541991307L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * The reply's ret is an optional id. When present, it is wrapped in a new KvStoreFfi; when absent,
 * the function returns null. Each call constructs a new KvStoreFfi object, even for an id seen
 * before.
 */
fun getGlobalKv() : KvStoreFfi?  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getGlobalKv"))

    val rsParams = MoltenContextExtra(extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 2159474090518783834L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncReturnId.ADAPTER.decode(result)

    return rsResult.ret?.let { KvStoreFfi(it) }
}

// The native library name can be overridden through a system property
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // The property key is built from componentName, for example molten_ffi.axon.lib_name for
    // "axon". A set property is returned unchanged; without one, the result is "axon" whatever
    // componentName is, so findLibraryName("other") also yields "axon".
    val libOverride = System.getProperty("molten_ffi.${componentName}.lib_name")
    if (libOverride != null) {
        return libOverride
    } else {
        return "axon"
    }
}

/**
 * Copies mode, users and groups positionally. The order must follow the app AccessRules
 * constructor, since no arguments are named.
 */
fun axon.proto.AccessRules.into(): AccessRules {
    return AccessRules(
        this.mode,
            this.users,
            this.groups

    )
}

// Each function packs its arguments, calls into the native runtime, and decodes the reply.
// A RuntimeException without a message from the native call is reported as a Rust panic.

@Throws(StringException::class)
public fun login(params: UserLoginParams): UserVm {
  // The literal 4818237499998158279 has no L suffix, but it exceeds the Int range, so Kotlin types
  // it as Long. It equals the L-suffixed value passed in every other wrapper.
  val paramsVM = LoginParams(
      params.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "login")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -5877611037241007125, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  // err is checked first, and only when it is null is ret dereferenced. The inner ret then becomes
  // the single argument of UserVm.
  val resultVM = FuncResultX31b0320f8ad48078.ADAPTER.decode(data)
  if(resultVM.err != null) {
    throw StringException(resultVM.err!!.err)
  }
  // A reply with neither err nor ret set throws NullPointerException at this !!.
  val returnVM = resultVM.ret!!
  return UserVm(
      returnVM.ret
  )
}

/**
 * The conversion happens on the native side. The markdown is sent whole in MarkdownParams, and the
 * plain text is read from ret with no error branch.
 */
public fun markdownToPlainText(markdown: String): String {
  val paramsVM = MarkdownParams(
      markdown,
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "markdownToPlainText")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 8796259745968973201, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Returns the Int from FuncReturnInteger unchanged; no mapping to named states happens here.
 */
public fun micCheckSystemAudioPermission(): Int {
  val paramsVM = MoltenContextExtra(
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micCheckSystemAudioPermission")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -2491968431103772367, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnInteger.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Reads the Boolean straight from FuncReturnBool, in the same way as asrIsModelReady.
 */
public fun micIsRecording(): Boolean {
  val paramsVM = MoltenContextExtra(
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micIsRecording")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 4925563492324969781, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnBool.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Returns FuncReturnList.ret directly, with no filtering, sorting or conversion applied here.
 */
public fun micListInputDevices(): List<String> {
  val paramsVM = MoltenContextExtra(
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micListInputDevices")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 6072888204234281453, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnList.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Declared to return Unit, so the permission outcome travels only through callback. resultVM is
 * decoded only so that a malformed reply throws.
 */
public fun micRequestSystemAudioPermission(callback: SystemAudioPermissionCallback): Unit {
  val paramsVM = FuncParamsCallback(
      callback.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micRequestSystemAudioPermission")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -444757692256998944, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * includeSystemAudio and the converted MicPcmCallback go into FuncParamsXf1348e164ead7a9c, and the
 * returned String is read from the reply's ret.
 */
public fun micStartCapture(includeSystemAudio: Boolean, callback: MicPcmCallback): String {
  val paramsVM = FuncParamsXf1348e164ead7a9c(
      includeSystemAudio,
      callback.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micStartCapture")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -9114252912238025860, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Uses the same packing and reply type as micStartCapture; only the hook name and the target Long
 * differ.
 */
public fun micStartCaptureRaw(includeSystemAudio: Boolean, callback: MicPcmCallback): String {
  val paramsVM = FuncParamsXf1348e164ead7a9c(
      includeSystemAudio,
      callback.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micStartCaptureRaw")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 1028370919145055100, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * sessionId is sent in FuncParamsXaf2754a835a973d9, and the reply's Boolean ret is returned
 * unchanged.
 */
public fun micStopCapture(sessionId: String): Boolean {
  val paramsVM = FuncParamsXaf2754a835a973d9(
      sessionId,
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "micStopCapture")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -486842116530823016, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnBool.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Sends the flag and returns nothing. Nothing here compares it with an earlier value, so calling
 * twice with the same flag sends two messages.
 */
public fun notifyAppForegroundState(isForeground: Boolean): Unit {
  val paramsVM = FuncParamsXaea15c97b0a47083(
      isForeground,
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "notifyAppForegroundState")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -7306433061776177686, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * isConnected goes into FuncParamsX2af66fa205cc6292, a different message type from the one
 * notifyAppForegroundState uses, even though each carries a single Boolean.
 */
public fun notifyNetworkState(isConnected: Boolean): Unit {
  val paramsVM = FuncParamsX2af66fa205cc6292(
      isConnected,
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "notifyNetworkState")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 2363684808735409642, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * browserService.into() wraps the service through PlatformBrowserServiceProxy.obtain with its
 * fixed tag, so the service crosses as a MoltenFfiInstanceMsg rather than as plain data.
 */
public fun registerBrowserService(browserService: PlatformBrowserService): Unit {
  val paramsVM = FuncParamsBrowserService(
      browserService.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "registerBrowserService")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 2657997026949306431, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * The event service is wrapped by PlatformEventService.into and sent in EventServiceParams; the
 * reply is decoded and dropped.
 */
public fun registerEventService(eventService: PlatformEventService): Unit {
  val paramsVM = EventServiceParams(
      eventService.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "registerEventService")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 1624347573638878658, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * The notification service is wrapped by PlatformNotificationService.into and sent in
 * ServiceParams, a message type whose name does not mention notifications.
 */
public fun registerNotificationService(service: PlatformNotificationService): Unit {
  val paramsVM = ServiceParams(
      service.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "registerNotificationService")
          )
      )
  val paramsSerialized = paramsVM.encode()
  val data = try {
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -6371720906234574161, paramsSerialized)
  } catch (e: RuntimeException) {
    if (e.message == null) {
      throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

// Wraps native calls that pass protocol messages, and converts protocol messages to app types.

public fun reportBrowserActionResult(requestId: String, success: Boolean, resultJson: String?, error: String?) {
    // hook_info is built first and handed to buildExtra inside the message. resultJson and error
    // are nullable and are passed into RequestResultParams exactly as given, null included.
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "reportBrowserActionResult"
    )

    // Holding the companion in a local only shortens the calls below. buildExtra, runtime and
    // molten_ffi_axon_call are the same members the earlier wrappers use.
    val companion = MoltenFfiLibAxon.Companion
    val params = RequestResultParams(
        requestId,
        success,
        resultJson,
        error,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, -569044604314097516L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

/**
 * Sends the callback in FuncParamsCallback; the permission result can only come back through
 * NotificationPermissionCallback.
 */
public fun requestNotificationPermission(callback: NotificationPermissionCallback) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "requestNotificationPermission"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsCallback(
        callback.into(),
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, 1292975761899322251L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

/**
 * request and callback are both converted with into() before encoding. The HTTP response can only
 * come back through HttpCallback.
 */
public fun sendHttpNoLogin(request: HttpRequest, callback: HttpCallback) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "sendHttpNoLogin"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsXee1faea48ea2db62(
        request.into(),
        callback.into(),
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, -4450663086658291239L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

/**
 * Only stores the hook on the companion: there is no native call, no decode and no exception path.
 * A new value replaces any earlier one, and passing null stores null.
 */
public fun setContextHoook(contextHook: ContextHook?) {
    val companion = MoltenFfiLibAxon.Companion
    companion.contextHook = contextHook
}

/**
 * deviceId is sent in FuncParamsDeviceId, and the reply is decoded and dropped.
 */
public fun setDeviceId(deviceId: String) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "setDeviceId"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsDeviceId(
        deviceId,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, -8744697402641962285L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

@Throws(StringException::class)
public fun setWindowStationary(viewPtr: String) {
    // viewPtr travels as a String inside FuncParamsViewPtr, not as a number.
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "setWindowStationary"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsViewPtr(
        viewPtr,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, 3861230670739649095L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    // Unlike the other wrappers, this response is decoded as FuncResultX3d9df8717ceadcde, so a native
    // error reaches the caller as a checked StringException.
    val result = FuncResultX3d9df8717ceadcde.ADAPTER.decode(rawResp)
    if (result.err != null) {
        // error is a local copy of result.err, but its type is still nullable, hence the !! on the
        // next line.
        val error = result.err
        throw StringException(error!!.err)
    }
}

/**
 * notificationId, title and body go positionally into NotificationParams. All three are String, so
 * a swapped order would still compile.
 */
public fun showLocalTestNotification(notificationId: String, title: String, body: String) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "showLocalTestNotification"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = NotificationParams(
        notificationId,
        title,
        body,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, 996561445944977239L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

/**
 * This asFlow is internal, unlike the other two, so it is visible only inside this module. Inside
 * flow { }, this is the FlowCollector, so the stream is reached through this@asFlow, and this.emit
 * names the collector explicitly.
 */
internal fun SkillListStream.asFlow(): kotlinx.coroutines.flow.Flow<SkillListState> = kotlinx.coroutines.flow.flow {
    try {
        var result = this@asFlow.next()
        while (!result.isClosed) {
            // Each open snapshot contributes its items. The snapshot that reports isClosed ends
            // the loop without being emitted.
            this.emit(result.items)
            result = this@asFlow.next()
        }
    } finally {
        // stop() runs on normal completion, on cancellation and on errors alike, because it sits
        // in finally.
        this@asFlow.stop()
    }
}

/**
 * Runs the same loop as the other asFlow extensions but emits result.tasks. The explicit
 * Flow<List<AxonTaskInfo>> return type fixes the element type.
 */
fun TaskListStream.asFlow(): kotlinx.coroutines.flow.Flow<List<AxonTaskInfo>> = kotlinx.coroutines.flow.flow {
    try {
        var result = this@asFlow.next()
        while (!result.isClosed) {
            this.emit(result.tasks)
            result = this@asFlow.next()
        }
    } finally {
        this@asFlow.stop()
    }
}

/**
 * task_type goes through ActionTaskType.into, which has one branch per proto value; label and path
 * are copied.
 */
internal fun axon.proto.ActionTaskContent.into(): ActionTaskContent = ActionTaskContent(task_type.into(), label, path)

/**
 * All three fields are copied positionally, with no conversion.
 */
internal fun axon.proto.ActiveStream.into(): ActiveStream = ActiveStream(message_id, generate_id, base_version)

/**
 * url, template, query and style use ?.into(), so an absent nested value stays null instead of
 * being converted. activity_type, title, desc and image are copied as received.
 */
internal fun axon.proto.ActivityDetail.into(): ActivityDetail = ActivityDetail(activity_type, title, desc, image, url?.into(), template?.into(), query?.into(), style?.into())

/**
 * activity is converted without a safe call, so it is non-null in the proto type; item_type and id
 * are copied.
 */
internal fun axon.proto.ActivityItem.into(): ActivityItem = ActivityItem(item_type, id, activity.into())

/**
 * Copies all four fields positionally, including is_name_conflict and conflicting_skill_id.
 */
internal fun axon.proto.AddSkillError.into(): AddSkillError = AddSkillError(error_code, error_message, is_name_conflict, conflicting_skill_id)

/**
 * Copies the four URL fields positionally, with no conversion.
 */
internal fun axon.proto.AiUrlInfo.into(): AiUrlInfo = AiUrlInfo(source_url, url_body, url_description, summary)

/**
 * Of the fields passed to AxonMessage, only content, page_status, feedback_reaction and
 * send_status are converted; the rest are copied. The constructor uses named arguments, so their
 * order here does not need to match the class.
 */
fun axon.proto.AxonMessage.into(): com.bytedance.axon.axon_android.AxonMessage {
    // This local deliberately shadows the proto property. Inside the lambda, content still means
    // the proto list. Each item is converted in order, so an empty list stays empty and the size
    // never changes.
    val content = content.map { it. into ( )}

    // Here content = content passes the converted local, not the raw proto list. Renaming or
    // dropping the local above would hand the constructor the wrong element type.
    return com.bytedance.axon.axon_android.AxonMessage(
        id = id,
        role = role,
        userId = user_id,
        content = content,
        status = status,
        createdAt = created_at,
        updatedAt = updated_at,
        versionId = version_id,
        pageStatus = page_status. into ( ),
        avatarUrl = avatar_url,
        canEdit = can_edit,
        feedbackReaction = feedback_reaction. into ( ),
        sendStatus = send_status. into ( ),
        sendErrorCode = send_error_code,
        sendErrorMsg = send_error_msg,
    )
}

/**
 * Optional sub-messages below stay null when absent, via ?.let. Values with no safe call, such
 * as kind, are never null in the proto type, since the extension is declared on a non-null
 * receiver.
 */
fun axon.proto.AxonMessageContentItem.into(): com.bytedance.axon.axon_android.AxonMessageContentItem {
    // This has the same shadowing as content above, so the constructor receives converted files
    // in their original order.
    val files = files.map { it. into ( )}

    // Adding a new optional field here needs the same ?.let { it.into() } form. Calling into()
    // directly on a nullable field would not compile.
    return com.bytedance.axon.axon_android.AxonMessageContentItem(
        kind = kind. into ( ),
        originKind = origin_kind,
        data = data,
        thinkingTitle = thinking_title,
        taskInfo = task_info?. let { it. into ( ) },
        actionTask = action_task?. let { it. into ( ) },
        files = files,
        noteData = note_data?. let { it. into ( ) },
        refText = ref_text,
        fileInfo = file_info?. let { it. into ( ) },
        formData = form_data?. let { it. into ( ) },
        toolConfirmation = tool_confirmation?. let { it. into ( ) },
        toolConfirmationResponse = tool_confirmation_response?. let { it. into ( ) },
        followUp = follow_up?. let { it. into ( ) },
    )
}

/**
 * page_info is the only optional part of a file. Every other field is copied as is.
 */
fun axon.proto.AxonMessageFile.into(): com.bytedance.axon.axon_android.AxonMessageFile {
    // kind maps through AxonMessageFileKind.into to File or ViewAll. The named arguments keep each
    // snake_case proto field paired with its camelCase parameter.
    return com.bytedance.axon.axon_android.AxonMessageFile(
        kind = kind. into ( ),
        name = name,
        path = path,
        size = size,
        isDirectory = is_directory,
        modifiedTime = modified_time,
        driveToken = drive_token,
        driveVersion = drive_version,
        contentType = content_type,
        pageInfo = page_info?. let { it. into ( ) },
        fileUrl = file_url,
        folderVisibility = folder_visibility,
    )
}

/**
 * Copies the three page fields by name, with no conversion.
 */
fun axon.proto.AxonMessageFilePageInfo.into(): com.bytedance.axon.axon_android.AxonMessageFilePageInfo {
    return com.bytedance.axon.axon_android.AxonMessageFilePageInfo(
        pageToken = page_token,
        pageVersion = page_version,
        pageTitle = page_title,
    )
}

/**
 * task_status is converted with a plain into(), so it is non-null in the proto type; the id and
 * name are copied.
 */
fun axon.proto.AxonTaskInfo.into(): com.bytedance.axon.axon_android.AxonTaskInfo {
    return com.bytedance.axon.axon_android.AxonTaskInfo(
        taskId = task_id,
        taskName = task_name,
        taskStatus = task_status. into ( ),
    )
}

/**
 * status is converted, and tool_name is copied.
 */
fun axon.proto.AxonToolConfirmation.into(): com.bytedance.axon.axon_android.AxonToolConfirmation {
    return com.bytedance.axon.axon_android.AxonToolConfirmation(
        toolName = tool_name,
        status = status. into ( ),
    )
}

/**
 * confirmed and tool_name are copied as received.
 */
fun axon.proto.AxonToolConfirmationResponse.into(): com.bytedance.axon.axon_android.AxonToolConfirmationResponse {
    return com.bytedance.axon.axon_android.AxonToolConfirmationResponse(
        confirmed = confirmed,
        toolName = tool_name,
    )
}

/**
 * All four fields are copied by name, with no conversion.
 */
fun axon.proto.ClawItem.into(): com.bytedance.axon.axon_android.ClawItem {
    return com.bytedance.axon.axon_android.ClawItem(
        clawToken = claw_token,
        accessToken = access_token,
        title = title,
        createdAt = created_at,
    )
}

/**
 * Only level is converted. Location and thread fields are copied as received.
 */
fun axon.proto.ClientLogItem.into(): com.bytedance.axon.axon_android.ClientLogItem {
    return com.bytedance.axon.axon_android.ClientLogItem(
        logId = log_id,
        level = level. into ( ),
        tag = tag,
        msg = msg,
        category = category,
        timestamp = timestamp,
        fileName = file_name,
        lineNumber = line_number,
        threadId = thread_id,
        threadName = thread_name,
        functionName = function_name,
    )
}

/**
 * Copies five fields by name; already_installed is passed on as received.
 */
fun axon.proto.CompleteSlackOAuthResponse.into(): com.bytedance.axon.axon_android.CompleteSlackOAuthResponse {
    return com.bytedance.axon.axon_android.CompleteSlackOAuthResponse(
        connectionId = connection_id,
        displayName = display_name,
        teamId = team_id,
        teamName = team_name,
        alreadyInstalled = already_installed,
    )
}

/**
 * status is copied as received here, not converted through an enum mapping.
 */
fun axon.proto.ConnectChannelResponse.into(): com.bytedance.axon.axon_android.ConnectChannelResponse {
    return com.bytedance.axon.axon_android.ConnectChannelResponse(
        connectionId = connection_id,
        channelType = channel_type,
        displayName = display_name,
        status = status,
    )
}

/**
 * access_rules goes through the AccessRules.into defined earlier, which copies mode, users and
 * groups.
 */
fun axon.proto.ConnectionAccessRules.into(): com.bytedance.axon.axon_android.ConnectionAccessRules {
    return com.bytedance.axon.axon_android.ConnectionAccessRules(
        connectionId = connection_id,
        channelType = channel_type,
        displayName = display_name,
        accessRules = access_rules. into ( ),
    )
}

/**
 * This is the per-connector form, keyed by a converted type. ConnectorStates below holds fixed
 * flags for four connectors instead.
 */
fun axon.proto.ConnectorState.into(): com.bytedance.axon.axon_android.ConnectorState {
    // connector_type maps through ConnectorType.into to WebSearch, Lark, GoogleDrive or Slack.
    return com.bytedance.axon.axon_android.ConnectorState(
        connectorType = connector_type. into ( ),
        enabled = enabled,
    )
}

/**
 * Each of the four Boolean flags is copied by name.
 */
fun axon.proto.ConnectorStates.into(): com.bytedance.axon.axon_android.ConnectorStates {
    return com.bytedance.axon.axon_android.ConnectorStates(
        webSearchEnabled = web_search_enabled,
        larkEnabled = lark_enabled,
        googleDriveEnabled = google_drive_enabled,
        slackEnabled = slack_enabled,
    )
}

/**
 * role is converted to the app's type here. AxonMessage.role is copied unchanged.
 */
fun axon.proto.ConversationMessage.into(): com.bytedance.axon.axon_android.ConversationMessage {
    // content is copied as a plain value, unlike AxonMessage, where content is a list of converted
    // items; timestamp_ms is copied unchanged.
    return com.bytedance.axon.axon_android.ConversationMessage(
        id = id,
        role = role. into ( ),
        content = content,
        timestampMs = timestamp_ms,
    )
}

/**
 * Copies chat_id, chat_token and title by name.
 */
fun axon.proto.CreateClawDefaultChat.into(): com.bytedance.axon.axon_android.CreateClawDefaultChat {
    return com.bytedance.axon.axon_android.CreateClawDefaultChat(
        chatId = chat_id,
        chatToken = chat_token,
        title = title,
    )
}

/**
 * default_chat is converted without a null check, so the proto type declares it non-null. A
 * response always yields a default chat.
 */
fun axon.proto.CreateClawResponse.into(): com.bytedance.axon.axon_android.CreateClawResponse {
    return com.bytedance.axon.axon_android.CreateClawResponse(
        clawToken = claw_token,
        accessToken = access_token,
        defaultChat = default_chat. into ( ),
    )
}

/**
 * All six fields, secret included, are copied unchanged; none is converted.
 */
fun axon.proto.CreateFeishuAppResponse.into(): com.bytedance.axon.axon_android.CreateFeishuAppResponse {
    return com.bytedance.axon.axon_android.CreateFeishuAppResponse(
        appId = app_id,
        clientId = client_id,
        secret = secret,
        auditId = audit_id,
        connectionId = connection_id,
        displayName = display_name,
    )
}

fun axon.proto.CreateFlashNoteRequest.into(): com.bytedance.axon.axon_android.CreateFlashNoteRequest {
    // local_images are converted element by element, keeping their order and count.
    val localImages = local_images.map { it. into ( )}
    // This local shadows the proto property meeting. The right-hand side still reads the proto
    // list, because the local is not in scope until its own declaration ends; meeting = meeting
    // below then passes the converted list.
    val meeting = meeting.map { it. into ( )}

    // text, urls, llm_cache_id and source_url are copied, while the two lists use the converted
    // locals.
    return com.bytedance.axon.axon_android.CreateFlashNoteRequest(
        text = text,
        urls = urls,
        localImages = localImages,
        llmCacheId = llm_cache_id,
        meeting = meeting,
        sourceUrl = source_url,
    )
}

/**
 * Copies chat_id, chat_token and title by name.
 */
fun axon.proto.CreateGatewayChatResponse.into(): com.bytedance.axon.axon_android.CreateGatewayChatResponse {
    return com.bytedance.axon.axon_android.CreateGatewayChatResponse(
        chatId = chat_id,
        chatToken = chat_token,
        title = title,
    )
}

/**
 * attachment_tokens elements each go through their own into(), so they are converted values
 * rather than plain strings.
 */
fun axon.proto.CreateTemplateRequest.into(): com.bytedance.axon.axon_android.CreateTemplateRequest {
    val attachmentTokens = attachment_tokens.map { it. into ( )}

    // sub_type is converted, but categories is passed as the raw proto list, unlike
    // attachment_tokens.
    return com.bytedance.axon.axon_android.CreateTemplateRequest(
        title = title,
        prompt = prompt,
        plan = plan,
        isPublic = is_public,
        coverToken = cover_token,
        attachmentTokens = attachmentTokens,
        subType = sub_type. into ( ),
        categories = categories,
        id = id,
        status = status,
        tag = tag,
    )
}

/**
 * All four credit parts are converted with plain into() calls, so none of them may be null in the
 * proto type.
 */
fun axon.proto.Credit.into(): com.bytedance.axon.axon_android.Credit {
    return com.bytedance.axon.axon_android.Credit(
        daily = daily. into ( ),
        base = base. into ( ),
        other = other. into ( ),
        addition = addition. into ( ),
    )
}

/**
 * all, available and expire_time are copied unchanged.
 */
fun axon.proto.CreditItem.into(): com.bytedance.axon.axon_android.CreditItem {
    return com.bytedance.axon.axon_android.CreditItem(
        all = all,
        available = available,
        expireTime = expire_time,
    )
}

/**
 * quantity and the two credit amounts are copied as received, along with the expire time.
 */
fun axon.proto.CreditPack.into(): com.bytedance.axon.axon_android.CreditPack {
    return com.bytedance.axon.axon_android.CreditPack(
        quantity = quantity,
        creditAmount = credit_amount,
        totalCreditAmount = total_credit_amount,
        creditExpireTime = credit_expire_time,
    )
}

/**
 * Copies kind, team_id and team_name by name.
 */
fun axon.proto.CurrentCreditSource.into(): com.bytedance.axon.axon_android.CurrentCreditSource {
    return com.bytedance.axon.axon_android.CurrentCreditSource(
        kind = kind,
        teamId = team_id,
        teamName = team_name,
    )
}

fun axon.proto.CurrentPlan.into(): com.bytedance.axon.axon_android.CurrentPlan {
    // Each element of acquire_types is converted in order, so the list keeps its length.
    val acquireTypes = acquire_types.map { it. into ( )}

    // plan_type and billing_cycle_unit are converted, the latter to None, Month or Year;
    // billing_cycle_count and auto_renew are copied.
    return com.bytedance.axon.axon_android.CurrentPlan(
        planType = plan_type. into ( ),
        expireTime = expire_time,
        acquireTypes = acquireTypes,
        autoRenew = auto_renew,
        billingCycleUnit = billing_cycle_unit. into ( ),
        billingCycleCount = billing_cycle_count,
    )
}

/**
 * Copies success and message.
 */
fun axon.proto.DeleteMemoryResponse.into(): com.bytedance.axon.axon_android.DeleteMemoryResponse {
    return com.bytedance.axon.axon_android.DeleteMemoryResponse(
        success = success,
        message = message,
    )
}

/**
 * Wraps the single success flag; unlike DeleteMemoryResponse, there is no message field.
 */
fun axon.proto.DeleteScheduleResponse.into(): com.bytedance.axon.axon_android.DeleteScheduleResponse {
    return com.bytedance.axon.axon_android.DeleteScheduleResponse(
        success = success,
    )
}

/**
 * Wraps the single success flag.
 */
fun axon.proto.DisconnectChannelResponse.into(): com.bytedance.axon.axon_android.DisconnectChannelResponse {
    return com.bytedance.axon.axon_android.DisconnectChannelResponse(
        success = success,
    )
}

// Protocol-to-model conversion functions. They read each proto message field by
// field, check the required ones, convert nested messages and enums, and build
// the matching model object.

internal fun axon.proto.Template.into(): Template = Template(
    id = this.id,
    title = this.title,
    prompt = this.prompt,
    plan = this.plan,
    isPublic = this.is_public,
    coverToken = this.cover_token,
    attachmentTokens = this.attachment_tokens
        .map { it.into() },
    createdAt = this.created_at,
    updatedAt = this.updated_at,
    userId = this.user_id,
    favoriteCount = this.favorite_count,
    status = this.status,
    subType = this.sub_type.into(),
    usageCount = this.usage_count,
    isPinned = this.is_pinned,
    categories = this.categories,
    previewToken = this.preview_token,
    tag = this.tag,
    previewAssetTokens = this.preview_asset_tokens
        .map { it.into() },
)

/**
 * kind is copied raw here, not converted through an enum mapping.
 */
internal fun axon.proto.TemplateAttachmentFileInfo.into(): TemplateAttachmentFileInfo = TemplateAttachmentFileInfo(
    size = this.size,
    kind = this.kind,
    fileToken = this.file_token,
    name = this.name,
)

/**
 * key, text and category are copied unchanged.
 */
internal fun axon.proto.TemplateCategoryText.into(): TemplateCategoryText = TemplateCategoryText(
    key = this.key,
    text = this.text,
    category = this.category,
)

/**
 * The elements of templates are converted one by one, keeping their order.
 */
internal fun axon.proto.TemplateCategoryTextsResponse.into(): TemplateCategoryTextsResponse = TemplateCategoryTextsResponse(
    templates = this.templates
        .map { it.into() },
)

/**
 * sub_type uses ?.into(), so a missing sub type stays null; category and is_global are copied.
 */
internal fun axon.proto.TemplateListKey.into(): TemplateListKey = TemplateListKey(
    subType = this.sub_type?.into(),
    category = this.category,
    isGlobal = this.is_global,
)

/**
 * key is converted without a safe call, while templates are mapped element by element; has_more
 * and next_cursor are copied.
 */
internal fun axon.proto.TemplateListState.into(): TemplateListState = TemplateListState(
    key = this.key.into(),
    templates = this.templates
        .map { it.into() },
    hasMore = this.has_more,
    nextCursor = this.next_cursor,
)

/**
 * template_id is copied, and each attachment is converted in order.
 */
internal fun axon.proto.TemplateOptions.into(): TemplateOptions = TemplateOptions(
    templateId = this.template_id,
    attachments = this.attachments
        .map { it.into() },
)

/**
 * attachment_tokens are converted element by element; the other five fields are copied.
 */
internal fun axon.proto.TemplatePrompt.into(): TemplatePrompt = TemplatePrompt(
    title = this.title,
    prompt = this.prompt,
    plan = this.plan,
    isPublic = this.is_public,
    coverToken = this.cover_token,
    attachmentTokens = this.attachment_tokens
        .map { it.into() },
)

/**
 * text_type is converted, and text is copied.
 */
internal fun axon.proto.TextContext.into(): TextContext = TextContext(
    text = this.text,
    textType = this.text_type.into(),
)

/**
 * connector, connect_status and last_sync_status are each converted; the finish time and the two
 * counts are copied.
 */
internal fun axon.proto.ThirdPartyConnectorStatus.into(): ThirdPartyConnectorStatus = ThirdPartyConnectorStatus(
    connector = this.connector.into(),
    connectStatus = this.connect_status.into(),
    lastSyncStatus = this.last_sync_status.into(),
    lastSyncFinishTime = this.last_sync_finish_time,
    lastSyncFinishCnt = this.last_sync_finish_cnt,
    lastSyncTotalCnt = this.last_sync_total_cnt,
)

/**
 * result and content_type are copied unchanged.
 */
internal fun axon.proto.TranscribeProfileResponse.into(): TranscribeProfileResponse = TranscribeProfileResponse(
    result = this.result,
    contentType = this.content_type,
)

/**
 * Wraps the single success flag.
 */
internal fun axon.proto.UpdateAccessRulesResponse.into(): UpdateAccessRulesResponse = UpdateAccessRulesResponse(
    success = this.success,
)

/**
 * name, size and modified_time are copied unchanged.
 */
internal fun axon.proto.UpdateAnyClawProfileFileResponse.into(): UpdateAnyClawProfileFileResponse = UpdateAnyClawProfileFileResponse(
    name = this.name,
    size = this.size,
    modifiedTime = this.modified_time,
)

/**
 * Copies the four upload fields; is_image is passed on as received.
 */
internal fun axon.proto.UploadedFileInfo.into(): UploadedFileInfo = UploadedFileInfo(
    fileToken = this.file_token,
    fileName = this.file_name,
    fileSize = this.file_size,
    isImage = this.is_image,
)

/**
 * Copies all six metadata fields by name.
 */
internal fun axon.proto.UrlMetadata.into(): UrlMetadata = UrlMetadata(
    url = this.url,
    title = this.title,
    webDescription = this.web_description,
    content = this.content,
    image = this.image,
    icon = this.icon,
)

/**
 * Maps from proto to app type. user_cookies, ua, env, tt_env, language, provider and custom_header
 * are all copied unchanged.
 */
internal fun axon.proto.UserLoginParams.into(): UserLoginParams = UserLoginParams(
    userId = this.user_id,
    userCookies = this.user_cookies,
    ua = this.ua,
    env = this.env,
    ttEnv = this.tt_env,
    language = this.language,
    provider = this.provider,
    customHeader = this.custom_header,
)

/**
 * Copies the four file fields; duration_label stays in whatever form the proto holds.
 */
internal fun axon.proto.VoiceChatFileInfo.into(): VoiceChatFileInfo = VoiceChatFileInfo(
    modifiedTime = this.modified_time,
    filePath = this.file_path,
    durationLabel = this.duration_label,
    fileSize = this.file_size,
)

/**
 * Copies the four page fields by name.
 */
internal fun axon.proto.VoiceChatPageInfo.into(): VoiceChatPageInfo = VoiceChatPageInfo(
    pageToken = this.page_token,
    title = this.title,
    pageUrl = this.page_url,
    createdAt = this.created_at,
)

/**
 * Each proto name loses its VAR_ACQUIRE_TYPE_ prefix and becomes PascalCase.
 * VAR_ACQUIRE_TYPE_UNKNOWN maps to AcquireType.Unknown, a value rather than null.
 */
internal fun axon.proto.AcquireType.into(): AcquireType = when (this) {
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_UNKNOWN -> AcquireType.Unknown
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_TRIAL -> AcquireType.Trial
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_REFERRAL_PRO -> AcquireType.ReferralPro
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_PURCHASE -> AcquireType.Purchase
    axon.proto.AcquireType.VAR_ACQUIRE_TYPE_REFERRAL_MAX -> AcquireType.ReferralMax
}

/**
 * The seven task kinds map one to one: the prefix is dropped and the rest turned into PascalCase,
 * so SANDBOX_READ_FILE becomes SandboxReadFile.
 */
internal fun axon.proto.ActionTaskType.into(): ActionTaskType = when (this) {
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_READ_FILE -> ActionTaskType.SandboxReadFile
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_WRITE_FILE -> ActionTaskType.SandboxWriteFile
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_EDIT_FILE -> ActionTaskType.SandboxEditFile
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SANDBOX_EXEC_COMMAND -> ActionTaskType.SandboxExecCommand
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_BROWSER_USE -> ActionTaskType.BrowserUse
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_SEARCH_WEB -> ActionTaskType.SearchWeb
    axon.proto.ActionTaskType.VAR_ACTION_TASK_TYPE_ACP_EXEC -> ActionTaskType.AcpExec
}

/**
 * Two values map by name, Normal and Discard.
 */
internal fun axon.proto.AsrCloseScenario.into(): AsrCloseScenario = when (this) {
    axon.proto.AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_NORMAL -> AsrCloseScenario.Normal
    axon.proto.AsrCloseScenario.VAR_ASR_CLOSE_SCENARIO_DISCARD -> AsrCloseScenario.Discard
}

/**
 * Seven connection states map by name. Each branch matches one exact value, so the branch order
 * carries no meaning.
 */
internal fun axon.proto.AsrConnectionState.into(): AsrConnectionState = when (this) {
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTING -> AsrConnectionState.Connecting
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTED -> AsrConnectionState.Connected
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_RECONNECTING -> AsrConnectionState.Reconnecting
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CLOSING -> AsrConnectionState.Closing
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_DISCONNECTED -> AsrConnectionState.Disconnected
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CLOSED -> AsrConnectionState.Closed
    axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_ERROR -> AsrConnectionState.Error
}

/**
 * Two entry scenes map by name, Normal and DesktopWidget.
 */
internal fun axon.proto.AsrEntryScene.into(): AsrEntryScene = when (this) {
    axon.proto.AsrEntryScene.VAR_ASR_ENTRY_SCENE_NORMAL -> AsrEntryScene.Normal
    axon.proto.AsrEntryScene.VAR_ASR_ENTRY_SCENE_DESKTOP_WIDGET -> AsrEntryScene.DesktopWidget
}

/**
 * Four session types map by name; the flash note variants keep their Recording and Meeting
 * suffixes.
 */
internal fun axon.proto.AsrSessionType.into(): AsrSessionType = when (this) {
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING -> AsrSessionType.Recording
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_MEETING -> AsrSessionType.Meeting
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_RECORDING -> AsrSessionType.FlashNoteRecording
    axon.proto.AsrSessionType.VAR_ASR_SESSION_TYPE_FLASH_NOTE_MEETING -> AsrSessionType.FlashNoteMeeting
}

/**
 * Unknown is a named variant, mapped like the other six.
 */
internal fun axon.proto.AxonErrorKind.into(): AxonErrorKind = when (this) {
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_REQUEST -> AxonErrorKind.Request
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_HTTP_STATUS -> AxonErrorKind.HttpStatus
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_API -> AxonErrorKind.Api
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_DESERIALIZE -> AxonErrorKind.Deserialize
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_SDK_INTERNAL -> AxonErrorKind.SdkInternal
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_STORAGE -> AxonErrorKind.Storage
    axon.proto.AxonErrorKind.VAR_AXON_ERROR_KIND_UNKNOWN -> AxonErrorKind.Unknown
}

/**
 * Used by AxonMessageFile.into for its kind field.
 */
internal fun axon.proto.AxonMessageFileKind.into(): AxonMessageFileKind = when (this) {
    axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_FILE -> AxonMessageFileKind.File
    axon.proto.AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_VIEW_ALL -> AxonMessageFileKind.ViewAll
}

/**
 * Used by CurrentPlan.into for billing_cycle_unit; None is a real value here, not null.
 */
internal fun axon.proto.BillingCycleUnit.into(): BillingCycleUnit = when (this) {
    axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_NONE -> BillingCycleUnit.None
    axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_MONTH -> BillingCycleUnit.Month
    axon.proto.BillingCycleUnit.VAR_BILLING_CYCLE_UNIT_YEAR -> BillingCycleUnit.Year
}

/**
 * Three card types map by name.
 */
internal fun axon.proto.CardType.into(): CardType = when (this) {
    axon.proto.CardType.VAR_CARD_TYPE_NOTE -> CardType.Note
    axon.proto.CardType.VAR_CARD_TYPE_SUMMARY -> CardType.Summary
    axon.proto.CardType.VAR_CARD_TYPE_SEARCH_RESULT -> CardType.SearchResult
}

/**
 * Used by ClientLogItem.into for level. The six levels run from Verbose to Assert.
 */
internal fun axon.proto.ClientLogLevel.into(): ClientLogLevel = when (this) {
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_VERBOSE -> ClientLogLevel.Verbose
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_DEBUG -> ClientLogLevel.Debug
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_INFO -> ClientLogLevel.Info
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_WARN -> ClientLogLevel.Warn
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_ERROR -> ClientLogLevel.Error
    axon.proto.ClientLogLevel.VAR_CLIENT_LOG_LEVEL_ASSERT -> ClientLogLevel.Assert
}

/**
 * Three states map by name, with Expires among them.
 */
internal fun axon.proto.ConnectStatus.into(): ConnectStatus = when (this) {
    axon.proto.ConnectStatus.VAR_CONNECT_STATUS_UNAUTHORIZED -> ConnectStatus.Unauthorized
    axon.proto.ConnectStatus.VAR_CONNECT_STATUS_AUTHORIZED -> ConnectStatus.Authorized
    axon.proto.ConnectStatus.VAR_CONNECT_STATUS_EXPIRES -> ConnectStatus.Expires
}

// Conversions from the protocol enum and message types in axon.proto to the app's own types.

fun axon.proto.ConnectorType.into(): ConnectorType {
  // This when is used as an expression and has no else branch, so it must cover every protocol
  // value. Each enum conversion in this file follows the same rule. Adding a value to a protocol
  // enum therefore needs a matching line in the conversion here.
  return when (this) {
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_WEB_SEARCH -> ConnectorType.WebSearch
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_LARK -> ConnectorType.Lark
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_GOOGLE_DRIVE -> ConnectorType.GoogleDrive
    axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_SLACK -> ConnectorType.Slack
  }
}

/**
 * Eighteen values map by name. Other is an explicit proto value mapped to ContentKind.Other, not a
 * fallback for unlisted values.
 */
fun axon.proto.ContentKind.into(): ContentKind {
  return when (this) {
    axon.proto.ContentKind.VAR_CONTENT_KIND_AGENT_TEXT -> ContentKind.AgentText
    axon.proto.ContentKind.VAR_CONTENT_KIND_USER_TEXT -> ContentKind.UserText
    axon.proto.ContentKind.VAR_CONTENT_KIND_THINKING -> ContentKind.Thinking
    axon.proto.ContentKind.VAR_CONTENT_KIND_TASK_DATA -> ContentKind.TaskData
    axon.proto.ContentKind.VAR_CONTENT_KIND_ACTION_TASK -> ContentKind.ActionTask
    axon.proto.ContentKind.VAR_CONTENT_KIND_FILES -> ContentKind.Files
    axon.proto.ContentKind.VAR_CONTENT_KIND_MOBILE_INBOX -> ContentKind.MobileInbox
    axon.proto.ContentKind.VAR_CONTENT_KIND_FILE_SELECT_RANGE -> ContentKind.FileSelectRange
    axon.proto.ContentKind.VAR_CONTENT_KIND_IMAGE -> ContentKind.Image
    // FILES and FILE are separate proto values, mapped to Files and File respectively.
    axon.proto.ContentKind.VAR_CONTENT_KIND_FILE -> ContentKind.File
    axon.proto.ContentKind.VAR_CONTENT_KIND_SHOW_FORM -> ContentKind.ShowForm
    axon.proto.ContentKind.VAR_CONTENT_KIND_FORM_SUBMISSION -> ContentKind.FormSubmission
    axon.proto.ContentKind.VAR_CONTENT_KIND_FORM_SKIP -> ContentKind.FormSkip
    axon.proto.ContentKind.VAR_CONTENT_KIND_PAGE_REMIX -> ContentKind.PageRemix
    axon.proto.ContentKind.VAR_CONTENT_KIND_TOOL_CONFIRMATION -> ContentKind.ToolConfirmation
    axon.proto.ContentKind.VAR_CONTENT_KIND_TOOL_CONFIRMATION_RESPONSE -> ContentKind.ToolConfirmationResponse
    axon.proto.ContentKind.VAR_CONTENT_KIND_FOLLOWUP -> ContentKind.Followup
    axon.proto.ContentKind.VAR_CONTENT_KIND_OTHER -> ContentKind.Other
  }
}

/**
 * Three generation states map by name.
 */
fun axon.proto.DocumentGenerationStatus.into(): DocumentGenerationStatus {
  return when (this) {
    axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_RUNNING -> DocumentGenerationStatus.Running
    axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_COMPLETED -> DocumentGenerationStatus.Completed
    axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_FAILED -> DocumentGenerationStatus.Failed
  }
}

/**
 * Two channels map by name.
 */
fun axon.proto.EventChannel.into(): EventChannel {
  return when (this) {
    axon.proto.EventChannel.VAR_EVENT_CHANNEL_SLARDAR -> EventChannel.Slardar
    axon.proto.EventChannel.VAR_EVENT_CHANNEL_TEA -> EventChannel.Tea
  }
}

/**
 * None maps to FileExportType.None, a value distinct from every export format.
 */
fun axon.proto.FileExportType.into(): FileExportType {
  return when (this) {
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_NONE -> FileExportType.None
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_PDF -> FileExportType.Pdf
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_LARK_DOCS -> FileExportType.LarkDocs
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_WORD -> FileExportType.Word
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_PPTX -> FileExportType.Pptx
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_IMAGE -> FileExportType.Image
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_LONG_IMAGE -> FileExportType.LongImage
    axon.proto.FileExportType.VAR_FILE_EXPORT_TYPE_SKILL_ZIP -> FileExportType.SkillZip
  }
}

/**
 * Three share scopes map by name.
 */
fun axon.proto.FileShareStatus.into(): FileShareStatus {
  return when (this) {
    axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PUBLIC -> FileShareStatus.SharePublic
    axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PRIVATE -> FileShareStatus.SharePrivate
    axon.proto.FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_WORKSPACE -> FileShareStatus.ShareWorkspace
  }
}

/**
 * Fifteen file types map by name, each to the app value with the same suffix.
 */
fun axon.proto.FileType.into(): FileType {
  return when (this) {
    axon.proto.FileType.VAR_FILE_TYPE_PAGE -> FileType.Page
    axon.proto.FileType.VAR_FILE_TYPE_SLIDES -> FileType.Slides
    axon.proto.FileType.VAR_FILE_TYPE_WEBSITE -> FileType.Website
    axon.proto.FileType.VAR_FILE_TYPE_IMAGE -> FileType.Image
    axon.proto.FileType.VAR_FILE_TYPE_VIDEO -> FileType.Video
    axon.proto.FileType.VAR_FILE_TYPE_CSV -> FileType.Csv
    axon.proto.FileType.VAR_FILE_TYPE_MARKDOWN -> FileType.Markdown
    axon.proto.FileType.VAR_FILE_TYPE_CHART -> FileType.Chart
    axon.proto.FileType.VAR_FILE_TYPE_PDF -> FileType.Pdf
    axon.proto.FileType.VAR_FILE_TYPE_TXT -> FileType.Txt
    axon.proto.FileType.VAR_FILE_TYPE_ZIP -> FileType.Zip
    axon.proto.FileType.VAR_FILE_TYPE_EXCEL -> FileType.Excel
    axon.proto.FileType.VAR_FILE_TYPE_JSON -> FileType.Json
    axon.proto.FileType.VAR_FILE_TYPE_AUDIO -> FileType.Audio
    axon.proto.FileType.VAR_FILE_TYPE_WORD -> FileType.Word
  }
}

/**
 * ImageVideo is a single filter value, not one for images and one for videos.
 */
fun axon.proto.FilterType.into(): FilterType {
  return when (this) {
    axon.proto.FilterType.VAR_FILTER_TYPE_ALL -> FilterType.All
    axon.proto.FilterType.VAR_FILTER_TYPE_DOC -> FilterType.Doc
    axon.proto.FilterType.VAR_FILTER_TYPE_SLIDES -> FilterType.Slides
    axon.proto.FilterType.VAR_FILTER_TYPE_WEB_PAGE -> FilterType.WebPage
    axon.proto.FilterType.VAR_FILTER_TYPE_IMAGE_VIDEO -> FilterType.ImageVideo
  }
}

/**
 * Other is an explicit proto value here, mapped like the six named field kinds.
 */
fun axon.proto.FormFieldKind.into(): FormFieldKind {
  return when (this) {
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_TEXT -> FormFieldKind.Text
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_TEXTAREA -> FormFieldKind.Textarea
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_NUMBER -> FormFieldKind.Number
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_SINGLE_SELECT -> FormFieldKind.SingleSelect
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_MULTI_SELECT -> FormFieldKind.MultiSelect
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_SORTABLE_LIST -> FormFieldKind.SortableList
    axon.proto.FormFieldKind.VAR_FORM_FIELD_KIND_OTHER -> FormFieldKind.Other
  }
}

/**
 * FormFieldValueKind.String and FormFieldValueKind.Number are the app enum's own entries;
 * qualifying them keeps them apart from Kotlin's String type.
 */
fun axon.proto.FormFieldValueKind.into(): FormFieldValueKind {
  return when (this) {
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING -> FormFieldValueKind.String
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_NUMBER -> FormFieldValueKind.Number
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_FLOAT -> FormFieldValueKind.Float
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_STRING_ARRAY -> FormFieldValueKind.StringArray
    axon.proto.FormFieldValueKind.VAR_FORM_FIELD_VALUE_KIND_SORTABLE_ITEMS -> FormFieldValueKind.SortableItems
  }
}

/**
 * Three form states map by name.
 */
fun axon.proto.FormStatus.into(): FormStatus {
  return when (this) {
    axon.proto.FormStatus.VAR_FORM_STATUS_PENDING -> FormStatus.Pending
    axon.proto.FormStatus.VAR_FORM_STATUS_SUBMITTED -> FormStatus.Submitted
    axon.proto.FormStatus.VAR_FORM_STATUS_SKIPPED -> FormStatus.Skipped
  }
}

@Throws(UnhandledException::class)
fun axon.proto.FrontierConnectionState.into(): FrontierConnectionState {
  disconnected?.let {
    return FrontierConnectionStateDisconnected
  }
  connecting?.let {
    return FrontierConnectionStateConnecting
  }
  connected?.let {
    return FrontierConnectionStateConnected
  }
  failed?.let {
    return FrontierConnectionStateFailed(it)
  }
  // Reached only when all four fields are null.
  throw UnhandledException("Unable to determine the [FrontierConnectionState] variant")
}

/**
 * Four channel states map by name.
 */
fun axon.proto.HybridChannelState.into(): HybridChannelState {
  return when (this) {
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY -> HybridChannelState.ShortOnly
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_DUAL -> HybridChannelState.Dual
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_LONG_ACTIVE -> HybridChannelState.LongActive
    axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_CLOSED -> HybridChannelState.Closed
  }
}

/**
 * The proto name splits O_AUTH, while the app name joins it as OAuth.
 */
fun axon.proto.McpAuthType.into(): McpAuthType {
  return when (this) {
    axon.proto.McpAuthType.VAR_MCP_AUTH_TYPE_O_AUTH -> McpAuthType.OAuth
    axon.proto.McpAuthType.VAR_MCP_AUTH_TYPE_OTHER -> McpAuthType.Other
  }
}

/**
 * Two sources map by name, Official and Custom.
 */
fun axon.proto.McpServerSource.into(): McpServerSource {
  return when (this) {
    axon.proto.McpServerSource.VAR_MCP_SERVER_SOURCE_OFFICIAL -> McpServerSource.Official
    axon.proto.McpServerSource.VAR_MCP_SERVER_SOURCE_CUSTOM -> McpServerSource.Custom
  }
}

/**
 * Six server states map by name; AWAITING_O_AUTH becomes AwaitingOAuth.
 */
fun axon.proto.McpServerStatus.into(): McpServerStatus {
  return when (this) {
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_IDLE -> McpServerStatus.Idle
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_CONNECTING -> McpServerStatus.Connecting
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_AWAITING_O_AUTH -> McpServerStatus.AwaitingOAuth
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_LISTING_TOOLS -> McpServerStatus.ListingTools
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_CONNECTED -> McpServerStatus.Connected
    axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_ERROR -> McpServerStatus.Error
  }
}

/**
 * Two transports map by name, Http and Stdio.
 */
fun axon.proto.McpTransportType.into(): McpTransportType {
  return when (this) {
    axon.proto.McpTransportType.VAR_MCP_TRANSPORT_TYPE_HTTP -> McpTransportType.Http
    axon.proto.McpTransportType.VAR_MCP_TRANSPORT_TYPE_STDIO -> McpTransportType.Stdio
  }
}

/**
 * None is a reaction value in its own right, distinct from Like and Dislike.
 */
fun axon.proto.MessageReactionType.into(): MessageReactionType {
  return when (this) {
    axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE -> MessageReactionType.Like
    axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_DISLIKE -> MessageReactionType.Dislike
    axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_NONE -> MessageReactionType.None
  }
}

/**
 * Three send states map by name, with None as a real value.
 */
fun axon.proto.MessageSendStatus.into(): MessageSendStatus {
  return when (this) {
    axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_NONE -> MessageSendStatus.None
    axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_SENDING -> MessageSendStatus.Sending
    axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_FAILED -> MessageSendStatus.Failed
  }
}

/**
 * Four recovery states map by name.
 */
fun axon.proto.NoteRecoveryTaskStatus.into(): NoteRecoveryTaskStatus {
  return when (this) {
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING -> NoteRecoveryTaskStatus.Pending
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PROCESSING -> NoteRecoveryTaskStatus.Processing
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED -> NoteRecoveryTaskStatus.Completed
    axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_FAILED -> NoteRecoveryTaskStatus.Failed
  }
}

/**
 * Two content types map by name.
 */
fun axon.proto.NoticeContentType.into(): NoticeContentType {
  return when (this) {
    axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_COMMENTS -> NoticeContentType.Comments
    axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_CHANGELOG -> NoticeContentType.Changelog
  }
}

/**
 * Three UI content types map by name.
 */
fun axon.proto.NoticeMessageUiContentType.into(): NoticeMessageUiContentType {
  return when (this) {
    axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_NORMAL -> NoticeMessageUiContentType.Normal
    axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_MULTI_LEVEL -> NoticeMessageUiContentType.MultiLevel
    axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_GIFT -> NoticeMessageUiContentType.Gift
  }
}

/**
 * Six notice states map by name.
 */
fun axon.proto.NoticeStatus.into(): NoticeStatus {
  return when (this) {
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_NORMAL -> NoticeStatus.Normal
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_COMMENT_DELETED -> NoticeStatus.CommentDeleted
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_COMMENT_FINISH -> NoticeStatus.CommentFinish
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_WHOLE_COMMENT_FINISH -> NoticeStatus.WholeCommentFinish
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_FINISH_TO_REOPEN -> NoticeStatus.FinishToReopen
    axon.proto.NoticeStatus.VAR_NOTICE_STATUS_REOPEN_TO_FINISH -> NoticeStatus.ReopenToFinish
  }
}

/**
 * Eleven notice types map by name, with Unknown among them as a normal value.
 */
fun axon.proto.NoticeType.into(): NoticeType {
  return when (this) {
    axon.proto.NoticeType.VAR_NOTICE_TYPE_UNKNOWN -> NoticeType.Unknown
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_COMMENT -> NoticeType.AddComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_REPLY -> NoticeType.AddReply
    axon.proto.NoticeType.VAR_NOTICE_TYPE_FINISH_COMMENT -> NoticeType.FinishComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_REOPEN_COMMENT -> NoticeType.ReopenComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_REACTION -> NoticeType.AddReaction
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADD_WHOLE_COMMENT -> NoticeType.AddWholeComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_SHARE_PAGE_MENTION -> NoticeType.SharePageMention
    axon.proto.NoticeType.VAR_NOTICE_TYPE_ADMIN_ANNOUNCEMENT -> NoticeType.AdminAnnouncement
    axon.proto.NoticeType.VAR_NOTICE_TYPE_FINISH_WHOLE_COMMENT -> NoticeType.FinishWholeComment
    axon.proto.NoticeType.VAR_NOTICE_TYPE_REOPEN_WHOLE_COMMENT -> NoticeType.ReopenWholeComment
  }
}

/**
 * Three permission levels map by name, with NoPermission as a value.
 */
fun axon.proto.PagePermission.into(): PagePermission {
  return when (this) {
    axon.proto.PagePermission.VAR_PAGE_PERMISSION_NO_PERMISSION -> PagePermission.NoPermission
    axon.proto.PagePermission.VAR_PAGE_PERMISSION_READ -> PagePermission.Read
    axon.proto.PagePermission.VAR_PAGE_PERMISSION_EDIT -> PagePermission.Edit
  }
}

/**
 * Three page states map by name; Empty is a value, not null.
 */
fun axon.proto.PageStatus.into(): PageStatus {
  return when (this) {
    axon.proto.PageStatus.VAR_PAGE_STATUS_EMPTY -> PageStatus.Empty
    axon.proto.PageStatus.VAR_PAGE_STATUS_CREATING -> PageStatus.Creating
    axon.proto.PageStatus.VAR_PAGE_STATUS_UPDATING -> PageStatus.Updating
  }
}

/**
 * The branch bodies wrap to the next line only for length; each still maps one proto value to one
 * app value.
 */
fun axon.proto.PersonalizationSettingKey.into(): PersonalizationSettingKey {
  return when (this) {
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY ->
        PersonalizationSettingKey.CoreMemory
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CHAT_HISTORY ->
        PersonalizationSettingKey.ChatHistory
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY ->
        PersonalizationSettingKey.SystemDaily
    axon.proto.PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_AI_REVISE ->
        PersonalizationSettingKey.AiRevise
  }
}

/**
 * Hands this observer to McpServersObserverProxy.obtain and pairs the result with a Long tag fixed
 * for this interface. Every conversion below has the same two-part shape, and only the Proxy class
 * and the Long tag change between them.
 */
fun McpServersObserver.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8979850289335212971L, McpServersObserverProxy.obtain(this))
}

fun MemoShareCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(4567584209460157847L, MemoShareCallbackProxy.obtain(this))
}

fun MemoTagAddCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5434245982087770411L, MemoTagAddCallbackProxy.obtain(this))
}

fun MemoTagDeleteCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-4097202972734440362L, MemoTagDeleteCallbackProxy.obtain(this))
}

fun MemoriesListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2508020946154384709L, MemoriesListCallbackProxy.obtain(this))
}

fun MemoryItemCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3350665996837213224L, MemoryItemCallbackProxy.obtain(this))
}

/**
 * micStartCapture and micStartCaptureRaw pass their PCM callback through this conversion.
 */
fun MicPcmCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-168775975404124293L, MicPcmCallbackProxy.obtain(this))
}

fun NoteRecoveryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(1725080954671605350L, NoteRecoveryCallbackProxy.obtain(this))
}

fun NotificationListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(9077956594459823168L, NotificationListCallbackProxy.obtain(this))
}

fun NotificationObserver.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-7593190431142856166L, NotificationObserverProxy.obtain(this))
}

/**
 * Both getNotificationPermissionStatus and requestNotificationPermission send their callback
 * through this conversion.
 */
fun NotificationPermissionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(1817980834167291504L, NotificationPermissionCallbackProxy.obtain(this))
}

fun OnboardingTaskCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8570579816014394363L, OnboardingTaskCallbackProxy.obtain(this))
}

fun OperationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3731504904442293455L, OperationCallbackProxy.obtain(this))
}

fun PageConversationCreationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8271812411156359434L, PageConversationCreationCallbackProxy.obtain(this))
}

fun PageCreateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7576765887455151596L, PageCreateCallbackProxy.obtain(this))
}

fun PageCreationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(1760833022848970628L, PageCreationCallbackProxy.obtain(this))
}

fun PageTokenCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2492404179531745608L, PageTokenCallbackProxy.obtain(this))
}

fun PersonalizationSettingsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3877407336554932725L, PersonalizationSettingsCallbackProxy.obtain(this))
}

fun PlansCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(6933899623975293473L, PlansCallbackProxy.obtain(this))
}

fun PlansChangedListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7397495920447027861L, PlansChangedListenerProxy.obtain(this))
}

/**
 * registerBrowserService relies on this conversion to send the browser service.
 */
fun PlatformBrowserService.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2586696285696597226L, PlatformBrowserServiceProxy.obtain(this))
}

/**
 * registerEventService relies on this conversion to send the event service.
 */
fun PlatformEventService.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(4521152235880888276L, PlatformEventServiceProxy.obtain(this))
}

/**
 * registerNotificationService relies on this conversion to send the notification service.
 */
fun PlatformNotificationService.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2670173179146779264L, PlatformNotificationServiceProxy.obtain(this))
}

fun ProfileUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2715825713367473577L, ProfileUpdateCallbackProxy.obtain(this))
}

/**
 * Same shape: the delegate goes through RealtimeDelegateProxy.obtain, with this interface's own
 * tag.
 */
fun RealtimeDelegate.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-899185767938749535L, RealtimeDelegateProxy.obtain(this))
}

fun RecentDocumentsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2604224558428895598L, RecentDocumentsCallbackProxy.obtain(this))
}

fun RecommendCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(483107245627820027L, RecommendCallbackProxy.obtain(this))
}

fun RecommendChangedListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7161183007897175123L, RecommendChangedListenerProxy.obtain(this))
}

fun RecommendedSkillsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-1175774369413482855L, RecommendedSkillsCallbackProxy.obtain(this))
}

fun RecoverAudioToMemoCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3421989752298101942L, RecoverAudioToMemoCallbackProxy.obtain(this))
}

fun ReferralHistoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5204143226265292889L, ReferralHistoryCallbackProxy.obtain(this))
}

fun RegionCheckCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8335217215865933777L, RegionCheckCallbackProxy.obtain(this))
}

fun RegionUnavailableCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3019543744028585302L, RegionUnavailableCallbackProxy.obtain(this))
}

fun RestoreAudioCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-1033870759607118107L, RestoreAudioCallbackProxy.obtain(this))
}

fun RewardsHistoryCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(4948908160796018052L, RewardsHistoryCallbackProxy.obtain(this))
}

fun ScheduleUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-168902093588807756L, ScheduleUpdateCallbackProxy.obtain(this))
}

fun SearchCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7997833349449814755L, SearchCallbackProxy.obtain(this))
}

/**
 * Same shape: SessionExpiredCallbackProxy.obtain receives the callback, paired with its own tag.
 */
fun SessionExpiredCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3606824919282897913L, SessionExpiredCallbackProxy.obtain(this))
}

fun SettingsChangeListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8842552566678084278L, SettingsChangeListenerProxy.obtain(this))
}

fun SettingsSyncListener.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8233761771106468281L, SettingsSyncListenerProxy.obtain(this))
}

fun SingleNoteUpdateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3870331558613218839L, SingleNoteUpdateCallbackProxy.obtain(this))
}

fun SkillContentCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8929690395708162930L, SkillContentCallbackProxy.obtain(this))
}

fun SkillOperationCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(2921770689351235333L, SkillOperationCallbackProxy.obtain(this))
}

fun SkillsCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2097272191076573862L, SkillsCallbackProxy.obtain(this))
}

fun SkusCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-9000584399953356954L, SkusCallbackProxy.obtain(this))
}

/**
 * micRequestSystemAudioPermission sends its callback through this conversion.
 */
fun SystemAudioPermissionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7300399753655682643L, SystemAudioPermissionCallbackProxy.obtain(this))
}

fun TaskPermissionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-3084349343591255706L, TaskPermissionCallbackProxy.obtain(this))
}

fun TemplateListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-2627896353152262384L, TemplateListCallbackProxy.obtain(this))
}

fun ThirdPartyConnectorConnectCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-7241597113735848133L, ThirdPartyConnectorConnectCallbackProxy.obtain(this))
}

fun ThirdPartyConnectorStateCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(3173931928363535629L, ThirdPartyConnectorStateCallbackProxy.obtain(this))
}

fun ThirdPartyConnectorSyncObserver.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5628996258434360207L, ThirdPartyConnectorSyncObserverProxy.obtain(this))
}

/**
 * Same shape: UnreadCountCallbackProxy.obtain receives the callback, paired with its own tag.
 */
fun UnreadCountCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-1566349643182018152L, UnreadCountCallbackProxy.obtain(this))
}

fun UploadProgressCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-4065738259375749205L, UploadProgressCallbackProxy.obtain(this))
}

fun UploadSkillCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7150257662602113853L, UploadSkillCallbackProxy.obtain(this))
}

fun UrlMetadataCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7175312454067768499L, UrlMetadataCallbackProxy.obtain(this))
}

fun UserTagListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(5364578419953206268L, UserTagListCallbackProxy.obtain(this))
}

fun VerifyReceiptCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(8146896688631816834L, VerifyReceiptCallbackProxy.obtain(this))
}

fun VoiceChatCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7058407299156460934L, VoiceChatCallbackProxy.obtain(this))
}

fun VoiceChatFileListCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-8092480510328103500L, VoiceChatFileListCallbackProxy.obtain(this))
}

fun VoiceLinkUrlCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-141928757924670666L, VoiceLinkUrlCallbackProxy.obtain(this))
}

fun VoiceLongTranscriptionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-5647513811470994895L, VoiceLongTranscriptionCallbackProxy.obtain(this))
}

fun VoiceLongTranscriptionFinalCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(5119112816758767606L, VoiceLongTranscriptionFinalCallbackProxy.obtain(this))
}

fun VoiceShareInfoCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(-6400423222253703064L, VoiceShareInfoCallbackProxy.obtain(this))
}

/**
 * Same shape as the other conversions: VoiceTranscriptionCallbackProxy.obtain receives the
 * callback, paired with this interface's own tag.
 */
fun VoiceTranscriptionCallback.into(): MoltenFfiInstanceMsg {
    return MoltenFfiInstanceMsg(7921961320219814326L, VoiceTranscriptionCallbackProxy.obtain(this))
}
private fun <T : Throwable> rethrow(thrown: Throwable): Nothing = throw thrown
