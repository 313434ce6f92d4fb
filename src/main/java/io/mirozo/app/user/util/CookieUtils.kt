/*
 * Removes blank, nameless or blocked cookie strings, and returns the rest in order and untrimmed.
 */
package io.mirozo.app.user.util

object CookieUtils {
    private val FILTERED_COOKIE_KEYS = setOf(
        "i18next"
    )

    fun filterCookies(cookies: List<String>): List<String> {
        return cookies.mapNotNull { cookie ->
            val trimmed = cookie.trim()
            if (trimmed.isEmpty()) return@mapNotNull null
            if (!trimmed.contains("=")) return@mapNotNull null
            // For " i18next=en " the key is "i18next", so that cookie is dropped.
            val key = trimmed.substringBefore("=", trimmed).trim()
            if (key.isEmpty()) return@mapNotNull null
            if (FILTERED_COOKIE_KEYS.contains(key)) return@mapNotNull null
            cookie
        }
    }
}
