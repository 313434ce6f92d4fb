package io.mirozo.app.home.ui.share

/**
 * Load state of the share url for the long image share screen.
 */
internal sealed class ShareLongImageLoadState {
    data object Loading : ShareLongImageLoadState()

    /**
     * @property[shareUrl] the loaded share url
     */
    data class Success(val shareUrl: String) : ShareLongImageLoadState()

    /**
     * Carries no cause, so every failure is handled the same way.
     */
    data object Failed : ShareLongImageLoadState()
}
