/*
 * Hosts the personalization settings page in a Hilt-injected fragment whose whole view is a
 * ComposeView drawing a stateless screen. The fragment collects the view model's uiState and asks
 * for one settings load when the composition starts. It shows any error as a toast and then clears
 * it. Each switch is mapped to an updateSetting call with its PersonalizationSettingKey.
 * PersonalizationScreen only reads the state and passes user actions out through callbacks,
 * building its sections from SectionHeader, SettingSwitchItem and SettingActionItem rows. The
 * editing-behavior and daily-digest sections appear only when their flags in the state are true.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.common_ui.MiroZoSwitch
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R

@AndroidEntryPoint
class PersonalizationFragment : Hilt_PersonalizationFragment() {

  /**
   * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
   * for as long as the fragment exists.
   */
  private val viewModel: PersonalizationViewModel by viewModels()

  companion object {
    // Factory with no arguments, because the fragment reads nothing from a Bundle.
    fun newInstance(): PersonalizationFragment = PersonalizationFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The UI is built in Compose rather than inflated from a layout, and the returned ComposeView
    // is the fragment's entire view.
    return ComposeView(requireContext()).apply {
      setContent {
        SettingTheme {
          // collectAsState with no initial value reads the flow's current value first, then
          // recomposes the screen on every new state the view model emits.
          val uiState by viewModel.uiState.collectAsState()

          // Keyed on Unit, so loadSettings runs once each time this composition starts. A view
          // recreated after returning from the back stack starts a new composition and loads
          // again.
          LaunchedEffect(Unit) {
            viewModel.loadSettings()
          }

          // Keyed on the error value, so the effect restarts whenever the error changes. Clearing
          // it afterwards resets the key to null. Because of that, a later error with the same
          // message is a change again and is still shown.
          LaunchedEffect(uiState.error) {
            uiState.error?.let { error ->
              // Report the error using the compose view's context, then clear it
              showToast(context, error)
              viewModel.clearError()
            }
          }

          // Each toggle passes the switch's new value straight through together with its key. Back
          // goes through the activity's dispatcher, so any registered back callbacks run before
          // the default handling.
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

/**
 * Holds no state of its own: every value comes from uiState and every action leaves through a
 * callback. This lets it be composed apart from the fragment.
 */
@Composable
fun PersonalizationScreen(
    uiState: PersonalizationUiState,
    onBackClick: () -> Unit,
    onMemoryToggle: (Boolean) -> Unit,
    onChatHistoryToggle: (Boolean) -> Unit,
    onAiReviseToggle: (Boolean) -> Unit,
    onSystemDailyToggle: (Boolean) -> Unit,
    onManageMemoriesClick: () -> Unit
) {
    val backgroundColor = colorResource(id = R.color.token_bg_mobile_bg_overlay)
    val appName = stringResource(HomeR.string.app_name)
    // Passed to ICUUtils.icuFormat, along with the "appName" name/value pair, when building each
    // subtitle.
    val context = LocalContext.current

    // The background is drawn before the status-bar inset padding, so the color fills the area
    // behind the system bar while the title bar starts below it.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(backgroundColor)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart
    ) {
        Column(Modifier.fillMaxSize()) {
            TitleBar(
                title = stringResource(id = HomeR.string.Axon_SettingPanel_Personalization_Menu),
                onBackClick = onBackClick
            )

            // Scrolls vertically so every section stays reachable on short screens. The 22dp
            // horizontal padding applies to the headers and cards alike.
            Column(
                Modifier.fillMaxSize()
                    .padding(horizontal = 22.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // ── Personalization Memory ──
                SectionHeader(stringResource(id = HomeR.string.Axon_SettingPanel_PersonalizationMemory_Title))
                
                Column(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                        .background(colorResource(id = R.color.neutral_n00_60))
                ) {
                    // loading combines this switch's own flag with initialLoading. As a result
                    // every switch is disabled until the first load finishes, and afterwards only
                    // while memoryLoading is true.
                    SettingSwitchItem(
                        title = stringResource(id = HomeR.string.Axon_Personalization_ReferenceSavedMemories_Field),
                        subtitle = ICUUtils.icuFormat(context, 
                            stringResource(id = HomeR.string.Axon_Personalization_MemoryDesc_Desc),
                            "appName", appName
                        ),
                        checked = uiState.memoryEnabled,
                        loading = uiState.memoryLoading || uiState.initialLoading,
                        onCheckedChange = onMemoryToggle
                    )
                    
                    // A 1dp divider between rows inside the same rounded card; the card's clip
                    // keeps the rows within its 16dp corners.
                    HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.neutral_n150))

                    SettingSwitchItem(
                        title = stringResource(id = HomeR.string.Axon_Personalization_ReferenceChatHistory_Field),
                        subtitle = ICUUtils.icuFormat(context, 
                            stringResource(id = HomeR.string.Axon_Personalization_ChatHistoryDesc_Desc),
                            "appName", appName
                        ),
                        checked = uiState.chatHistoryEnabled,
                        loading = uiState.chatHistoryLoading || uiState.initialLoading,
                        onCheckedChange = onChatHistoryToggle
                    )

                    HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.neutral_n150))

                    // Opens memory management through the same callback from either the row or its
                    // button.
                    SettingActionItem(
                        title = stringResource(id = HomeR.string.Axon_Personalization_ManageMemories_Button),
                        buttonText = stringResource(id = HomeR.string.Axon_SettingPanel_MemoryManage_Button),
                        onClick = onManageMemoriesClick
                    )
                }

                // Separates the memory card from whichever optional section follows.
                Spacer(modifier = Modifier.height(16.dp))

                // ── Editing Behavior ──
                if (uiState.isAiReviseFeatureEnabled) {
                    // The only header passed isNew = true, so it alone shows the New tag. Its
                    // trailing spacer sits inside the same condition, so a hidden section leaves
                    // no extra gap.
                    SectionHeader(stringResource(id = HomeR.string.Axon_Settings_EditingBehavior_Title), isNew = true)
                    
                    Column(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                            .background(colorResource(id = R.color.neutral_n00_60))
                    ) {
                        SettingSwitchItem(
                            title = stringResource(id = HomeR.string.Axon_Settings_EditingBehavior_Approval_Switch),
                            subtitle = ICUUtils.icuFormat(context, 
                                stringResource(id = HomeR.string.Axon_Settings_EditingBehavior_Approval_Desc),
                                "appName", appName
                            ),
                            checked = uiState.aiReviseEnabled,
                            loading = uiState.aiReviseLoading || uiState.initialLoading,
                            onCheckedChange = onAiReviseToggle
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // ── Daily Digest ──
                if (uiState.isDailyDigestEnabled) {
                    // This section has no spacer of its own. The 32dp spacer below serves as the
                    // bottom margin whether or not the section is shown.
                    SectionHeader(stringResource(id = HomeR.string.Axon_Settings_DailyDigest_Title))
                    
                    Column(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                            .background(colorResource(id = R.color.neutral_n00_60))
                    ) {
                        SettingSwitchItem(
                            title = stringResource(id = HomeR.string.Axon_Settings_EnableDigest_Switch),
                            subtitle = ICUUtils.icuFormat(context, 
                                stringResource(id = HomeR.string.Axon_Settings_DigestDesc_Desc),
                                "appName", appName
                            ),
                            checked = uiState.systemDailyEnabled,
                            loading = uiState.systemDailyLoading || uiState.initialLoading,
                            onCheckedChange = onSystemDailyToggle
                        )
                    }
                }

                // Bottom margin, so the last card does not touch the end of the scroll area.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

@Composable
private fun SectionHeader(title: String, isNew: Boolean = false) {
    // Draws the title and, when isNew is true, a smaller tag 6dp to its right in the success color
    // token.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(id = R.color.neutral_n900)
        )
        if (isNew) {
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(id = HomeR.string.Axon_Common_New_Tag),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.token_function_success)
            )
        }
    }
}

@Composable
private fun SettingActionItem(title: String, buttonText: String, onClick: () -> Unit) {
    // SpaceBetween pushes the title and the button box to opposite edges. The row and the inner
    // box each call onClick. A tap on the box is consumed by the box's own clickable, so the
    // callback fires once.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(id = R.color.neutral_n900)
        )
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.neutral_n100), RoundedCornerShape(8.dp))
                .clickable { onClick.invoke() }
                .padding(horizontal = 12.dp, vertical = 6.dp)
        ) {
            Text(
                text = buttonText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.neutral_n600)
            )
        }
    }
}

@Composable
private fun SettingSwitchItem(
    title: String,
    subtitle: String,
    checked: Boolean,
    loading: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // While loading is true the switch is both disabled and shown in its loading state, so it
    // cannot be toggled again until the state clears loading.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Weight 1f lets a long subtitle wrap inside the remaining width instead of pushing the
        // switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.neutral_n900)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.neutral_n500)
            )
        }
        // Keeps at least 12dp between the text column and the switch when the text fills its
        // width.
        Spacer(modifier = Modifier.width(12.dp))
        MiroZoSwitch(
            checked = checked,
            enabled = !loading,
            loading = loading,
            onCheckedChange = onCheckedChange
        )
    }
}
