/*
 * Shows the notification center as a Compose screen whose back action finishes the activity, and
 * sets the slide and fade animations for opening and closing. Android 14 and later get both pairs
 * at creation through ActivityTransitionHelper; older versions set the opening pair in onCreate
 * and the closing pair in finish().
 */
package io.mirozo.app.home.notification

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.business.shared.credits.ActivityTransitionHelper
import io.mirozo.app.commonui.R
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class NotificationCenterActivity : Hilt_NotificationCenterActivity() {

    override fun finish() {
        super.finish()
        // Before Android 14 the closing animation is set after super.finish(), when the exit
        // transition is pending.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        setContent {
            NotificationCenterScreen(
                onBackClick = {
                    finish()
                },
            )
        }
        // These are the same two animation pairs that the older path and finish() use, so every
        // version animates alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.closeNotificationTransition(
                this,
                R.anim.slide_in_right,
                R.anim.fade_out,
            )
            ActivityTransitionHelper.openNotificationTransition(
                this,
                R.anim.fade_in,
                R.anim.slide_out_right,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.fade_out,
            )
        }
    }
}
