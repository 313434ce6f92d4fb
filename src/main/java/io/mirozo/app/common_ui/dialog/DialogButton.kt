package io.mirozo.app.common_ui.dialog

import androidx.compose.ui.graphics.Color

/**
 * onClick has no default and comes last, so callers can pass it as a trailing lambda.
 */
data class DialogButton(
    val text: String,
    val style: ButtonStyle = ButtonStyle.Primary,
    val customColor: Color? = null,
    val enabled: Boolean = true,
    val onClick: () -> Unit,
)

/**
 * A dialog button's colour: MiroZoAlertDialog draws Primary blue, Secondary grey and Danger red.
 */
enum class ButtonStyle {
    Primary,
    Secondary,
    Danger,
}
