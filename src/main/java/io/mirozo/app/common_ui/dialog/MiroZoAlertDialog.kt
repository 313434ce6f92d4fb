/*
 * Shows a rounded dialog card with an optional title, a body that is either custom content or a
 * message, and up to two text buttons aligned to the end. MiroZoAlertDialog wraps the platform
 * Dialog and sends every dismissal, whether a back press, an outside tap or a tap on the custom
 * scrim, through one guard lambda. DialogContent builds the card, DialogButtonArea lays out the
 * buttons, and DialogTextButton picks each button's color. With useCustomScrim, the platform width
 * and inset handling are turned off and the dialog draws its own full-screen dimmed layer.
 */
package io.mirozo.app.common_ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.mirozo.app.universedesign.R

/**
 * dismissOnBackPress controls back presses, outside taps and scrim taps together, and
 * handleDismissRequest can return false to keep the dialog open.
 */
@Composable
fun MiroZoAlertDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    title: String? = null,
    message: String? = null,
    confirmButton: DialogButton? = null,
    dismissButton: DialogButton? = null,
    dismissOnBackPress: Boolean = true,
    handleDismissRequest: () -> Boolean = { true },
    useCustomScrim: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {

    // The && short-circuits, so handleDismissRequest is called only when dismissOnBackPress is
    // true. For example, with dismissOnBackPress true and a handler that returns false,
    // onDismissRequest is never called.
    val performDismiss = {
        if (dismissOnBackPress && handleDismissRequest()) {
            onDismissRequest()
        }
    }

    // Outside clicks reuse the dismissOnBackPress flag. With the custom scrim, the platform
    // default width and decorFitsSystemWindows are both turned off so the Box below can cover the
    // whole window.
    Dialog(
        onDismissRequest = performDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnBackPress,
            usePlatformDefaultWidth = !useCustomScrim,
            decorFitsSystemWindows = !useCustomScrim
        )
    ) {
        if (useCustomScrim) {
            // This 0.4-alpha black layer stands in for the platform dimming. Tapping it calls the
            // same performDismiss, so the guard and the veto still apply.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(
                        interactionSource = remember {
                            androidx.compose.foundation.interaction.MutableInteractionSource()
                        },
                        indication = null, // 이거 설정 안해주면 눌러지는 느낌남
                        onClick = performDismiss
                    ),
                contentAlignment = Alignment.Center
            ) {


                // The empty clickable consumes taps on the card so they do not reach the scrim and
                // dismiss the dialog. The 320dp max width replaces the platform default width that
                // was turned off.
                DialogContent(
                    modifier = modifier.widthIn(max = 320.dp)
                        .clickable(
                            interactionSource = remember {
                                androidx.compose.foundation.interaction.MutableInteractionSource()
                            },
                            indication = null
                        ) {},
                    title = title,
                    message = message,
                    confirmButton = confirmButton,
                    dismissButton = dismissButton,
                    content = content
                )
            }
        } else {
            // Without the custom scrim, the platform handles width, dimming and outside taps, so
            // the caller's modifier is passed through unchanged.
            DialogContent(
                modifier = modifier,
                title = title,
                message = message,
                confirmButton = confirmButton,
                dismissButton = dismissButton,
                content = content
            )
        }
    }
}

@Composable
private fun DialogContent(
    modifier: Modifier = Modifier,
    title: String?,
    message: String?,
    confirmButton: DialogButton?,
    dismissButton: DialogButton?,
    content: (@Composable () -> Unit)?
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = colorResource(R.color.token_bg_mobile_bg_overlay)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 16dp gap is added only when a title exists, so a dialog without a title starts
            // directly with its body.
            title?.let {
                Text(
                    text = it,
                    color = colorResource(R.color.neutral_n950),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 18.sp
                )
                Spacer(Modifier.height(16.dp))
            }
            // content takes priority over message. invoke() returns Unit, which is never null, so
            // the elvis branch runs only when content is null. In that case the message is shown
            // if present; if both are null, the body is empty.
            content?.invoke() ?: message?.let {
                Text(
                    text = it,
                    color = colorResource(R.color.neutral_n700),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }

            // The buttons and their 24dp top gap appear only when at least one button is given.
            if (confirmButton != null || dismissButton != null) {
                Spacer(Modifier.height(24.dp))
                DialogButtonArea(
                    confirmButton = confirmButton,
                    dismissButton = dismissButton
                )
            }
        }
    }
}

@Composable
private fun DialogButtonArea(
    confirmButton: DialogButton?,
    dismissButton: DialogButton?,
    modifier: Modifier = Modifier
) {
    // FlowRow wraps the buttons onto a new row, with 4dp between rows, when their labels do not
    // fit. Dismiss is placed first so confirm ends up at the trailing edge.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        dismissButton?.let {
            DialogTextButton(it)
        }
        confirmButton?.let {
            DialogTextButton(it)
        }
    }
}

@Composable
private fun DialogTextButton(
    button: DialogButton, modifier: Modifier = Modifier
) {
    // Color priority is disabled grey, then customColor, then the style color. For example, a
    // disabled Danger button that has a customColor is still shown in neutral_n400.
    val color = when {
        !button.enabled -> colorResource(R.color.neutral_n400)
        button.customColor != null -> button.customColor
        else -> when (button.style) {
            ButtonStyle.Primary -> colorResource(R.color.blue_b500)
            ButtonStyle.Danger -> colorResource(R.color.red_r500)
            ButtonStyle.Secondary -> colorResource(R.color.neutral_n600)
        }
    }

    TextButton(
        onClick = button.onClick, modifier = modifier, enabled = button.enabled
    ) {
        // Labels are kept to a single line and end with an ellipsis when too long.
        Text(
            text = button.text,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
