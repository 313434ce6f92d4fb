/*
 * Hosts the audio backup list as a Compose screen backed by a Hilt-provided view model. The screen
 * redraws from the view model's uiState. User actions go back as view model calls: play toggles on
 * the current playingFilePath, and recover shows a toast when refused. Finished uploads are shown
 * as a toast and then cleared, and playback stops whenever the fragment pauses.
 */
package io.mirozo.app.home.setting.audio

import android.os.Bundle
import android.support.v4.media.showToast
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
class AudioBackupListFragment : Hilt_AudioBackupListFragment() {

    private val viewModel: AudioBackupListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle rather than the fragment,
        // so it is rebuilt whenever the view is recreated.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            SettingTheme {
                // collectAsState recomposes on each new state, so the click handlers below always
                // compare against the latest playingFilePath.
                val uiState by viewModel.uiState.collectAsState()
                AudioBackupListScreen(
                    state = uiState,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onPlayClick = { filePath ->
                        if (uiState.playingFilePath == filePath) {
                            // Tapping the file already playing stops it, while any other path goes
                            // to playAudio.
                            viewModel.stopPlayback()
                        } else {
                            viewModel.playAudio(filePath)
                        }
                    },
                    onRecoverClick = { filePath ->
                        if (!viewModel.recoverAudio(filePath)) {
                            // A false result from recoverAudio is reported to the user as a
                            // one-minute wait before saving again.
                            showToast(requireContext(), "Please wait 1 minute before saving this file again.")
                        }
                    },
                    onUploadStateChanged = { state ->
                        when (state) {
                            is UploadState.Success -> {
                                // Success and Failed are each shown once as a toast and then
                                // cleared in the view model. Other states are ignored here.
                                showToast(requireContext(), state.message)
                                viewModel.clearUploadState()
                            }

                            is UploadState.Failed -> {
                                showToast(requireContext(), state.error)
                                viewModel.clearUploadState()
                            }

                            else -> Unit
                        }
                    },
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps audio from running once the screen leaves the foreground.
        viewModel.stopPlayback()
    }
}
