package io.mirozo.app.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.setting.viewmodel.SettingViewModel
import io.mirozo.app.user.api.IUser
import javax.inject.Inject

@AndroidEntryPoint
class SettingFragment : Fragment() {

    /**
     * These view models are scoped to this fragment. They are internal so the extension functions
     * in this package can reach them.
     */
    internal val viewModel: SettingViewModel by viewModels()
    internal val creditsViewModel: CreditsViewModel by viewModels()
    internal val feedbackViewModel: FeedbackViewModel by viewModels()

    /**
     * Hilt fills these lateinit fields when the fragment attaches. Reading them before that
     * throws.
     */
    @Inject
    lateinit var appDebuggerApi: AppDebuggerApi

    @Inject
    lateinit var deviceIdService: IDeviceIdService

    @Inject
    lateinit var iUser: IUser

    companion object {
        fun newInstance() = SettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is Compose. SettingScreen gets the fragment itself so it can reach the
        // view models and injected services.
        return ComposeView(requireContext()).apply {
            setContent {
                SettingTheme {
                    SettingScreen(fragment = this@SettingFragment)
                }
            }
        }
    }
}
