/*
 * Builds the Settings screen in Compose on top of a SettingFragment, reading the StateFlows of its
 * viewModel and creditsViewModel and turning their flags into toasts, loading dialogs and a
 * relaunch after logout. Local remembered state holds the dialog switches and two tap counters,
 * which only the lambdas handed to SettingScreen change. SettingScreen gets its arguments by
 * position, and each callback forwards to a private extension on the fragment below, which starts
 * an Activity, writes to the clipboard or calls a view model. Results of the view model calls come
 * back through uiState and are handled by the LaunchedEffect blocks.
 */
package io.mirozo.app.home.setting

import android.support.v4.media.showToastRes
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import io.mirozo.app.android.BuildConfig
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.business.shared.credits.CreditsAndReferralConfig
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R
import io.mirozo.app.openclaw.api.OpenClawService

/**
 * Composes the feedback sheet bound to the fragment's feedbackViewModel; openFeedback only asks
 * that view model to show it, and this composable reacts to that state.
 */
@Composable
private fun SettingFragment.recomposeFeedbackBottomSheet() {
    FeedbackBottomSheet(viewModel = feedbackViewModel)
}

/**
 * Setting 页面的 Compose 内容：收集 ViewModel 状态，回调转发给 [SettingFragment]。
 */
@Composable
fun SettingScreenContent(fragment: SettingFragment) {

    // collectAsState makes every read of .value below subscribe, so a new emission from any of
    // these three flows recomposes the screen.
    val userState = fragment.viewModel.user.collectAsState()
    val uiState = fragment.viewModel.uiState.collectAsState()
    val planInfo = fragment.creditsViewModel.planInfo.collectAsState()
    // remember has no key, so the id is read once per composition; a user that is null at that
    // moment yields an empty string, which is then shown and copied as is.
    val uid = remember { fragment.iUser.user?.id ?: "" }
    val device = remember { fragment.deviceIdService.getDeviceId() ?: "" }

    // 对话框显示状态
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    val showDeveloperOptionsDialog = remember { mutableStateOf(false) }

    // Developer Options 隐藏触发：仅 inhouse 构建，连点 5 次（每个 Compose 实例独立计数）
    val devTapCount = remember { mutableIntStateOf(0) }
    // 连点 5 次后把 showConnectors 置为 true
    val inhouseTapCount = remember { mutableIntStateOf(0) }
    val showConnectors = remember { mutableStateOf(false) }

    val ctx = LocalContext.current

    // 远程配置：积分与邀请配置
    val settingBean = remember {
        // Read once from the settings cache; the same instance decides credits routing, whether
        // the referral entry is enabled and which URL the referral page uses.
        AppSettingsCache.getSetting(CreditsAndReferralConfig::class.java, "credits_and_referral_config")
    }

    // 启动副作：把 ViewModel 初始化、错误提示、登出跳转接回 Compose 侧
    LaunchedEffect(settingBean) {
        // settingBean never changes after the remember above, so this effect runs once each time
        // the content enters composition.
        fragment.creditsViewModel.refreshCredits()
    }

    // 登出成功重启 App
    LaunchedEffect(uiState.value.logoutSuccess) {
        // The effect restarts on every change of logoutSuccess, but only true relaunches;
        // CLEAR_TASK with NEW_TASK drops the current task so the app starts fresh, and a missing
        // launch intent ends the effect doing nothing.
        if (uiState.value.logoutSuccess == true) {
            val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName) ?: return@LaunchedEffect
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    // 错误信息展 toast
    LaunchedEffect(uiState.value.error) {
        // Clearing the error after the toast sets the key back to null, so a later identical
        // message changes the key again and shows a new toast.
        uiState.value.error?.let { msg ->
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
            fragment.viewModel.clearError()
        }
    }

    // 已是最新版本提示（手动检查更新后无更新时）
    LaunchedEffect(uiState.value.noUpdateMessageRes) {
        // Same pattern as the error toast: clearing the resource id lets the next no-update result
        // trigger the toast again.
        val messageRes = uiState.value.noUpdateMessageRes
        if (messageRes != null) {
            Toast.makeText(ctx, fragment.getString(messageRes), Toast.LENGTH_SHORT).show()
            fragment.viewModel.clearNoUpdateMessage()
        }
    }

    // 登出 loading dialog
    if (uiState.value.isLoggingOut) {
        MiroZoLoadingDialog(
            message = stringResource(R.string.Axon_SettingPage_LoggingOut_PopupTitle),
        )
    }
    // Checked separately from isLoggingOut, so both loading dialogs can be on screen at once if
    // both flags are true.
    if (uiState.value.isDeletingWorkspace) {
        MiroZoLoadingDialog(
            message = stringResource(R.string.Axon_SettingPage_DeletingAccount_PopupTitle),
        )
    }

    // 登出确认对话框
    if (showLogoutDialog.value) {
        MiroZoAlertDialog(
            onDismissRequest = remember { { showLogoutDialog.value = false } },
            title = stringResource(R.string.Axon_Mobile_Settings_Logout_Button),
            message = stringResource(R.string.Axon_Mobile_LogoutConfirm_Title)
                .replace("{appName}", "MiroZo"),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_Mobile_LogoutConfirm_Button),
                style = ButtonStyle.Danger,
                onClick = remember(fragment) {
                    {
                        // The dialog is hidden before logout starts; progress and the outcome
                        // arrive through isLoggingOut and logoutSuccess.
                        showLogoutDialog.value = false
                        fragment.viewModel.logout()
                    }
                }
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                style = ButtonStyle.Secondary,
                onClick = remember { { showLogoutDialog.value = false } }
            )
        )
    }

    // 删除账号确认对话框
    if (showDeleteAccountDialog.value) {
        // The {appName} placeholder becomes the user's name followed by "'s" and a string
        // resource, with a fixed fallback name when the user or the name is null.
        MiroZoAlertDialog(
            onDismissRequest = remember { { showDeleteAccountDialog.value = false } },
            title = stringResource(R.string.Axon_DeleteAccountConfirm_Title),
            message = stringResource(R.string.Axon_DeleteAccountConfirm_Desc)
                .replace("{appName}", "${userState.value?.name?.value ?: "Taylor Example"}'s ${ctx.getString(
                    io.mirozo.app.home.R.string.Axon_MinoShare_Internal_Option)}"),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_DeleteAccountConfirm_Delete_Button),
                style = ButtonStyle.Danger,
                onClick = remember(fragment) {
                    {
                        showDeleteAccountDialog.value = false
                        // Progress for this call is shown by the isDeletingWorkspace loading
                        // dialog.
                        fragment.viewModel.deleteWorkspace()
                    }
                }
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                style = ButtonStyle.Secondary,
                onClick = remember { { showDeleteAccountDialog.value = false } }
            )
        )
    }

    if (showDeveloperOptionsDialog.value) {
        // The dialog itself comes from appDebuggerApi; the lambda passed in only clears the flag
        // that shows it.
        fragment.appDebuggerApi.DeveloperOptionsDialog(
            remember { { showDeveloperOptionsDialog.value = false } },
        )
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // 参数按 SettingScreen 的声明顺序传入
        SettingScreen(
            userState.value,
            planInfo.value,
            uiState.value.hasUpdateAvailable,
            showConnectors.value,
            uid,
            device,
            remember(fragment) { { fragment.navigateBack() } },
            remember {
                {
                    // Taps count only for the two listed channels and are ignored elsewhere.
                    // Example: the fifth tap brings the count to 5, resets it to 0 and opens the
                    // dialog, so the sixth tap starts again at 1.
                    if (BuildConfig.CHANNEL == "inhouse" || BuildConfig.CHANNEL == "inhouse-public") {
                        devTapCount.intValue += 1
                        if (devTapCount.intValue >= 5) {
                            devTapCount.intValue = 0
                            showDeveloperOptionsDialog.value = true
                        }
                    }
                }
            },
            remember {
                {
                    // The fifth tap resets the counter and sets showConnectors; nothing here sets
                    // it back to false, so the connectors entry stays visible until this
                    // composition is discarded.
                    inhouseTapCount.intValue += 1
                    if (inhouseTapCount.intValue >= 5) {
                        inhouseTapCount.intValue = 0
                        showConnectors.value = true
                    }
                }
            },
            remember(settingBean, fragment) { { fragment.openCredits(settingBean) } },
            remember(fragment) { { fragment.recreateHostActivity() } },
            remember(fragment) { { fragment.openLanguageSettings() } },
            remember(fragment) { { fragment.openAbout() } },
            remember(fragment) { { fragment.checkForUpdates() } },
            remember(fragment) { { fragment.openFeedback() } },
            remember(fragment) { { fragment.openDiscord() } },
            remember { { showLogoutDialog.value = true } },
            remember { { showDeleteAccountDialog.value = true } },
            remember(fragment) { { fragment.copyUserId(uid) } },
            remember(fragment) { { fragment.copyDeviceId(device) } },
            remember(fragment) { { fragment.openAudioRecovery() } },
            remember(fragment) { { fragment.openManageConnectors() } },
            remember(fragment) { { fragment.openPersonalization() } },
            remember(fragment) { { fragment.openSkills() } },
            remember(fragment) { { fragment.openBrowserUseCookies() } },
            OpenClawService.instance() != null,
            remember(fragment) { { fragment.openOpenClaw() } },
            settingBean.enableSettingReferralEntry,
            remember(settingBean, fragment) { { fragment.openReferralPage(settingBean) } },
        )
        // Placed after SettingScreen inside the same Box, so the feedback sheet is drawn above the
        // settings list.
        fragment.recomposeFeedbackBottomSheet()
    }
}

