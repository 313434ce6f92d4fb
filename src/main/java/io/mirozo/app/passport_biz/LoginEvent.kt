/*
 * The one login event carries an Android Context and the chosen LoginType, as a BaseViewModel
 * Event subtype.
 */
package io.mirozo.app.passport_biz

import android.content.Context
import io.mirozo.app.passport_biz.login.LoginType
import io.mirozo.app.passport_infra.infra.BaseViewModel

sealed class LoginEvent : BaseViewModel.Event() {
    data class DoLogin(val context: Context, val loginType: LoginType) : LoginEvent()
}
