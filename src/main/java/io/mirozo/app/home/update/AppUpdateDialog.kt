/*
 * Shows the app-update prompt as a Compose dialog, and dialogState picks its screen: update info,
 * a download progress bar or an install-permission request. Every visible value lives in Compose
 * state, so the caller drives the flow by setting dialogState, downloadProgress and isShowing, and
 * the composed Content redraws. User choices go back to the caller through the constructor
 * callbacks. A forced update removes the ways to close the dialog on the info and permission
 * screens. hideDialog detaches composeView from the activity's content view on the main thread and
 * resets state for the next show.
 */
package io.mirozo.app.home.update

import android.app.Activity
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buildinfo.AppBuildConstants
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.MiroZoProgressDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R
import app.lifecycle.AppContext
import logging.Logger2

/**
 * AppUpdateDialog：应用更新弹窗，按 [dialogState] 展示更新信息、下载进度或安装权限提示。
 */

internal class AppUpdateDialog(
    val activity: Activity,
    private val setting: AppUpdateSetting,
    private val isForceUpdate: Boolean,
    private val onClickUpdate: () -> Unit,
    private val onClickNotNow: () -> Unit,
    private val onCancelDownload: () -> Unit,
    private val onConfirmInstallPermission: () -> Unit,
) {
    private val forceUpdate get() = isForceUpdate

    // ========== 状态 ==========
    private val isVisible = mutableStateOf(false)
    /**
     * Compose state: changing it from outside recomposes Content.
     */
    private val dialogStateHolder = mutableStateOf(DialogState.UPDATE_INFO)
    var dialogState: DialogState
        get() = dialogStateHolder.value
        set(value) { dialogStateHolder.value = value }
    /**
     * A percent read as 0 to 100; DownloadingDialog divides by 100f, so 45 becomes a bar fraction
     * of 0.45.
     */
    private val downloadProgressHolder = mutableIntStateOf(0)
    var downloadProgress: Int
        get() = downloadProgressHolder.intValue
        set(value) { downloadProgressHolder.intValue = value }
    /**
     * Expected to be the view hosting Content inside the activity's content view; removeDialogView
     * detaches it and sets it back to null.
     */
    var composeView: ComposeView? = null
    /**
     * Gates everything: UpdateDialogContent draws nothing and hideDialog does nothing while this
     * is false.
     */
    var isShowing: Boolean
        get() = isVisible.value
        set(value) { isVisible.value = value }

    companion object {
        private const val TAG = "AppUpdateDialog"
    }


    @Composable
    private fun DownloadingDialog() {
        val title = stringResource(HomeR.string.Axon_Mobile_Update_Downloading_Title)
        // Dismissal requests go to cancelDownload, which also notifies the caller through
        // onCancelDownload.
        MiroZoProgressDialog(
            title = title,
            progress = downloadProgress / 100f,
            onDismissRequest = ::cancelDownload,
            cancelText = stringResource(HomeR.string.Axon_Common_Cancel_Button),
            cancelable = false,
        )
    }

    @Composable
    private fun InstallPermissionDialog() {
        val title = stringResource(HomeR.string.Axon_Mobile_Update_InstallPerm_Title)
        val desc = stringResource(HomeR.string.Axon_Mobile_Update_InstallPerm_Desc)
        val confirmButton = DialogButton(
            stringResource(HomeR.string.Axon_Mobile_Update_InstallPerm_Settings_Button),
            ButtonStyle.Primary,
            onClick = {
                Logger2.info(TAG, "handleConfirmInstallPermission: user confirmed install permission", null)
                onConfirmInstallPermission()
            }
        )
        // Only a non-forced update gets a cancel button; with a forced one the settings button is
        // the sole exit.
        val dismissButton = if (!forceUpdate) {
            DialogButton(
                stringResource(HomeR.string.Axon_Common_Cancel_Button),
                ButtonStyle.Secondary,
                onClick = ::dismiss
            )
        } else null

        // An empty dismiss handler and disabled back press keep this screen up until a button is
        // pressed.
        MiroZoAlertDialog(
            title = title,
            onDismissRequest = {},
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            dismissOnBackPress = false,
            message = desc
        )
    }

    @Composable
    private fun UpdateInfoDialog() {
        // The title is the localized version line, formatted with appName and setting.appVersion,
        // followed by a space and then setting.title.
        val title = ICUUtils.icuFormat(
            AppContext.getAppContext(),
            AppContext.getAppContext().getString(HomeR.string.Axon_Mobile_VersionNo_Text),
            ICUUtils.FormatArgsBuilder().addString("appName", AppBuildConstants.appName)
                .addString("version", setting.appVersion).build()
        ) + " " + setting.title
        val cancelable = !forceUpdate
        val confirmButton = DialogButton(
            stringResource(HomeR.string.Axon_Mobile_UpdateNewV_Button),
            ButtonStyle.Primary,
            onClick = {
                Logger2.info(TAG, "handleUpdate: user clicked Update", null)
                onClickUpdate()
            }
        )

        val dismissButton = if (!forceUpdate) {
            DialogButton(
                stringResource(HomeR.string.Axon_Mobile_UpdateNewV_Later_Button),
                ButtonStyle.Secondary,
                onClick = ::dismiss
            )
        } else null

        // An outside dismissal closes the dialog only for an optional update; back press is
        // likewise allowed only then.
        MiroZoAlertDialog(
            title = title,
            onDismissRequest = { if (!forceUpdate) dismiss() },
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            dismissOnBackPress = cancelable,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = setting.desc,
                        color = colorResource(R.color.token_text_body)
                    )
                    // The red reason line appears only for a forced update with a non-empty
                    // reason, after a 16 dp gap.
                    if (forceUpdate && setting.forceUpdateReason.length > 0) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = setting.forceUpdateReason,
                            color = colorResource(R.color.red_r500)
                        )
                    }
                }
            },
        )
    }



    /** The dialog's content, set into [composeView] by AppUpdateManager. */
    @Composable
    fun Content() {
        UpdateDialogContent()
    }

    // A forced update returns to the info screen instead of closing, so the user has to start the
    // update again.
    private fun cancelDownload() {
        Logger2.info(TAG, "handleCancelDownload: user cancelled download", null)
        // The caller is told before the view is hidden or reset.
        onCancelDownload()
        if (!forceUpdate) hideDialog() else dialogState = DialogState.UPDATE_INFO
    }

    private fun removeDialogView() {
        // Resets progress and screen so the next show starts at update info with 0%; any exception
        // is logged, not rethrown.
        try {
            activity.findViewById<android.view.ViewGroup>(android.R.id.content)?.removeView(composeView)
            composeView = null
            isShowing = false
            dialogState = DialogState.UPDATE_INFO
            downloadProgress = 0
            Logger2.info(TAG, "dismiss: dialog dismissed", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "dismiss: failed to dismiss dialog", e)
        }
    }

    fun hideDialog() {
        // If the dialog is already hidden, a repeated call does nothing.
        if (!isVisible.value) return

        // 在主线程上直接执行，否则投递到主线程
        val runnable = Runnable { removeDialogView() }
        // On the main thread the view is removed at once; otherwise removal is posted, so
        // isShowing stays true until the main looper runs it.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
            return
        }
        android.os.Handler(Looper.getMainLooper()).post(runnable)
    }

    // 关闭对话框并通知调用者
    fun dismiss() {
        Logger2.info(TAG, "handleDismiss: user dismissed dialog", null)
        // onClickNotNow runs even when the dialog was already hidden, since only hideDialog checks
        // visibility.
        hideDialog()
        onClickNotNow()
    }

    @Composable
    private fun UpdateDialogContent() {
        if (!isVisible.value) return
        val onDismissRequest = {
            // A forced update, or any screen past update info, keeps the dialog up.
            if (!forceUpdate && dialogState == DialogState.UPDATE_INFO) dismiss()
        }
        // Outside taps never close the dialog; back press follows the same rule as
        // onDismissRequest above.
        val dialogProperties = DialogProperties(
            dismissOnBackPress = !forceUpdate && dialogState == DialogState.UPDATE_INFO,
            dismissOnClickOutside = false
        )
        Dialog(onDismissRequest, dialogProperties) {
            // Each state maps to exactly one screen; a state change swaps the screen inside the
            // same Dialog window.
            when (dialogState) {
                DialogState.UPDATE_INFO -> UpdateInfoDialog()
                DialogState.DOWNLOADING -> DownloadingDialog()
                DialogState.INSTALL_PERMISSION -> InstallPermissionDialog()
            }
        }
    }

    /**
     * UPDATE_INFO is both the initial state and the one restored when the dialog view is removed.
     */
    enum class DialogState {
        UPDATE_INFO,
        DOWNLOADING,
        INSTALL_PERMISSION
    }
}
