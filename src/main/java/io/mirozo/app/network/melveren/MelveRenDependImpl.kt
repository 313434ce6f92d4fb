package io.mirozo.app.network.melveren

import android.content.Context

/**
 * The depend NetworkInstance hands to TTNet: the app's context and its app id (aid).
 */
class MelveRenDependImpl(val context: Context, val aid: Int) {
    /**
     * An empty companion object lets extensions be declared on MelveRenDependImpl itself.
     */
    companion object
}
