package com.bytedance.apm6.hub

import android.net.Uri
import android.os.Build
import android.util.Log
import logging.Logger2

abstract class HubUtils {
    companion object {
        const val UNSET: Int = 0

        @JvmField
        @Volatile
        var enabled: Boolean = false

    @JvmStatic
    fun convertAppLinkToDeepLink(appLink: String): String? {
        return try {
            val uri = Uri.parse(appLink)
            if (uri.scheme == "https" && uri.host == "applink.example") {
                // getPath and getQuery return decoded text, so %2F in the applink becomes a
                // literal '/' in the deeplink. The fragment is dropped.
                val path = uri.path ?: ""
                val query = uri.query

                // Build deeplink: sampleapp://path?query
                val deeplinkBuilder = StringBuilder("sampleapp://")
                deeplinkBuilder.append(path.removePrefix("/"))

                if (!query.isNullOrEmpty()) {
                    deeplinkBuilder.append("?").append(query)
                }

                val result = deeplinkBuilder.toString()
                Logger2.info("DeepLinkUtils", "Converted applink to deeplink: $appLink -> $result", null)
                result
            } else {
                Logger2.warn("DeepLinkUtils", "Invalid applink format: $appLink", null)
                null
            }
        } catch (e: Exception) {
            Logger2.error("DeepLinkUtils", "Failed to convert applink to deeplink: $appLink", e)
            null
        }
    }

    @JvmStatic
    fun logDebug(tag: String, format: String, arg: Any?) {
        val tagName = getLogTag(tag)
        // isLoggable is checked before String.format, so a suppressed tag costs no formatting.
        // Before API 26 it throws for tags longer than 23 characters, which getLogTag prevents.
        if (Log.isLoggable(tagName, Log.DEBUG)) {
            Log.d(tagName, String.format(format, arg))
        }
    }

    @JvmStatic
    fun logError(tag: String, msg: String, tr: Exception) {
        val tagName = getLogTag(tag)
        if (Log.isLoggable(tagName, Log.ERROR)) {
            Log.e(tagName, msg, tr)
        }
    }

    @JvmStatic
    fun getLogTag(tag: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            "TRuntime.$tag"
        } else {
            // tags are limited to 23 characters before API 26
            val baseTag = "TRuntime.$tag"
            // "TRuntime." takes 9 characters, so before API 26 any tag longer than 14 characters
            // is cut.
            if (baseTag.length > 23) baseTag.substring(0, 23) else baseTag
        }
    }

    @JvmStatic
    fun isAppLink(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            uri.scheme == "https" && uri.host == "applink.example"
        } catch (e: Exception) {
            false
        }
    }

    }

}
