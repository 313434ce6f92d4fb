/*
 * Draws a one-line search field as a rounded row with a search icon, a text field with its hint
 * layered underneath, and a clear icon that shows only while there is text. The bar keeps no text
 * of its own. The caller owns query and must pass the values from onQueryChange back in, or typing
 * will seem to do nothing. Focus changes, the keyboard search action and the clear tap are all
 * passed on to caller lambdas.
 */
package io.mirozo.app.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * Reusable search input bar.
 *
 * Layout geometry: 40dp height with RoundedCornerShape(20dp),
 * background `token_bg_mobile_bg_component`, and a 20dp `mino_icon_search_outlined` leading icon.
 *
 * Behaviour:
 * - [autoFocus] (default true) requests focus when the bar is composed, so the keyboard pops up
 *   immediately when the bar appears.
 * - Submit on the IME search action ([KeyboardActions]), which also clears focus.
 * - Clear (X) button shown only when [query] is non-empty.
 */
@Composable
fun SearchInputBar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onSubmit: () -> Unit = {},
    placeholder: String? = null,
    autoFocus: Boolean = true,
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Any non-null placeholder wins over the localized default; only null falls back to it.
    val hint = placeholder ?: stringResource(string.Axon_Common_Search_Placeholder)
    val bgColor = colorResource(id = R.color.token_bg_mobile_bg_component)
    val textColor = colorResource(id = R.color.token_text_body)
    val hintColor = colorResource(id = R.color.token_text_placeholder)
    val iconColor = colorResource(id = R.color.token_icon_n2)
    // remember keeps the same FocusRequester across recompositions, so the requester stays
    // attached to the field's focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    // This holds the focus manager, not a keyboard controller; it is used to drop focus from the
    // field when the search action fires.
    val keyboardController = LocalFocusManager.current

    // Keyed on autoFocus, the effect runs on first composition and again only when the flag
    // changes. Setting it to false later does not remove focus the field already has.
    LaunchedEffect(autoFocus) {
        if (autoFocus) focusRequester.requestFocus()
    }

    // The 20dp corner radius is half of the 40dp height, so both ends of the bar are fully round.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color = bgColor, shape = RoundedCornerShape(20.dp))
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = drawable.mino_icon_search_outlined),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconColor,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // weight(1f) gives the text area all the width the icons and spacers leave, so the clear
        // icon appearing takes space from the field, not from the search icon.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The hint is a separate Text stacked under the field in the same Box, and it
            // disappears as soon as query has any character.
            if (query.isEmpty()) {
                Text(
                    text = hint,
                    style = TextStyle(color = hintColor, fontSize = 14.sp),
                )
            }
            // onFocusChanged passes on focus state changes, including the one caused by the
            // autoFocus request. On the IME search action, focus is cleared first and onSubmit
            // runs after.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        onFocusChanged(focusState.isFocused)
                    },
                textStyle = TextStyle(color = textColor, fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        keyboardController.clearFocus()
                        onSubmit()
                    },
                ),
                singleLine = true,
                cursorBrush = SolidColor(textColor),
            )
        }
        // onClear must itself set query to empty for this icon and its spacer to go away.
        // indication = null means tapping it shows no ripple.
        if (query.isNotEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = drawable.icon_toast_wrong),
                contentDescription = "Clear",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClear,
                    ),
                tint = colorResource(id = R.color.token_icon_n3),
            )
        }
    }
}
