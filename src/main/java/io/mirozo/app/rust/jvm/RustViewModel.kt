/*
 * Holds the logged-in native UserVm and publishes it as a StateFlow, with null meaning no session.
 * onUserLogin wires the session-expired and region-unavailable callbacks to RustSessionListener
 * before storing the instance. onUserLogout unregisters the session-expired callback, destroys the
 * instance and publishes null. get() reaches the singleton through a Hilt entry point for code
 * that is not injected.
 */
package io.mirozo.app.rust.jvm

import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.RegionUnavailableCallback
import com.bytedance.axon.axon_android.SessionExpiredCallback
import com.bytedance.axon.axon_android.UserVm
import dagger.hilt.android.EntryPointAccessors
import entrypoints.RustViewModelEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * JVM-specific ViewModel for obtaining UserVM.
 */
@Singleton
class RustViewModel @Inject constructor(
    private val rustDependency: RustSessionListener
) {
    private val _userVM = MutableStateFlow<UserVm?>(value = null)
    val userVM: StateFlow<UserVm?> = _userVM.asStateFlow()

    val currentUserVM: UserVm?
        get() = _userVM.value

    fun onUserLogin(userVM: UserVm) {
        Logger2.info(TAG, "onUserLogin: setting userVM", null)
        // Both callbacks are registered before the value is published, so collectors receive a
        // UserVm that already forwards these events.
        userVM.registerSessionExpiredCallback(object : SessionExpiredCallback {
            override fun onSessionExpired() {
                Logger2.warn(TAG, "rust session expired, triggering re-login flow", null)
                rustDependency.onSessionExpired()
            }
        })
        // The location string is not passed on, and every region-unavailable event leads to the
        // same service-not-available flow.
        userVM.registerRegionUnavailableCallback(object : RegionUnavailableCallback {
            override fun onRegionUnavailable(location: String) {
                Logger2.warn(TAG, "rust region unavailable, triggering service not available flow", null)
                rustDependency.onServiceNotAvailable()
            }
        })
        _userVM.value = userVM
    }

    fun onUserLogout() {
        Logger2.info(TAG, "onUserLogout: clearing userVM", null)
        _userVM.value?.unregisterSessionExpiredCallback()
        // Safe calls make logout a no-op on an empty flow. The value is set to null only after
        // destroy returns.
        _userVM.value?.destroy()
        _userVM.value = null
    }

    companion object {
        private const val TAG = "RustViewModel"

        fun get(): RustViewModel {
            return EntryPointAccessors.fromApplication(
                context = AppContext.getApplication(),
                entryPoint = RustViewModelEntryPoint::class.java
            ).rustViewModel()
        }
    }
}
