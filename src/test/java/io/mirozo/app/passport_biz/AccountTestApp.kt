/*
 * An Application for the account tests that also serves as Hilt's GeneratedComponentManager, so
 * entry-point lookups cast the object from generatedComponent() to the interface they need. The
 * component is built lazily once per application instance. Its user, RustViewModel, RustInstance
 * and device-id service are created once and returned on every call. Network, passport dependency,
 * logout, workspace and app log services are created anew on each call. Session events from the
 * core are forwarded to the companion's sessionListener.
 */
package io.mirozo.app.passport_biz

import android.app.Application
import app.lifecycle.AppContext
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dd.DeviceIdEntryPoint
import di.RustInstanceEntryPoint
import entrypoint.NetworkServiceEntryPoint
import entrypoints.LogoutServiceEntryPoint
import entrypoints.RustViewModelEntryPoint
import entrypoints.WorkspaceServiceEntryPoint
import io.mirozo.app.applog.AppLogProxyImpL
import io.mirozo.app.applog.MiroZoAppLogImpl
import io.mirozo.app.device.DeviceIdService
import io.mirozo.app.network.NetworkServiceImpl
import io.mirozo.app.passport_biz.service.logout.LogoutService
import io.mirozo.app.passport_biz.service.workspace.WorkspaceService
import io.mirozo.app.rust.jvm.RustInstance
import io.mirozo.app.rust.jvm.RustSessionListener
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.rust.jvm.UserDependency
import io.mirozo.app.user.di.PassportDependencyEntryPoint
import io.mirozo.app.user.di.UserEntryPoint
import io.mirozo.app.user.impl.UserImpl
import mc.MiroZoAppLogEntryPoint

/** The application of the account tests: its component hands out the app's own services that signing in and out reach. */
class AccountTestApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy {
        val user = UserImpl()
        // The listener reads sessionListener at each event, not at construction, so a listener set
        // later still hears events, and a null one drops them.
        val rust = RustViewModel(object : RustSessionListener {
            override fun onServiceNotAvailable() { sessionListener?.onServiceNotAvailable() }
            override fun onSessionExpired() { sessionListener?.onSessionExpired() }
        })
        val rustInstance = RustInstance(rust)
        // DeviceIdService is built at the first iDeviceIdService() call and the same instance is
        // returned afterwards.
        val deviceIds by lazy { DeviceIdService(AppLogProxyImpL(user)) }
        object : GeneratedComponent, NetworkServiceEntryPoint, UserEntryPoint, DeviceIdEntryPoint,
            PassportDependencyEntryPoint, RustInstanceEntryPoint, RustViewModelEntryPoint,
            LogoutServiceEntryPoint, WorkspaceServiceEntryPoint, MiroZoAppLogEntryPoint {
            /**
             * Expression bodies that construct, like this one, hand out a new instance per call,
             * unlike the shared user and rust objects captured above.
             */
            override fun networkService() = NetworkServiceImpl()
            override fun iUser() = user
            override fun iDeviceIdService() = deviceIds
            override fun iPassportDependency() = UserDependency()
            override fun rustInstance() = rustInstance
            override fun rustViewModel() = rust
            override fun iLogoutService() = LogoutService()
            override fun iWorkspaceService() = WorkspaceService()
            override fun miroZoAppLog() = MiroZoAppLogImpl()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // `first` is true when AppContext.getApplication() throws, which the code takes to mean no
        // application has been registered yet.
        val first = runCatching { AppContext.getApplication() }.isFailure
        AppContext.init(this)
        // The tests share one AppContext, which watches the activities of the first application only.
        if (!first) {
            // get(null) reads the static `observer` field; registering it here lets it also see
            // this later application's activities.
            val observer = AppContext::class.java.getDeclaredField("observer").apply { isAccessible = true }.get(null)
            registerActivityLifecycleCallbacks(observer as ActivityLifecycleCallbacks)
        }
    }

    /**
     * The first call builds the lazy component; later calls return the same object.
     */
    override fun generatedComponent(): Any = component

    /**
     * As a companion property, one listener is shared by every AccountTestApp instance in the JVM.
     */
    companion object {
        /** Hears what the core reports of the session, as the app's RustDependency does. */
        var sessionListener: RustSessionListener? = null
    }
}
