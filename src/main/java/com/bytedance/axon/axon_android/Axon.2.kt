package com.bytedance.axon.axon_android

import axon.proto.FuncParamsDownloadImageBytes
import axon.proto.FuncParamsDownloadImageBytesWithProgress
import axon.proto.FuncParamsDownloadPublicImageBytes
import axon.proto.FuncParamsGetCachedImageBytes
import axon.proto.FuncParamsGetFallbackDid
import axon.proto.FuncParamsGetGlobalSetting
import axon.proto.FuncParamsGetNotificationPermissionStatus
import axon.proto.FuncParamsInitSdk
import axon.proto.FuncResultOptionalBytes
import axon.proto.FuncResultScreenSafeArea
import axon.proto.FuncReturnOptionalLong
import axon.proto.FuncReturnScreenSafeAreaList
import axon.proto.FuncReturnString
import axon.proto.MoltenContextExtra
import com.bytedance.apm.util.CallErrors

fun initSdk(params: InitSdkParams)  {
    // Every wrapper here builds its hook info with the same component name and numeric values;
    // only the trailing function name differs, so copying a wrapper means changing that name.
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "initSdk"))

    val rsParams = FuncParamsInitSdk(params.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        // The second numeric argument selects which native function runs. Each wrapper passes its
        // own value, so a copied wrapper that keeps the old value calls the wrong function.
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -4241611349656278195L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        // The message is known to be non-null here because the null case threw just above.
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    // The decoded reply is discarded and nothing is returned. A failure surfaces here only as a
    // thrown exception.
    MoltenContextExtra.ADAPTER.decode(result)


}

fun getFallbackDid(params: GetFallbackDidParams, callback: FallbackDidCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFallbackDid"))

    val rsParams = FuncParamsGetFallbackDid(params.into(), callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 8964883261680462899L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

/**
 * This is the only wrapper here that returns a plain string, taken directly from the decoded reply
 * with no error field to check.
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
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncReturnString.ADAPTER.decode(result)

    return rsResult.ret
}

fun downloadPublicImageBytes(url: String, callback: ImageBytesCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "downloadPublicImageBytes"))

    val rsParams = FuncParamsDownloadPublicImageBytes(url, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 6975674291967375559L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

fun getAllScreenSafeAreas() : ScreenSafeAreaList  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAllScreenSafeAreas"))

    val rsParams = MoltenContextExtra(extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 7963418333681071501L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncReturnScreenSafeAreaList.ADAPTER.decode(result)

    // The native list is converted into the Kotlin ScreenSafeAreaList before it is returned.
    return rsResult.ret.into()
}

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
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncResultScreenSafeArea.ADAPTER.decode(result)

    // An error in the reply takes precedence over any value and is rethrown as StringException
    // with the native error text.
    if (rsResult.err != null) {
        throw StringException(rsResult.err!!.err)
    } else {
        // When no error is set, the value is required to be present; a reply with neither would
        // throw a NullPointerException here.
        return rsResult.ret!!.ret.into()
    }
}

@Throws(StringException::class)
fun getCachedImageBytes(uid: String, imageToken: String) : ByteArray?  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedImageBytes"))

    val rsParams = FuncParamsGetCachedImageBytes(uid, imageToken, extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -2552068292450994902L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    val rsResult = FuncResultOptionalBytes.ADAPTER.decode(result)

    // An error in the reply is rethrown as StringException, which is different from a missing
    // cache entry.
    if (rsResult.err != null) {
        throw StringException(rsResult.err!!.err)
    } else {
        // A reply with no error but no bytes returns null rather than throwing, so callers must
        // handle null separately from the exception.
        return rsResult.ret!!.ret?.toByteArray()
    }
}

fun downloadImageBytes(uid: String, imageToken: String, callback: ImageBytesCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "downloadImageBytes"))

    val rsParams = FuncParamsDownloadImageBytes(uid, imageToken, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -2982956838058624115L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

fun downloadImageBytesWithProgress(uid: String, imageToken: String, callback: ImageDownloadCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "downloadImageBytesWithProgress"))

    val rsParams = FuncParamsDownloadImageBytesWithProgress(uid, imageToken, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -4770324484077133794L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

fun getGlobalSetting(key: String, callback: GlobalSettingCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getGlobalSetting"))

    val rsParams = FuncParamsGetGlobalSetting(key, callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -8123167360910469251L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

fun getNotificationPermissionStatus(callback: NotificationPermissionCallback)  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getNotificationPermissionStatus"))

    val rsParams = FuncParamsGetNotificationPermissionStatus(callback.into(), extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 3824428137541991307L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    MoltenContextExtra.ADAPTER.decode(result)


}

fun getGlobalKv() : KvStoreFfi?  {
    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getGlobalKv"))

    val rsParams = MoltenContextExtra(extra)
    val paramsBuf = rsParams.encode()

    val result = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 2159474090518783834L, paramsBuf)
    } catch (e: RuntimeException) {
        // A native failure without a message is treated as a panic
        if (e.message == null) {
            throw CallErrors.report("Rust panic", DefaultCallStatusErrorHandler)
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }

    // The reply holds an optional long, not an object.
    val rsResult = FuncReturnOptionalLong.ADAPTER.decode(result)

    // An absent value gives null. Otherwise the long is wrapped in a new KvStoreFfi, so each call
    // yields a fresh wrapper around whatever value comes back.
    return rsResult.ret?.let { KvStoreFfi(it) }
}

// The native library name can be overridden through a system property
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For componentName "axon" the property read is "molten_ffi.axon.lib_name".
    val libOverride = System.getProperty("molten_ffi.${componentName}.lib_name")
    if (libOverride != null) {
        return libOverride
    } else {
        // Without an override the result is always "axon", whatever componentName is passed.
        return "axon"
    }
}

/**
 * Copies mode, users and groups across one-to-one, keeping their order as constructor arguments,
 * with no checks or defaults applied.
 */
fun axon.proto.AccessRules.`into`(): AccessRules {
    return AccessRules(
        this.mode,
            this.users,
            this.groups

    )
}
