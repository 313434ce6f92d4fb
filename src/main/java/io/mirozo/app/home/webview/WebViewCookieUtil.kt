/*
 * Keeps a logged-in session cookie in the WebView: ensureSessionCookie reads the session cookie
 * for a URL and calls syncUserSessionCookies when that cookie is missing or carries the anonymous
 * prefix and suffix. That method takes the first non-anonymous session from the user's cookie
 * list. It writes that session to two domains chosen by the environment type in the default KV
 * storage, then flushes.
 */
package io.mirozo.app.home.webview

import android.content.Context
import android.webkit.CookieManager
import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.user.api.IUser
import logging.Logger2

object WebViewCookieUtil {
    fun ensureSessionCookie(context: Context, url: String) {
        val cookieManager = CookieManager.getInstance()
        // Returns every cookie for the URL as one "a=b; c=d" string, or null.
        val cookies = cookieManager.getCookie(url)
        
        Logger2.info("WebViewCookieUtil", "Checking cookies for URL: $url", null)
        Logger2.info("WebViewCookieUtil", "Existing cookies: ${if (cookies.isNullOrEmpty()) "none" else "<redacted>"}", null)
        
        // Only the first '=' splits name from value, so "lang=en; session=ab=c" yields "ab=c". A
        // bare "session=" yields "", which counts as valid below.
        val session = if (cookies?.isNotEmpty() == true) {
            cookies.split(";")
                .map { it.trim() }
                .find {
                    val parts = it.split("=", limit = 2)
                    parts.size == 2 && parts[0] == "session"
                }
                ?.split("=", limit = 2)
                ?.lastOrNull()
        } else {
            Logger2.info("WebViewCookieUtil", "No existing cookies found", null)
            null
        }
        
        Logger2.info("WebViewCookieUtil", "Current session value: ${if (session == null) "null" else "<redacted>"}", null)

        // The sync writes to the environment's domains, not to the url passed in.
        when {
            session == null -> {
                Logger2.info("WebViewCookieUtil", "No session cookie found, updating...", null)
                syncUserSessionCookies(context)
            }
            session.startsWith("U7CK1RF-") && session.endsWith("-NN5W4") -> {
                // 匿名 session
                Logger2.info("WebViewCookieUtil", "Anonymous session detected, updating...", null)
                syncUserSessionCookies(context)
            }
            else -> {
                Logger2.info("WebViewCookieUtil", "Valid session found", null)
            }
        }
    }

    fun syncUserSessionCookies(context: Context) {
        val sp = KVStorageProvider.getDefaultStorage(context)
        // A null or unknown value here makes the domain choice below fall back to the ONLINE pair.
        val env = sp.getString("appdebugger.env.type")

        Logger2.info("WebViewCookieUtil", "Current environment: $env", null)

        val list = IUser.get().cookieList
        Logger2.info("WebViewCookieUtil", "User cookie list size: ${list.size}", null)
        // Names and values are trimmed, so " session = x" gives "x". Items without '=' are
        // dropped, and the first non-anonymous value wins.
        val session = list
            .mapNotNull { item ->
                val parts = item.split("=", limit = 2)
                if (parts.size == 2 && parts[0].trim() == "session") {
                    parts[1].trim()
                } else null
            }
            .firstOrNull { !(it.startsWith("U7CK1RF-") && it.endsWith("-NN5W4")) } // 排除匿名
        // Without a usable session, the existing WebView cookies stay as they are.
        if (session == null) {
            Logger2.warn("WebViewCookieUtil", "No valid session found in user cookies", null)
            return
        }
        
        Logger2.info("WebViewCookieUtil", "Found valid session from user", null)

        // 根据环境类型确定目标域名
        val targetDomains = when (env) {
            EnvType.ONLINE.value -> {
                listOf(".app.example", ".www.app.example")
            }
            EnvType.BOE.value -> {
                listOf(".web.staging.example", ".staging.example")
            }
            EnvType.BOECN.value -> {
                // boe-CN 环境使用不同的域名
                listOf(".corp.staging-cn.example", ".staging-cn.example")
            }
            else -> {
                Logger2.warn("WebViewCookieUtil", "Unknown environment type: $env, using ONLINE defaults", null)
                listOf(".app.example", ".www.app.example")
            }
        }

        if (targetDomains.isEmpty()) {
            Logger2.warn("WebViewCookieUtil", "No target domains found for environment: $env", null)
            return
        }

        val cookieManager = CookieManager.getInstance()
        
        // 为每个域名设置 session cookie
        for (domain in targetDomains) {
            val urlString = "https://${domain.removePrefix(".")}"
            cookieManager.setCookie(
                urlString,
                "session=$session; Domain=$domain; Path=/; Secure"
            )
            Logger2.info("WebViewCookieUtil", "Updated session cookie for domain: $domain (url: $urlString)", null)
        }
        
        // Forces the cookies set above into persistent storage.
        cookieManager.flush()
        Logger2.info("WebViewCookieUtil", "Session cookie update completed", null)
    }
}
