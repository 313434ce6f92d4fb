/*
 * Wraps an AppCompatEditText in Compose as a bold title field of up to three lines, kept in step
 * with a value string that the caller owns. Typing goes out through a TextWatcher to
 * onValueChange, while new values coming in are written in update with that watcher detached. The
 * view is shared through editTextRef, which the factory and update set and which the autofocus
 * effect and reportCursorPosition read. After edits, focus gains and syncs from outside, the
 * screen Y of the caret line's bottom is sent to onCursorPositionChange.
 */
package io.mirozo.app.home.notes.components

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TitleEditText(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "Enter memo title",
    enabled: Boolean = true,
    autoFocus: Boolean = false,
    onCursorPositionChange: (Float) -> Unit = {},
) {
    // The watcher and focus listener are built once in factory, so reading through State lets them
    // call whichever callbacks the latest recomposition passed.
    val latestOnValueChange = rememberUpdatedState(onValueChange)
    val latestOnCursorPositionChange = rememberUpdatedState(onCursorPositionChange)
    // Stays null until factory runs, so the effect and reportCursorPosition do nothing before
    // then.
    val editTextRef = remember { mutableStateOf<AppCompatEditText?>(null) }
    val isDark = isSystemInDarkTheme()
    val textColor = if (isDark) Color(0xFFF0F0F0) else Color(0xFF1A1A1A)
    val placeholderColor = if (isDark) Color(0x66F0F0F0) else Color(0x661A1A1A)

    // Runs again whenever autoFocus or enabled changes; if the view does not exist yet, the effect
    // does nothing.
    LaunchedEffect(autoFocus, enabled) {
        if (!autoFocus || !enabled) return@LaunchedEffect
        editTextRef.value?.let { et ->
            et.post {
                et.requestFocus()
                // Puts the caret at the end, for example at offset 5 after the title "Notes".
                et.setSelection(et.text?.length ?: 0)
                val imm = et.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as? InputMethodManager
                imm?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    AndroidView(
        factory = { ctx ->
            AppCompatEditText(ctx).apply {
                // Fully transparent, so whatever Compose draws behind the field shows through.
                setBackgroundColor(0x00000000)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setTextColor(textColor.toArgb())
                setHintTextColor(placeholderColor.toArgb())
                hint = placeholder
                setTypeface(null, Typeface.BOLD)
                letterSpacing = 0.015f
                setLineSpacing(0f, 1.6f)
                gravity = Gravity.START or Gravity.TOP
                setPadding(0, 0, 0, 0)
                setHorizontallyScrolling(false)
                maxLines = 3
                isVerticalScrollBarEnabled = false
                // The text is set before the watcher is added, so this first value is never echoed
                // to onValueChange.
                setText(value)
                setSelection(value.length)

                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is reported as an empty string.
                        latestOnValueChange.value(s?.toString().orEmpty())
                        // Posted so the scroll uses the layout that includes this edit.
                        post { bringPointIntoView(selectionEnd) }
                        reportCursorPosition(editTextRef, latestOnCursorPositionChange)
                    }
                }
                addTextChangedListener(watcher)
                // Kept in the tag so update can detach it while syncing the text
                tag = watcher

                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        post { bringPointIntoView(selectionEnd) }
                        reportCursorPosition(editTextRef, latestOnCursorPositionChange)
                    }
                }
                editTextRef.value = this
            }
        },
        modifier = modifier,
        update = { et ->
            editTextRef.value = et
            et.isEnabled = enabled
            et.isFocusable = enabled
            et.isFocusableInTouchMode = enabled
            et.setTextColor(textColor.toArgb())
            et.setHintTextColor(placeholderColor.toArgb())
            if (et.hint?.toString() != placeholder) {
                et.hint = placeholder
            }
            val watcher = et.tag as? TextWatcher
            val currentValue = et.text?.toString().orEmpty()
            if (currentValue != value) {
                // Keeps the old caret inside the new text: a caret at 8 with the new value "Plan"
                // (length 4) becomes 4.
                val selectionStart = et.selectionStart.coerceIn(0, value.length)
                // Without detaching, setText would trigger afterTextChanged and send the incoming
                // value straight back to onValueChange.
                watcher?.let { et.removeTextChangedListener(it) }
                et.setText(value)
                et.setSelection(selectionStart)
                watcher?.let { et.addTextChangedListener(it) }
                et.post { et.bringPointIntoView(et.selectionEnd) }
                reportCursorPosition(editTextRef, latestOnCursorPositionChange)
            }
        },
    )
}

/**
 * Reports the absolute screen Y of the bottom of the caret's line, on a later pass of the view's
 * message queue.
 */
private fun reportCursorPosition(
    editTextRef: MutableState<AppCompatEditText?>,
    latestOnCursorPositionChange: State<(Float) -> Unit>,
) {
    val et = editTextRef.value ?: return
    et.post {
        // The layout is null until the view has been measured, so nothing is reported then.
        val layout = et.layout ?: return@post
        val textLength = et.text?.length ?: 0
        val cursor = et.selectionEnd.coerceIn(0, textLength)
        val line = layout.getLineForOffset(cursor)
        val lineBottom = layout.getLineBottom(line)
        val loc = IntArray(2)
        et.getLocationOnScreen(loc)
        // For example, with the view's top at screen y 300 and the caret's line bottom at 56, the
        // value 356 is reported.
        val absoluteY = loc[1] + lineBottom
        latestOnCursorPositionChange.value(absoluteY.toFloat())
    }
}
