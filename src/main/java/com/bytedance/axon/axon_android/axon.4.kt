package com.bytedance.axon.axon_android

import axon.proto.FuncParamsReportBrowserActionResult
import axon.proto.FuncParamsRequestNotificationPermission
import axon.proto.FuncParamsSendHttpNoLogin
import axon.proto.FuncParamsSetDeviceId
import axon.proto.FuncParamsSetWindowStationary
import axon.proto.FuncParamsShowLocalTestNotification
import axon.proto.FuncResultStringError
import axon.proto.MoltenContextExtra

import com.bytedance.apm.util.LogUtil

// Wraps native calls that pass protocol messages, and converts protocol messages to app types.

public fun reportBrowserActionResult(requestId: String, success: Boolean, resultJson: String?, error: String?) {
    // The hook info is the same in every wrapper except for the trailing function name.
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "reportBrowserActionResult"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsReportBrowserActionResult(
        requestId,
        success,
        resultJson,
        error,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        // Each wrapper passes its own constant as the third argument, and the second is always 0L
        // in this file.
        companion.molten_ffi_axon_call(companion.runtime, 0L, -569044604314097516L, params)
    } catch (e : RuntimeException) {
        // A RuntimeException with no message is rethrown as a "Rust panic" error. One with a
        // message is wrapped in UnhandledException and passed through
        // DefaultCallStatusErrorHandler.report before being thrown.
        if (e.message == null) {
            throw LogUtil.createError("Rust panic", DefaultCallStatusErrorHandler)
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    // The decoded MoltenContextExtra is discarded; the decode still runs on every response.
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

public fun requestNotificationPermission(callback: NotificationPermissionCallback) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "requestNotificationPermission"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsRequestNotificationPermission(
        callback.into(),
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, 1292975761899322251L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw LogUtil.createError("Rust panic", DefaultCallStatusErrorHandler)
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

public fun sendHttpNoLogin(request: HttpRequest, callback: HttpCallback) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "sendHttpNoLogin"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsSendHttpNoLogin(
        request.into(),
        callback.into(),
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, -4450663086658291239L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw LogUtil.createError("Rust panic", DefaultCallStatusErrorHandler)
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

public fun setContextHoook(contextHook: ContextHook?) {
    val companion = MoltenFfiLibAxon.Companion
    // This stores the hook on the shared companion, so it applies to every wrapper here; passing
    // null clears it.
    companion.contextHook = contextHook
}

public fun setDeviceId(deviceId: String) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "setDeviceId"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsSetDeviceId(
        deviceId,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, -8744697402641962285L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw LogUtil.createError("Rust panic", DefaultCallStatusErrorHandler)
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

@Throws(StringException::class)
public fun setWindowStationary(viewPtr: String) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "setWindowStationary"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsSetWindowStationary(
        viewPtr,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, 3861230670739649095L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw LogUtil.createError("Rust panic", DefaultCallStatusErrorHandler)
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    // Unlike the other wrappers, this response is decoded as FuncResultStringError, so a native
    // error reaches the caller as a checked StringException.
    val result = FuncResultStringError.ADAPTER.decode(rawResp)
    // A null err means success and the function returns normally. Otherwise the inner err string
    // becomes the exception message.
    if (result.err != null) {
        val error = result.err
        throw StringException(error!!.err)
    }
}

public fun showLocalTestNotification(notificationId: String, title: String, body: String) {
    val hook_info = InvokeHookInfo(
        "axon",
        4818237499998158279L,
        1725644231,
        null,
        "showLocalTestNotification"
    )

    val companion = MoltenFfiLibAxon.Companion
    val params = FuncParamsShowLocalTestNotification(
        notificationId,
        title,
        body,
        companion.buildExtra(hook_info)
    ).encode()

    val rawResp = try {
        companion.molten_ffi_axon_call(companion.runtime, 0L, 996561445944977239L, params)
    } catch (e : RuntimeException) {
        if (e.message == null) {
            throw LogUtil.createError("Rust panic", DefaultCallStatusErrorHandler)
        } else {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    MoltenContextExtra.ADAPTER.decode(rawResp)
}

/**
 * Each list from next() is emitted until a result reports isClosed; the items of that closing
 * result are not emitted. The finally block calls stop() on normal end, on a throwing next() or
 * emit(), and when the collector cancels.
 */
internal fun SkillListStream.asFlow(): kotlinx.coroutines.flow.Flow<SkillListState> = kotlinx.coroutines.flow.flow {
    try {
        var result = this@asFlow.next()
        while (!result.isClosed) {
            this.emit(result.items)
            result = this@asFlow.next()
        }
    } finally {
        this@asFlow.stop()
    }
}

/**
 * Same loop as the skill stream: tasks from the closing result are dropped, and stop() runs on
 * every exit path.
 */
internal fun TaskListStream.asFlow(): kotlinx.coroutines.flow.Flow<List<AxonTaskInfo>> = kotlinx.coroutines.flow.flow {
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

internal fun axon.proto.ActionTaskContent.into(): ActionTaskContent = ActionTaskContent(task_type.into(), label, path)

internal fun axon.proto.ActiveStream.into(): ActiveStream = ActiveStream(message_id, generate_id, base_version)

/**
 * Nullable nested fields use ?.into(), so an absent proto field stays null in the app type.
 */
internal fun axon.proto.ActivityDetail.into(): ActivityDetail = ActivityDetail(activity_type, title, desc, image, url?.into(), template?.into(), query?.into(), style?.into())

internal fun axon.proto.ActivityItem.into(): ActivityItem = ActivityItem(item_type, id, activity.into())

internal fun axon.proto.AddSkillError.into(): AddSkillError = AddSkillError(error_code, error_message, is_name_conflict, conflicting_skill_id)

internal fun axon.proto.AiUrlInfo.into(): AiUrlInfo = AiUrlInfo(source_url, url_body, url_description, summary)
