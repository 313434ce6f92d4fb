/*
 * Picks a Material3 color scheme for the session-expired screen and wraps the content in
 * MaterialTheme with it. Callers outside this file use wrapWithSessionExpiredTheme, which keeps
 * the defaults: system dark mode, with dynamic color on.
 */
package io.mirozo.app.assemble.rust

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Standalone Material3 theme for the session-expired screen, applying dynamic color
 * (Material You) where the Android version supports it.
 */
@Composable
private fun SessionExpiredTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme =
        when {
            // Dynamic color is used only when requested and the device runs Android 12 (API 31, S)
            // or newer. Older devices fall through to the static schemes below.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }
            // Without dynamic color, darkTheme chooses between the default dark and light schemes.
            darkTheme -> darkColorScheme()
            else -> lightColorScheme()
        }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content,
    )
}

/**
 * SessionExpiredTheme stays private, so this default-argument call is the only way in.
 */
@Composable
internal fun wrapWithSessionExpiredTheme(content: @Composable () -> Unit) =
    SessionExpiredTheme(content = content)
