package io.mirozo.app.home.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel

@AndroidEntryPoint
class CreditsFragment : Hilt_CreditsFragment() {

    companion object {
        private const val ARG_FROM_HOME_TAB = "arg_from_home_tab"

        fun newInstance(fromHomeTab: Boolean = false): CreditsFragment {
            return CreditsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FROM_HOME_TAB, fromHomeTab)
                }
            }
        }
    }

    private val viewModel: CreditsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fragment created without newInstance has no arguments and falls back to false, the
        // settings behaviour.
        val fromHomeTab = arguments?.getBoolean(ARG_FROM_HOME_TAB, false) ?: false

        return ComposeView(requireContext()).apply {
            setContent {
                showCreditsThemeDefault {
                    // Back finishes the host activity rather than popping the fragment, so
                    // CreditsActivity.finish() applies the home-tab exit animation.
                    val onBack = { requireActivity().finish() }
                    showCreditsScreenDefault(viewModel, fromHomeTab, onBack)
                }
            }
        }
    }
}
