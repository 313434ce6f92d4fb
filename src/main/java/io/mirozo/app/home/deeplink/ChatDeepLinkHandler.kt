/*
 * Sends deep links whose path is /chat or /page/detail to RecentListActivity, passing the token
 * query parameter and, when present, the url parameter as intent extras. canHandle checks only the
 * path, and handle then returns an Error result for a missing or empty token before building the
 * intent. Any exception from starting the activity becomes an Error carrying its message instead
 * of propagating.
 */
package io.mirozo.app.home.deeplink

import android.content.Context
import android.content.Intent

import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.deeplink.IDeepLinkHandler
import io.mirozo.app.home.recent.RecentListActivity

import javax.inject.Inject
import javax.inject.Singleton

import logging.Logger2

/**
 * 聊天页DeepLink处理器
 *
 * 携带 token（及可选的 url）跳转到 RecentListActivity
 */
@Singleton
class ChatDeepLinkHandler @Inject constructor() : IDeepLinkHandler {

    companion object {
        private const val TAG = "ChatDeepLinkHandler"

        // 支持的路径：/chat 或 /page/detail
        private val SUPPORTED_PATHS = setOf(
            "/chat",
            "/page/detail"
        )
    }

    override fun canHandle(request: DeepLinkRequest): Boolean {
        val path = request.path ?: return false
        // The match is exact and case-sensitive, so a path such as /chat/ with a trailing slash is
        // not handled.
        val result = path in SUPPORTED_PATHS
        Logger2.info(TAG, "canHandle: path=$path, result=$result", null)
        return result
    }

    override fun handle(
        context: Context,
        request: DeepLinkRequest
    ): DeepLinkResult {
        Logger2.info(TAG, "Handling chat deeplink: ${request.path}", null)

        val token = request.getQueryParameter("token")
        val pageUrl = request.getQueryParameter("url")

        // isNullOrEmpty rejects both an absent token and a token= with no value.
        if (token.isNullOrEmpty()) {
            Logger2.error(TAG, "Missing token parameter", null)
            return DeepLinkResult.Error("Missing token parameter")
        }

        Logger2.info(TAG, "URL: $pageUrl", null)

        val intent = Intent(context, RecentListActivity::class.java).apply {
            putExtra("token", token)
            // A null url leaves the extra out entirely, so the receiver can tell it apart from a
            // url that was sent.
            if (pageUrl != null) {
                putExtra("url", pageUrl)
            }
            // NEW_TASK lets this start from a non-Activity context, and CLEAR_TOP with SINGLE_TOP
            // reuses an existing RecentListActivity in the task, clearing activities above it and
            // delivering this intent to that instance.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        return try {
            context.startActivity(intent)
            Logger2.info(TAG, "Started RecentListActivity with token and url", null)
            DeepLinkResult.Success
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to start RecentListActivity", e)
            DeepLinkResult.Error("Failed to open chat: ${e.message}")
        }
    }
}
