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
import androidx.compose.runtime.remember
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
import io.mirozo.app.home.recent.RecentFactoryThunk
import io.mirozo.app.home.share.receiver.SwitchedLambda
import io.mirozo.app.thread.MainHandlerHolder
import io.mirozo.app.universedesign.R
import app.lifecycle.AppContext
import logging.Logger2

/**
 * AppUpdateDialog：应用更新弹窗，按 [dialogState] 展示更新信息、下载进度或安装权限提示。
 */

internal class AppUpdateDialog(
    private val activity: Activity,
    private val setting: AppUpdateSetting,
    private val forceUpdate: Boolean,
    private val receiver: SwitchedLambda,
    private val onDismiss: AppUpdateCallback,
    private val onUpdate: AppUpdateCallback,
    private val onCancel: AppUpdateCallback
) {
    // ========== 状态 ==========
    private val isVisible = mutableStateOf(false)
    /**
     * Starts on the update-info screen.
     */
    private val dialogState = mutableStateOf(DialogState.UPDATE_INFO)
    /**
     * Percentage from 0 to 100, divided by 100 when drawn.
     */
    private val downloadProgress = mutableIntStateOf(0)
    private var composeView: ComposeView? = null

    companion object {
        private const val TAG = "AppUpdateDialog"
    }


    @Composable
    private fun DownloadingDialog() {
        val title = stringResource(HomeR.string.Axon_Mobile_Update_Downloading_Title)
        MiroZoProgressDialog(
            title = title,
            progress = downloadProgress.intValue / 100f,
            onDismissRequest = remember(this) { AppUpdateDialogAction(this, 1) },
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
            onClick = remember(this) { AppUpdateDialogAction(this, 2) }
        )
        // A forced update shows no cancel button here, leaving only the settings action.
        val dismissButton = if (!forceUpdate) {
            DialogButton(
                stringResource(HomeR.string.Axon_Common_Cancel_Button),
                ButtonStyle.Secondary,
                onClick = remember(this) { AppUpdateDialogAction(this, 5) }
            )
        } else null

        MiroZoAlertDialog(
            title = title,
            onDismissRequest = remember { RecentFactoryThunk(26) },
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            isCancelable = false,
            message = desc
        )
    }

    @Composable
    private fun UpdateInfoDialog() {
        val title = ICUUtils.icuFormat(
            AppContext.getAppContext(),
            AppContext.getAppContext().getString(HomeR.string.Axon_Mobile_VersionNo_Text),
            ICUUtils.FormatArgsBuilder().addString("appName", AppBuildConstants.appName)
                .addString("version", setting.appVersion).build()
        ) + " " + setting.title
        // Cancelable only for optional updates.
        val cancelable = !forceUpdate
        val confirmButton = DialogButton(
            stringResource(HomeR.string.Axon_Mobile_UpdateNewV_Button),
            ButtonStyle.Primary,
            onClick = remember(this) { AppUpdateDialogAction(this, 6) }
        )

        // Forced updates drop the later button, so updating is the only button offered.
        val dismissButton = if (!forceUpdate) {
            DialogButton(
                stringResource(HomeR.string.Axon_Mobile_UpdateNewV_Later_Button),
                ButtonStyle.Secondary,
                onClick = remember(this) { AppUpdateDialogAction(this, 3) }
            )
        } else null

        MiroZoAlertDialog(
            title = title,
            onDismissRequest = remember(this) { AppUpdateDialogAction(this, 4) },
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            isCancelable = cancelable,
            body = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = setting.desc,
                        color = colorResource(R.color.token_text_body)
                    )
                    // The reason appears only for forced updates with a non-empty reason, 16dp
                    // below the description and in red.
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



    fun hideDialog() {
        // Calling this while already hidden is a no-op.
        if (!isVisible.value) return

        // 在主线程上直接执行，否则投递到主线程
        val runnable = HideDialogRunnable(this)
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
            return
        }
        // Off the main thread the hide is queued to the main handler, so it happens after this
        // call returns.
        MainHandlerHolder.mainHandler.postDelayed(runnable, 0L)
    }

    // 关闭对话框并通知调用者
    fun dismiss() {
        Logger2.info(TAG, "handleDismiss: user dismissed dialog", null)
        hideDialog()
        // When called off the main thread, onDismiss runs before the queued hide has taken effect.
        onDismiss.invoke()
    }

    @Composable
    private fun UpdateDialogContent() {
        // Nothing is composed while hidden, so the Dialog window is removed rather than left
        // empty.
        if (!isVisible.value) return
        val onDismissRequest = remember(this) { AppUpdateDialogAction(this, 0) }
        val dialogProperties = DialogProperties(
            dismissOnBackPress = !forceUpdate && dialogState.value == DialogState.UPDATE_INFO,
            dismissOnClickOutside = false
        )
        // dialogState picks which of the three bodies fills the same Dialog, so changing state
        // swaps the content inside one window.
        Dialog(onDismissRequest, dialogProperties) {
            when (dialogState.value) {
                DialogState.UPDATE_INFO -> UpdateInfoDialog()
                DialogState.DOWNLOADING -> DownloadingDialog()
                DialogState.INSTALL_PERMISSION -> InstallPermissionDialog()
            }
        }
    }

    /**
     * One value per screen; UpdateDialogContent renders exactly one at a time.
     */
    private enum class DialogState {
        UPDATE_INFO,
        DOWNLOADING,
        INSTALL_PERMISSION
    }
}
