package io.mirozo.app.appcontext

/**
 * Told by AppContext's lifecycle observer when the app as a whole moves to the foreground or the
 * background. Both default to doing nothing.
 */
interface AppLifecycleListener {
    fun onAppForeground() {}

    fun onAppBackground() {}
}
