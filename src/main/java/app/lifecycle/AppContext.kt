package app.lifecycle

import android.app.Application
import android.content.Context
import helpers.RememberHelper
import io.mirozo.app.appcontext.AppLifecycleListener
import java.util.concurrent.atomic.AtomicReference

/**
 * General-purpose global [Application] (context) holder and provider.
 */
object AppContext {
    /**
     * Empty until set; getApplication throws until an Application is stored here.
     */
    val contextRef = AtomicReference<Application>()

    internal val observer = AppLifecycleObserver()

    fun addLifecycleListener(listener: AppLifecycleListener) {
        // CopyOnWriteArrayList iterates a snapshot, so a listener added during a notification is
        // called from the next transition on.
        observer.listeners.add(listener)
        RememberHelper.logWithCount("Listener added, total listeners: ", observer.listeners.size, "AppLifecycleObserver")
    }

    /**
     * Throws IllegalStateException with this message when no Application is stored.
     */
    fun getApplication(): Application = checkNotNull(contextRef.get()) {
        "AppContext not initialized. Call AppContext.init in your Application.onCreate()."
    }

    fun getAppContext(): Context = getApplication().applicationContext

    fun removeLifecycleListener(listener: AppLifecycleListener) {
        observer.listeners.remove(listener)
        RememberHelper.logWithCount("Listener removed, total listeners: ", observer.listeners.size, "AppLifecycleObserver")
    }
}
