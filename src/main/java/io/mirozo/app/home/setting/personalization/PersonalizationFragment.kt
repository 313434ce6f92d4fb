package io.mirozo.app.home.setting.personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v4.media.showToast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.setting.SettingTheme

@AndroidEntryPoint
class PersonalizationFragment : Hilt_PersonalizationFragment() {

  private val viewModel: PersonalizationViewModel by viewModels()

  companion object {
    fun newInstance(): PersonalizationFragment = PersonalizationFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        SettingTheme {
          val uiState by viewModel.uiState.collectAsState()

          // The Unit key runs this once each time the content enters composition, so settings
          // reload when the view is recreated, not on every recomposition.
          LaunchedEffect(Unit) {
            viewModel.loadSettings()
          }

          // Keyed on the error, so this reruns whenever it changes. Clearing it back to null lets
          // a later identical error show again instead of being skipped as unchanged.
          LaunchedEffect(uiState.error) {
            uiState.error?.let { error ->
              // Report the error using the compose view's context, then clear it
              showToast(context, error)
              viewModel.clearError()
            }
          }

          // Each toggle goes through updateSetting with its own key.
          PersonalizationScreen(
            uiState = uiState,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onMemoryToggle = { viewModel.updateSetting(PersonalizationSettingKey.CORE_MEMORY, it) },
            onChatHistoryToggle = { viewModel.updateSetting(PersonalizationSettingKey.CHAT_HISTORY, it) },
            onAiReviseToggle = { viewModel.updateSetting(PersonalizationSettingKey.AI_REVISE, it) },
            onSystemDailyToggle = { viewModel.updateSetting(PersonalizationSettingKey.SYSTEM_DAILY, it) },
            onManageMemoriesClick = { startActivity(MemoryManageActivity.createIntent(requireContext())) },
          )
        }
      }
    }
  }
}
