/*
 * Login view-model state holding only a loading flag, which defaults to false.
 */
package io.mirozo.app.passport_biz

import io.mirozo.app.passport_infra.infra.BaseViewModel

data class LoginState(
    val isLoading: Boolean = false
) : BaseViewModel.State()
