/*
 * Builds the Compose content for the two age-gate dialogs that AgeGateDialogManager attaches. Each
 * is a MiroZoAlertDialog whose texts come from string resources and whose buttons call the given
 * callbacks. JvmName sets the Java-facing class name for these top-level functions.
 */
@file:JvmName("AgeGateDialogManagerKt")

package io.mirozo.app.passport_biz.agegate

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mirozo.app.passport_biz.R

/**
 * 年龄确认弹窗内容。
 * "Yes" -> onConfirm, "No" -> onDeny
 */
@Composable
internal fun AgeConfirmDialogContent(
    activity: Activity,
    onConfirm: () -> Unit,
    onDeny: () -> Unit,
) {
    // The dismiss request is a no-op and back press is disabled, so the dialog closes only through
    // a button. Yes is the primary button mapped to onConfirm, and No is the secondary button
    // mapped to onDeny.
    io.mirozo.app.common_ui.dialog.MiroZoAlertDialog(
        onDismissRequest = {},
        title = stringResource(R.string.Axon_Login_AgeConfirm_Title),
        message = stringResource(R.string.Axon_Login_AgeConfirm_Desc),
        confirmButton = io.mirozo.app.common_ui.dialog.DialogButton(
            text = activity.getString(R.string.Axon_Login_AgeConfirm_Yes_Button),
            style = io.mirozo.app.common_ui.dialog.ButtonStyle.Primary,
            onClick = onConfirm,
        ),
        dismissButton = io.mirozo.app.common_ui.dialog.DialogButton(
            text = activity.getString(R.string.Axon_Login_AgeConfirm_No_Button),
            style = io.mirozo.app.common_ui.dialog.ButtonStyle.Secondary,
            onClick = onDeny,
        ),
        dismissOnBackPress = false,
    )
}

/**
 * 年龄确认失败弹窗内容，只有一个按钮。
 */
@Composable
internal fun AgeConfirmFailedDialogContent(
    activity: Activity,
    onConfirm: () -> Unit,
) {
    // Uses the same non-dismissable setup but has only a confirm button, so onConfirm is the
    // user's single way out.
    io.mirozo.app.common_ui.dialog.MiroZoAlertDialog(
        onDismissRequest = {},
        title = stringResource(R.string.Axon_Login_AgeConfirmFailed_Title),
        message = stringResource(R.string.Axon_Login_AgeConfirmFailed_Desc),
        confirmButton = io.mirozo.app.common_ui.dialog.DialogButton(
            text = activity.getString(R.string.Axon_Login_AgeConfirmFailed_Button),
            style = io.mirozo.app.common_ui.dialog.ButtonStyle.Primary,
            onClick = onConfirm,
        ),
        dismissOnBackPress = false,
    )
}