// ─── Callback helpers ───────────


private fun SettingFragment.navigateBack() {
    // Going through the dispatcher lets any registered back callbacks run before the default back
    // behaviour.
    requireActivity().onBackPressedDispatcher.onBackPressed()
}

private fun SettingFragment.copyUserId(uid: String) {
    // Copies the value remembered at composition time under the label "User ID", then confirms
    // with a toast.
    val cm = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    cm.setPrimaryClip(android.content.ClipData.newPlainText("User ID", uid))
    showToastRes(requireContext(), io.mirozo.app.home.R.string.Axon_Mobile_Copied_Toast)
}

private fun SettingFragment.copyDeviceId(device: String) {
    // Same as copyUserId, but for the remembered device id under the label "Device ID".
    val cm = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    cm.setPrimaryClip(android.content.ClipData.newPlainText("Device ID", device))
    showToastRes(requireContext(), io.mirozo.app.home.R.string.Axon_Mobile_Copied_Toast)
}

private fun SettingFragment.checkForUpdates() {
    // The result is reported asynchronously through uiState, where the no-update case arrives as
    // noUpdateMessageRes.
    viewModel.triggerCheckUpdate()
}

private fun SettingFragment.openAudioRecovery() {
    startActivity(io.mirozo.app.home.setting.audio.AudioRecoveryActivity.createIntent(requireContext(), 1))
}

