/*
 * Declares a dependency supplied from the Hilt singleton graph: it brings a client online with a
 * user id and cookies or takes it offline, and sets or checks age-gate status from coroutines.
 */
package io.mirozo.app.user.api

import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext
import io.mirozo.app.user.di.PassportDependencyEntryPoint

interface IUserDependency {
    fun rustClientOnline(
        userId: String,
        userCookies: List<String>,
    )

    fun rustClientOffline()


    suspend fun setAgeGateStatus(): Boolean

    suspend fun checkAgeGateStatus(): Boolean

    companion object {
        fun get(): IUserDependency {
            return EntryPointAccessors.fromApplication(AppContext.application, PassportDependencyEntryPoint::class.java).iPassportDependency()
        }
    }
}
