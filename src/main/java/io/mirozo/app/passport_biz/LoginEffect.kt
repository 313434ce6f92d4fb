/*
 * Login outcomes modelled as BaseViewModel effects, either a navigation to a target of any type or
 * a toast message.
 */
package io.mirozo.app.passport_biz

import io.mirozo.app.passport_infra.infra.BaseViewModel

sealed class LoginEffect : BaseViewModel.Effect() {
    data class NavigateTo(val targetNav: Any) : LoginEffect()
    data class ShowToast(
        val message: String
    ) : LoginEffect()
}
