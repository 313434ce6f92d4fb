/*
 * Implements IUserDependency by fetching singletons through Hilt entry points on the application
 * context. The age-gate methods get an AgeGateVm from the current UserVm and run one call inside
 * use. They return false when no one is logged in or the call throws. rustClientOnline and
 * rustClientOffline pass on to RustInstance.sdkLogin and sdkLogout. sdkLogin rereads the id and
 * cookies from IUser, so the arguments given here are not used.
 */
package io.mirozo.app.rust.jvm

import app.lifecycle.AppContext
import dagger.hilt.android.EntryPointAccessors
import di.RustInstanceEntryPoint
import entrypoints.RustViewModelEntryPoint
import io.mirozo.app.user.api.IUserDependency
import logging.Logger2
import javax.inject.Inject

class UserDependency @Inject constructor() : IUserDependency {
    /**
     * A false result covers three cases: no logged-in UserVm, a failed call or a real negative
     * status. Callers cannot tell these apart.
     */
    override suspend fun checkAgeGateStatus(): Boolean {
        val entryPoint = EntryPointAccessors.fromApplication(
            context = AppContext.getApplication(),
            entryPoint = RustViewModelEntryPoint::class.java
        )
        val rustViewModel = entryPoint.rustViewModel()
        val userVM = rustViewModel.currentUserVM
        val ageGateVm = userVM?.getAgeGateVm()
        if (ageGateVm == null) {
            Logger2.error(TAG, "Failed to get AgeGateVm", null)
            return false
        }
        return try {
            // use closes the AgeGateVm after the call, including when the call throws.
            ageGateVm.use { it.checkAgeGateStatus() }
        } catch (e: Exception) {
            Logger2.error(TAG, "checkAgeGateStatus failed", e)
            false
        }
    }

    override fun rustClientOnline(userId: String, userCookies: List<String>) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context = AppContext.getAppContext(),
            entryPoint = RustInstanceEntryPoint::class.java
        )
        val rustInstance = entryPoint.rustInstance()
        // Passes the application context, which the retry closure in sdkLogin keeps holding.
        rustInstance.sdkLogin(AppContext.getAppContext())
    }

    override fun rustClientOffline() {
        val entryPoint = EntryPointAccessors.fromApplication(
            context = AppContext.getAppContext(),
            entryPoint = RustInstanceEntryPoint::class.java
        )
        val rustInstance = entryPoint.rustInstance()
        rustInstance.sdkLogout()
    }

    override suspend fun setAgeGateStatus(): Boolean {
        val entryPoint = EntryPointAccessors.fromApplication(
            context = AppContext.getApplication(),
            entryPoint = RustViewModelEntryPoint::class.java
        )
        val rustViewModel = entryPoint.rustViewModel()
        val userVM = rustViewModel.currentUserVM
        val ageGateVm = userVM?.getAgeGateVm()
        if (ageGateVm == null) {
            Logger2.error(TAG, "Failed to get AgeGateVm", null)
            return false
        }
        return try {
            // Follows the same pattern as checkAgeGateStatus: a fresh AgeGateVm is closed after
            // one call, and any exception becomes false.
            ageGateVm.use { it.setAgeGateStatus() }
        } catch (e: Exception) {
            Logger2.error(TAG, "setAgeGateStatus failed", e)
            false
        }
    }

    companion object {
        private const val TAG = "UserDependency"
    }
}
