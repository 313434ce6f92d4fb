package com.bytedance.axon.axon_android

import axon.proto.FuncParamsAsrEnsureModelAsync
import axon.proto.FuncParamsAsrTranscribeAsync
import axon.proto.FuncParamsClientLog
import axon.proto.FuncParamsCompressImageToWebp
import axon.proto.FuncParamsCompressImageToWebpAsync
import axon.proto.FuncParamsCompressImageToWebpAsyncWithMaxEdge
import axon.proto.FuncParamsCompressImageToWebpWithMaxEdge
import axon.proto.FuncParamsCompressLogsAsync
import axon.proto.FuncResultStringErr
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnString
import axon.proto.MoltenContextExtra
import com.bytedance.apm.util.LogUtil
import kotlinx.coroutines.flow.flow

const val CALLBACK_IDX_FREE = 0L

const val CALLBACK_IDX_CONT_RESUME = 1L

const val CALLBACK_IDX_CONT_PANIC = 2L

/**
 * Emits each batch's files until next() returns a closed batch, whose files are not emitted.
 * stop() runs in finally, so the stream is stopped on normal end, on a collector exception and on
 * cancellation.
 */
fun FileListStream.asFlow() = flow {
    try {
        var fs = next()
        while (!fs.isClosed) {
            emit(fs.files)
            fs = next()
        }
    } finally {
        stop()
    }
}

fun asrCurrentModelId(
): String
     {
    val libOutput: FuncReturnString
    val lib = MoltenFfiLibAxon
    // Every wrapper builds this hook info with the same three leading values, and only the
    // function name differs.
    val libCallCtxExtra = lib.buildExtra(
        InvokeHookInfo(
            "axon",
            4818237499998158279L,
            1725644231,
            null,
            "asrCurrentModelId",
        )
    )
    // Functions without parameters send only the context extra as the payload, instead of a
    // FuncParams message.
    val libCtxExtra = MoltenContextExtra(libCallCtxExtra).encode()
    val libReturnData = try { 
        // The third argument is a fixed constant that differs for every wrapper in this file.
        // Copying a wrapper without changing it would send the call to the other function.
        lib.molten_ffi_axon_call(
            lib.runtime,
            0L,
            -3902705882162504906L,
            libCtxExtra,
        )
    } catch (e: RuntimeException) {
        // The RuntimeException is never rethrown as it is. What gets thrown is the value returned
        // by the error reporter: built from the message when there is one, otherwise a generic
        // "Rust panic" report.
        throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    // Wire's decode throws IOException if the reply bytes do not match FuncReturnString.
    libOutput = FuncReturnString.ADAPTER.decode(libReturnData)
    val ret: String = run {
        libOutput.ret
    }
    return ret
}

@JvmName("asrEnsureModelAsync")
fun asrEnsureModelAsync(
    modelDir: String,
    modelId: String,
    language: String,
    callback: AsrModelStatusCallback,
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
            "asrEnsureModelAsync",
        )
    )
    // The callback is converted with into() before encoding, so the native side receives the
    // converted form, not the Kotlin object.
    val libInput = FuncParamsAsrEnsureModelAsync(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    // The decoded extra is dropped, because the lambda's last expression is coerced to Unit.
    // Decoding still runs, so a malformed reply still throws here.
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = FuncReturnBool.ADAPTER.decode(libReturnData)
    val ret: Boolean = run {
        libOutput.ret
    }
    return ret
}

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
    val libInput = FuncParamsAsrTranscribeAsync(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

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
    // Only the converted log item and the call extra are encoded, and the call returns nothing to
    // the caller.
    val libInput = FuncParamsClientLog(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

@JvmName("compressImageToWebp")
@Throws(StringException::class)
fun compressImageToWebp(
    inputPath: String,
    outputPath: String,
)
     {
    val libOutput: FuncResultStringErr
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
    val libInput = FuncParamsCompressImageToWebp(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = FuncResultStringErr.ADAPTER.decode(libReturnData)
    // Failure comes back as data, not as an exception from the native call. A non-null err becomes
    // a StringException carrying err.err, and a null err means success, with nothing returned.
    val err = libOutput.err
    if (err != null) {
        throw StringException(err.err)
    }
    return run { }
}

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
    val libInput = FuncParamsCompressImageToWebpAsync(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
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
    val libInput = FuncParamsCompressImageToWebpAsyncWithMaxEdge(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}

@Throws(StringException::class)
fun compressImageToWebpWithMaxEdge(
    inputPath: String,
    outputPath: String,
    maxEdge: UInt,
)
     {
    val libOutput: FuncResultStringErr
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
    val libInput = FuncParamsCompressImageToWebpWithMaxEdge(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = FuncResultStringErr.ADAPTER.decode(libReturnData)
    // Same error mapping as compressImageToWebp. A non-null err throws StringException, and
    // otherwise the call returns Unit.
    val err = libOutput.err
    if (err != null) {
        throw StringException(err.err)
    }
    return run { }
}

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
    val libInput = FuncParamsCompressLogsAsync(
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
            ?: LogUtil.reportError("Rust panic", DefaultCallStatusErrorHandler)
    }
    libOutput = MoltenContextExtra.ADAPTER.decode(libReturnData)
    return run {
        libOutput
        
    }
}
