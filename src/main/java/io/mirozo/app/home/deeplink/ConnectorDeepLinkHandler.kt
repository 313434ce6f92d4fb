/*
 * Handles third-party connector authorization callbacks on /connect/callback, where state is a
 * JSON object carrying the connector type and a nonce. newStateNonce must run when the authorize
 * link is opened, so that its nonce is pending by the time the callback arrives. handle checks, in
 * order, that type is present, that code is present, that type is google_drive or slack, and that
 * the nonce is pending, and each failed check returns its own Error. On success the handler posts
 * a ConnectThirdParty event on the main dispatcher and returns Success without waiting for the
 * event to be delivered.
 */
package io.mirozo.app.home.deeplink

import android.content.Context

import eventbus.AppEventBus

import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.deeplink.IDeepLinkHandler

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger2

import org.json.JSONObject

import java.util.UUID

/**
 * 第三方连接器回调处理器
 * 处理 Google Drive、Slack 等第三方连接器的授权回调
 *
 * state 参数为 JSON，其中 type 字段为连接器类型（google_drive 或 slack），nonce 字段为 App 打开授权页时
 * 生成的随机值；只有带回本 App 发出且未用过的 nonce 的回调才会连接
 */
@Singleton
class ConnectorDeepLinkHandler @Inject constructor() : IDeepLinkHandler {

    companion object {
        private const val TAG = "ConnectorDeepLinkHandler"

        // 支持的路径
        private const val CONNECT_CALLBACK_PATH = "/connect/callback"

        // 支持的连接器类型
        private const val TYPE_GDRIVE = "google_drive"
        private const val TYPE_SLACK = "slack"

        // The nonces of the authorize links this app opened, each kept until its callback uses it.
        private val pendingNonces = mutableSetOf<String>()

        /** A new random nonce for an authorize link's state, remembered until its callback comes back. */
        fun newStateNonce(): String =
            UUID.randomUUID().toString().also { synchronized(pendingNonces) { pendingNonces.add(it) } }
    }

    override fun canHandle(request: DeepLinkRequest): Boolean {
        val path = request.path ?: return false
        val result = path == CONNECT_CALLBACK_PATH
        Logger2.info(TAG, "canHandle: path=$path, result=$result", null)
        return result
    }

    /**
     * Overridden to false here, while ChatDeepLinkHandler keeps the interface's own behaviour.
     */
    override fun shouldReturnToHome(): Boolean = false

    override fun handle(
        context: Context,
        request: DeepLinkRequest
    ): DeepLinkResult {
        Logger2.info(TAG, "Handling connector callback deeplink: ${request.path}", null)

        val code = request.getQueryParameter("code")
        val stateParam = request.getQueryParameter("state")
        // A missing or malformed state yields null here, so it is reported as a missing type.
        val type = parseTypeFromState(stateParam)

        // Only the first 10 characters of the code go to the log.
        Logger2.info(TAG, "Parameters: type=$type, code=${code?.take(10)}...", null)

        if (type.isNullOrEmpty()) {
            Logger2.error(TAG, "Missing type parameter in state", null)
            return DeepLinkResult.Error("Missing type parameter")
        }

        if (code.isNullOrEmpty()) {
            Logger2.error(TAG, "Missing code parameter", null)
            return DeepLinkResult.Error("Missing code parameter")
        }

        // 验证连接器类型
        if (type !in setOf(TYPE_GDRIVE, TYPE_SLACK)) {
            Logger2.error(TAG, "Unknown connector type: $type", null)
            return DeepLinkResult.Error("Unknown connector type: $type")
        }

        // A callback that brings back no nonce this app issued was not asked for here.
        val nonce = JSONObject(stateParam!!).optString("nonce")
        // remove both tests and consumes the nonce in one locked step, so a replayed callback, or
        // two concurrent callbacks with the same nonce, pass at most once.
        if (synchronized(pendingNonces) { !pendingNonces.remove(nonce) }) {
            Logger2.error(TAG, "State nonce does not match a connect request", null)
            return DeepLinkResult.Error("State nonce mismatch")
        }

        // 发送事件
        CoroutineScope(Dispatchers.Main).launch {
            AppEventBus.emit(AppEvent.ConnectThirdParty(type, code))
        }
        Logger2.info(TAG, "Emitted ConnectThirdParty event for $type", null)

        return DeepLinkResult.Success
    }

    private fun parseTypeFromState(stateParam: String?): String? {
        if (stateParam.isNullOrEmpty()) return null
        // Any parse failure is caught, so bad JSON never throws out of handle.
        return try {
            val json = JSONObject(stateParam)
            json.optString("type", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to parse state param: $stateParam", e)
            null
        }
    }
}
