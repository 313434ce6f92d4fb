/*
 * Shows SettingFragment as the whole window content, drawn edge to edge with a transparent
 * navigation bar. It picks its open and close animations by SDK level: on 14 and above, both pairs
 * go to ActivityTransitionHelper in onCreate. Below 14, overridePendingTransition is called in
 * onCreate for the entry and in finish for the exit.
 */
package io.mirozo.app.home.setting

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.business.shared.credits.ActivityTransitionHelper
import io.mirozo.app.commonui.R
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeWithTransparentNavBar()

        // Only on first creation. After recreation, the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate. commitNow attaches the fragment
        // before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingFragment.newInstance())
                .commitNow()
        }

        // Setting 作为 Dialog：从底部滑入 (slide_in_up)，关闭时向下滑出 (slide_out_down)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+: 使用 ActivityTransitionHelper 设置进出场动画
            ActivityTransitionHelper.closeSettingTransition(
                this,
                R.anim.slide_in_up,
                R.anim.fade_out,
            )
            ActivityTransitionHelper.openSettingTransition(
                this,
                R.anim.fade_in,
                R.anim.slide_out_down,
            )
        } else {
            // Android 13 及以下: 使用旧的 overridePendingTransition
            overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out)
        }
    }

    override fun finish() {
        super.finish()
        // 仅 Android 13 及以下需要手动退场动画
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Called after super.finish so that this pair applies to the closing transition. On 14
            // and above, this branch is skipped and the exit relies on what onCreate set up.
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down)
        }
    }
}
