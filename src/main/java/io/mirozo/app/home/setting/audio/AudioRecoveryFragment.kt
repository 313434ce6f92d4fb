package io.mirozo.app.home.setting.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.setting.SettingTheme

@AndroidEntryPoint
class AudioRecoveryFragment : Hilt_AudioRecoveryFragment() {
    
    private val viewModel: AudioRecoveryViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on detach,
            // so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SettingTheme {
                    // Recomposes on every new state emitted by the view model.
                    val uiState by viewModel.uiState.collectAsState()
                    // Back click goes through the activity dispatcher, so registered back
                    // callbacks still run.
                    AudioRecoveryScreen(
                        uiState,
                        { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
            }
        }
    }
}
