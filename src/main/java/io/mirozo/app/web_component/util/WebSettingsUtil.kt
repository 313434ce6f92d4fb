package io.mirozo.app.web_component.util

import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import logging.Logger2

/**
 * Utility class for safely handling WebSettings operations
 */
object WebSettingsUtil {
    private const val TAG = "WebSettingsUtil"
    
    /**
     * Safely set algorithmic darkening allowed for WebSettings
     * This method handles compatibility issues on different architectures
     * and different WebView versions
     */
    fun setAlgorithmicDarkeningAllowedSafely(settings: WebSettings, allowed: Boolean) {
        // Every failure is logged and swallowed. The caller never sees an exception, and the
        // WebView keeps its default darkening behaviour.
        try {
            // Check if the feature is supported before calling
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                // WebSettingsCompat throws if the feature is unsupported, so the feature check
                // must come first.
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, allowed)
                Logger2.debug(TAG, "Algorithmic darkening set to: $allowed", null)
            } else {
                Logger2.debug(TAG, "Algorithmic darkening not supported by WebView", null)
            }
        } catch (e: AbstractMethodError) {
            // Likely a 32-bit architecture issue
            Logger2.error(TAG, "AbstractMethodError when checking algorithmic darkening support (likely 32-bit architecture issue)", e)
        } catch (e: NoClassDefFoundError) {
            // Likely the WebView doesn't support the feature at all
            Logger2.error(TAG, "NoClassDefFoundError when checking algorithmic darkening support (likely WebView not support)", e)
        } catch (e: Throwable) {
            // Catch any other failure
            Logger2.error(TAG, "Failed to set algorithmic darkening", e)
        }
    }
}