private fun SettingFragment.openLanguageSettings() {
    startActivity(android.content.Intent(requireContext(), io.mirozo.app.home.setting.language.LanguageSettingActivity::class.java))
}

private fun SettingFragment.openPersonalization() {
    startActivity(io.mirozo.app.home.setting.personalization.PersonalizationActivity.createIntent(requireContext()))
}

private fun SettingFragment.openSkills() {
    startActivity(io.mirozo.app.home.setting.personalization.SkillsActivity.createIntent(requireContext()))
}

private fun SettingFragment.openBrowserUseCookies() {
    startActivity(io.mirozo.app.home.setting.browseruse.BrowserUseCookieActivity.createIntent(requireContext()))
}

private fun SettingFragment.openOpenClaw() {
    // Does nothing when no OpenClaw service instance exists; the entry is enabled from the same
    // null check, evaluated on each recomposition.
    io.mirozo.app.openclaw.api.OpenClawService.instance()?.openOpenClaw(requireContext())
}

private fun SettingFragment.openManageConnectors() {
    startActivity(io.mirozo.app.home.setting.connector.ManageConnectorActivity.createIntent(requireContext()))
}

private fun SettingFragment.openAbout() {
    startActivity(AboutActivity.createIntent(requireContext()))
}

private fun SettingFragment.openCredits(settingBean: io.mirozo.app.business.shared.credits.CreditsAndReferralConfig) {
    // The web page is used only when it is enabled and its URL is non-empty. Example: enabled with
    // an empty URL still opens the native CreditsActivity.
    if (settingBean.enableCreditsH5Landpage && settingBean.creditsPageUrl.isNotEmpty()) {
        val creditsPageUrl = settingBean.creditsPageUrl

        val intent = android.content.Intent(requireContext(), io.mirozo.app.business.shared.credits.CreditsWebActivity::class.java)
        // The URL and the preload flag are passed as string-keyed extras, in the same form
        // openReferralPage uses for the same Activity.
        intent.putExtra("url", creditsPageUrl)
        intent.putExtra("use_pool_preload", true)
        startActivity(intent)
    } else {
        startActivity(io.mirozo.app.home.credits.CreditsActivity.createIntentFromSettings(requireContext()))
    }
}

private fun SettingFragment.openReferralPage(settingBean: io.mirozo.app.business.shared.credits.CreditsAndReferralConfig) {
    val referralPageUrl = settingBean.referralPageUrl
    // An empty URL returns silently, even when enableSettingReferralEntry made the entry tappable.
    if (referralPageUrl.isEmpty()) return

    val intent = android.content.Intent(requireContext(), io.mirozo.app.business.shared.credits.CreditsWebActivity::class.java)
    intent.putExtra("url", referralPageUrl)
    intent.putExtra("use_pool_preload", true)
    startActivity(intent)
}

private fun SettingFragment.openFeedback() {
    // Only changes state in feedbackViewModel; the sheet composed at the end of
    // SettingScreenContent shows in response.
    feedbackViewModel.showFeedbackSheet()
}

private fun SettingFragment.openDiscord() {
    // The invite link is opened with ACTION_VIEW by whichever installed app handles the URI.
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://discord.com/invite/YRKyHA4Jjn"))
    startActivity(intent)
}

/**
 * Recreating the Activity rebuilds the fragment and this content, which resets all remembered
 * state, including the tap counters, showConnectors and the cached ids.
 */
private fun SettingFragment.recreateHostActivity() {
    // 宿主 Activity 已不存在时不做任何事
    activity?.recreate()
}
