package io.mirozo.app.network.melveren

import android.content.Context

private const val PREFS = "ttnet_config"

/**
 * The depend NetworkInstance hands to TTNet: the app's context and its app id (aid).
 */
class MelveRenDependImpl(val context: Context, val aid: Int) {
    /**
     * The network config value stored under key (ssids, dns, tnc_config ...), or "" when none.
     */
    fun loadData(context: Context, key: String): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "") ?: ""

    /**
     * Stores each network config value under its key; a null value removes the key.
     */
    fun saveData(context: Context, data: Map<String, String?>) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        for ((key, value) in data) {
            if (value == null) editor.remove(key) else editor.putString(key, value)
        }
        editor.apply()
    }

    /**
     * An empty companion object lets extensions be declared on MelveRenDependImpl itself.
     */
    companion object
}
