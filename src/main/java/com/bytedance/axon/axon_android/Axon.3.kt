package com.bytedance.axon.axon_android

import axon.proto.FuncParamsBrowserService
import axon.proto.FuncParamsEventService
import axon.proto.FuncParamsIsConnected
import axon.proto.FuncParamsIsForeground
import axon.proto.FuncParamsMarkdown
import axon.proto.FuncParamsMicCapture
import axon.proto.FuncParamsNotificationService
import axon.proto.FuncParamsSessionId
import axon.proto.FuncParamsSystemAudioPermissionCallback
import axon.proto.FuncParamsUserLogin
import axon.proto.FuncResultLong
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnInt
import axon.proto.FuncReturnString
import axon.proto.FuncReturnStringList
import axon.proto.MoltenContextExtra
import com.bytedance.apm.util.ErrorUtils

// Each function packs its arguments, calls into the native runtime, and decodes the reply.
// A RuntimeException without a message from the native call is reported as a Rust panic.

@Throws(StringException::class)
public fun login(params: UserLoginParams): UserVm {
  // The hook info is identical in every wrapper except its last argument, which repeats the Kotlin
  // function's own name; keep that name in step if the function is renamed.
  val paramsVM = FuncParamsUserLogin(
      params.into(),
      MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "login")
          )
      )
  // Encoding happens outside the try, so an encoding failure propagates as is and is never
  // reported as a Rust panic.
  val paramsSerialized = paramsVM.encode()
  val data = try {
    // The third argument is a distinct constant in every wrapper and the second is always 0L; keep
    // each constant paired with its own wrapper when copying one.
    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, -5877611037241007125, paramsSerialized)
  } catch (e: RuntimeException) {
    // This null check must come before the message branch, which relies on the message being
    // present.
    if (e.message == null) {
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    // The message cannot be null here, because the null case threw just above.
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  // Unlike the other wrappers, login's reply can carry an error as well as a return value, so it
  // is decoded as a result rather than a bare return.
  val resultVM = FuncResultLong.ADAPTER.decode(data)
  // The error field is checked first. A reply with an error throws StringException, which is the
  // only error this function declares with @Throws.
  if(resultVM.err != null) {
    throw StringException(resultVM.err!!.err)
  }
  // If the reply has neither an error nor a return value, this throws NullPointerException rather
  // than StringException.
  val returnVM = resultVM.ret!!
  // The returned Long is wrapped unchanged into the view model.
  return UserVm(
      returnVM.ret
  )
}

/**
 * There is no error field in this reply, so the only failures come from the native call itself or
 * from decoding.
 */
public fun markdownToPlainText(markdown: String): String {
  val paramsVM = FuncParamsMarkdown(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnString.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * Functions without arguments still send a message, carrying only the hook extra.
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnInt.ADAPTER.decode(data)
  return resultVM.ret
}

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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnBool.ADAPTER.decode(data)
  return resultVM.ret
}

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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnStringList.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * The callback is converted with into() before encoding, so what reaches the native side is the
 * converted form, not the Kotlin object.
 */
public fun micRequestSystemAudioPermission(callback: SystemAudioPermissionCallback): Unit {
  val paramsVM = FuncParamsSystemAudioPermissionCallback(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  // The reply is decoded even though nothing is returned, so a malformed reply still throws here.
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * This has the same parameters and reply type as micStartCaptureRaw. Only the hook name and the
 * call constant differ, so both must be updated together when the signature changes.
 */
public fun micStartCapture(includeSystemAudio: Boolean, callback: MicPcmCallback): String {
  val paramsVM = FuncParamsMicCapture(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnString.ADAPTER.decode(data)
  return resultVM.ret
}

public fun micStartCaptureRaw(includeSystemAudio: Boolean, callback: MicPcmCallback): String {
  val paramsVM = FuncParamsMicCapture(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnString.ADAPTER.decode(data)
  return resultVM.ret
}

/**
 * The reply's Boolean is returned as is, and no exception is raised when it is false.
 */
public fun micStopCapture(sessionId: String): Boolean {
  val paramsVM = FuncParamsSessionId(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = FuncReturnBool.ADAPTER.decode(data)
  return resultVM.ret
}

public fun notifyAppForegroundState(isForeground: Boolean): Unit {
  val paramsVM = FuncParamsIsForeground(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  // The reply is decoded only for its side effect of validating the bytes; the function always
  // returns Unit once decoding succeeds.
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

public fun notifyNetworkState(isConnected: Boolean): Unit {
  val paramsVM = FuncParamsIsConnected(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

/**
 * Registration returns nothing to Kotlin, so a failed registration surfaces only as an exception
 * from the native call or from decoding.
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

public fun registerEventService(eventService: PlatformEventService): Unit {
  val paramsVM = FuncParamsEventService(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}

public fun registerNotificationService(service: PlatformNotificationService): Unit {
  val paramsVM = FuncParamsNotificationService(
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
      throw ErrorUtils.report("Rust panic", DefaultCallStatusErrorHandler)
    }
    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
  }
  val resultVM = MoltenContextExtra.ADAPTER.decode(data)
  return Unit
}
