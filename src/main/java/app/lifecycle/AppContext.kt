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

    /**
     * Tells the observer which activity is in front; read as currentActivityHolder.currentActivity.
     */
    internal val currentActivityHolder get() = observer

    @get:JvmName("application")
    val application: Application get() = getApplication()

    @get:JvmName("appContext")
    val appContext: Context get() = getAppContext()

    /**
     * Stores the application and registers the lifecycle observer on it; a second call only
     * replaces the stored application.
     */
    @JvmStatic
    fun init(application: Application) {
        if (contextRef.getAndSet(application) == null) {
            application.registerActivityLifecycleCallbacks(observer)
        }
    }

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

    @JvmStatic
    fun get(): Context = getAppContext()

    fun removeLifecycleListener(listener: AppLifecycleListener) {
        observer.listeners.remove(listener)
        RememberHelper.logWithCount("Listener removed, total listeners: ", observer.listeners.size, "AppLifecycleObserver")
    }
}
