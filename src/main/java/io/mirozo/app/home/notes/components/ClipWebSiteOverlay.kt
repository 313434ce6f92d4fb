/*
 * Shows a bottom card with one URL field over a dimmed backdrop, and turns the typed text into a
 * web URL. The composable keeps the typed text in remembered state. The Done key and the Confirm
 * button both run one confirm lambda. That lambda passes the text to normalizeClipUrl, which
 * returns null or the URL; null shows a toast, and a URL goes to onConfirm. Closing the overlay is
 * left to the caller through either callback.
 */
package io.mirozo.app.home.notes.components

import android.util.Patterns
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UdR

/**
 * The "add a link" overlay: a dimmed backdrop with a card holding one URL field. Confirm hands a
 * valid web URL (trimmed; "https://" added when no scheme is typed) to [onConfirm]; an invalid one
 * shows a toast and keeps the overlay. A tap on the backdrop, back or Cancel calls [onCancel].
 */
@Composable
fun ClipWebSiteOverlay(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Captured during composition because confirm runs later from a click or key action, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Remembered, so the typed text survives recomposition but starts empty again each time the
    // overlay enters composition.
    var text by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val confirm = {
        val url = normalizeClipUrl(text)
        if (url == null) {
            // onConfirm is not called here, so the overlay and the typed text stay for the user to
            // correct.
            Toast.makeText(context, R.string.Axon_Mobile_Memos_EnterLink_Invalid_Toast, Toast.LENGTH_SHORT).show()
        } else {
            // The caller gets the normalized URL, not the raw text.
            onConfirm(url)
        }
    }
    // Back presses go to onCancel while this overlay is composed, not to outer back handlers.
    BackHandler(onBack = onCancel)
    // The backdrop is clickable with no ripple, so a tap anywhere outside the card cancels.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onCancel),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty clickable on the card consumes its taps so they never reach the backdrop and
        // cancel; imePadding keeps the card above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .background(colorResource(UdR.color.token_bg_mobile_bg_base), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.Axon_Mobile_Memos_AddLink_Button),
                color = colorResource(UdR.color.token_text_title),
            )
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.Axon_Mobile_Memos_EnterLink_Placeholder)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { confirm() }),
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) { Text(stringResource(R.string.Axon_Common_Cancel_Button)) }
                // Only this button is gated on non-blank text; the Done key calls confirm
                // regardless, so blank text there ends in the toast.
                TextButton(onClick = confirm, enabled = text.isNotBlank()) {
                    Text(stringResource(R.string.Axon_Common_Confirm_Button))
                }
            }
        }
    }
    // Keyed on Unit, so focus is requested once when the overlay enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

/** The typed text as an http(s) URL, or null when it is not a web address. */
internal fun normalizeClipUrl(input: String): String? {
    // Surrounding spaces are dropped before any check and are not in the returned URL.
    val trimmed = input.trim()
    if (trimmed.isEmpty()) return null
    val url = if (trimmed.contains("://")) trimmed else "https://$trimmed"
    if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) return null
    // The whole string must match Patterns.WEB_URL; text with inner spaces, such as "my site",
    // fails and gives null.
    return url.takeIf { Patterns.WEB_URL.matcher(it).matches() }
}
