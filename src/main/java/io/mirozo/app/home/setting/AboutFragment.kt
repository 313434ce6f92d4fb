/*
 * Builds an About screen in Compose inside a fragment, with a title bar that has back navigation
 * and a rounded card holding three rows, each of which opens a legal web page. onCreateView
 * returns a ComposeView whose content is wrapped in SettingTheme. Each click handler is a
 * companion function that takes the fragment and is remembered with the fragment as its key. Each
 * link handler builds an Intent for AxonWebActivity, puts the page address in the "url" extra and
 * starts it from the fragment.
 */
package io.mirozo.app.home.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R
import io.mirozo.app.webcontainer.AxonWebActivity

class AboutFragment : Fragment() {

    companion object {
        /**
         * No argument Bundle is attached, so the fragment relies on no saved arguments when it is
         * recreated.
         */
        fun newInstance() = AboutFragment()

        /**
         * Goes through the host activity's back-pressed dispatcher instead of popping a back stack
         * directly, so any enabled OnBackPressedCallback handles the press first. requireActivity
         * throws IllegalStateException if the fragment is not attached.
         */
        private fun navigateBack(fragment: AboutFragment) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        /**
         * requireContext throws IllegalStateException when the fragment is detached, so this must
         * run only while the view is on screen.
         */
        private fun openTermsOfService(fragment: AboutFragment) {
            val context = fragment.requireContext()
            val intent = Intent(context, AxonWebActivity::class.java)

            // 把链接传过去
            intent.putExtra("url", "https://www.mirozo.io/legal/terms-of-service")

            fragment.startActivity(intent)
        }

        private fun openPrivacyPolicy(fragment: AboutFragment) {
            val context = fragment.requireContext()

            val intent = Intent(context, AxonWebActivity::class.java)

            intent.putExtra("url","https://www.mirozo.io/legal/privacy-policy")

            fragment.startActivity(intent)
        }

        /**
         * Same Intent pattern as the two handlers above, pointing at the Android-specific notice
         * page.
         */
        private fun openOpenSourceNotice(fragment: AboutFragment) {
            val context = fragment.requireContext()

            val intent = Intent(context, AxonWebActivity::class.java)

            intent.putExtra(
                "url",
                "https://www.mirozo.io/legal/open-source-software-notice-android"
            )

            fragment.startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SettingTheme {
                    // Background is applied before the status-bar inset padding, so the overlay
                    // colour fills the area behind the status bar while the content starts below
                    // it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
                            .windowInsetsPadding(WindowInsets.statusBars),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Formats the localized menu template, passing the app name as the
                            // value of its "appName" argument.
                            val aboutTitleBarTitle = ICUUtils.icuFormat(
                                          LocalContext.current,
                                          stringResource(string.Axon_SettingsPage_AboutAppName_Menu),
                                          "appName",
                                          stringResource(string.app_name)
                                      )
                            // remember, keyed on the fragment, keeps one lambda instance across
                            // recompositions, so TitleBar does not get a new callback object each
                            // pass.
                            TitleBar(title = aboutTitleBarTitle,onBackClick = remember(this@AboutFragment){ { navigateBack(this@AboutFragment) } })
                            // In the outer Column, fillMaxSize takes only the height left below
                            // the title bar. Padding comes before verticalScroll, so the 22dp side
                            // margins stay fixed and do not scroll with the content.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 22.dp)
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(modifier = Modifier.height(10.dp))
                                // Clip comes before background so the card fill and its dividers
                                // get the 16dp rounded corners.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(
                                            color = colorResource(id = R.color.neutral_n00_60)
                                        ),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Rows appear in source order, split by 1dp dividers. Each
                                    // click lambda is remembered on the fragment, the same way as
                                    // the back handler.
                                    SettingItem(title = stringResource(string.Axon_Login_TermsService_Link), onClick = remember(this@AboutFragment){ { openTermsOfService(this@AboutFragment) } }, false)
                                    HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.neutral_n150))
                                    SettingItem(title = stringResource(string.Axon_Login_PrivacyPolicy_Link), onClick = remember(this@AboutFragment){ { openPrivacyPolicy(this@AboutFragment) } }, false)
                                    HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.neutral_n150))
                                    SettingItem(title = stringResource(string.Axon_OpenSourceNotice_OpenSourceNotice_Menu), onClick = remember(this@AboutFragment){ { openOpenSourceNotice(this@AboutFragment) } }, false)
                                }
                                // The bottom spacer sits inside the scrolled column, so this 10dp
                                // gap only shows once the list is scrolled to the end.
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}
