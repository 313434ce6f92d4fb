/*
 * Builds the cookie setting UI as a Compose view. The fragment gets its own
 * BrowserUseCookieViewModel and hands it to BrowserUseCookieScreen inside SettingTheme. The
 * screen's back callback becomes a back press on the host activity.
 */
package io.mirozo.app.home.setting.browseruse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.setting.SettingTheme
import io.mirozo.app.home.setting.browseruse.ui.BrowserUseCookieScreen
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel

@AndroidEntryPoint
class BrowserUseCookieFragment : Hilt_BrowserUseCookieFragment() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so it survives
     * configuration changes while the fragment exists.
     */
    private val viewModel: BrowserUseCookieViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is created each time the view is created, using the fragment's
        // context.
        return ComposeView(requireContext()).also { view -> view.setContent {
            SettingTheme {
                // Going through the back dispatcher means any registered back callbacks run first,
                // just like a system back press.
                BrowserUseCookieScreen(viewModel) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        } }
    }

    companion object {
        fun newInstance(): BrowserUseCookieFragment = BrowserUseCookieFragment()
    }
}
