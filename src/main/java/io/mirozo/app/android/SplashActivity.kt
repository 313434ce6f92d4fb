package io.mirozo.app.android

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.user.api.IUser
import logging.Logger2

/**
 * The launcher: shows the splash screen, then opens home for a signed-in user and the login
 * screen for anyone else, and closes.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        val signedIn = IUser.get().isLogin
        Logger2.info(TAG, "signed in: $signedIn")
        startActivity(
            if (signedIn) RecentListActivity.createIntent(this)
            else IPassportGlobalApi.get().createLoginIntent()
        )
        finish()
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
