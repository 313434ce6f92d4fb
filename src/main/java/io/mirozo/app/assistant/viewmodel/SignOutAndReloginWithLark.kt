/*
 * Delegates to IPassportGlobalApi.get().logoutAndReloginWithLark and touches no binding manager
 * state.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.passport_api.IPassportGlobalApi

internal suspend fun signOutAndReloginWithLark() {
    IPassportGlobalApi.get().logoutAndReloginWithLark()
}
