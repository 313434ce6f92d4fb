/*
 * Hosts an AppCompatEditText inside Compose as a note body editor. It keeps the view's text in
 * step with `value` in both directions. It also reports the caret's on-screen Y, switches editing
 * on and off, clears the selection on demand and focuses itself once with the keyboard. The
 * factory builds the view once and installs a watcher that pushes typed text out through
 * `onValueChange`. The update block writes changed external text back with that watcher detached,
 * so the write is not echoed. The effects and posted callbacks share `editTextRef`,
 * `keyListenerRef` and `hasAutoFocused` to reach the live view and track state between
 * recompositions.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.View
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.mirozo.app.home.R

@Composable
fun BodyEditText(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = stringResource(R.string.Axon_Mobile_Memos_WrithSth_Placeholder),
    enabled: Boolean = true,
    onCursorPositionChange: (Float) -> Unit = { },
    clearSelectionTrigger: Int = 0,
    autoFocus: Boolean = false,
    controller: BodyEditTextController? = null,
) {
    // The watcher and focus listener are created once in the factory, so they read these State
    // holders to always call the latest lambdas rather than the ones from the first composition.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val currentOnCursorPositionChange =
        rememberUpdatedState(onCursorPositionChange)
    // Set in both factory and update; the effects and reportCursorPosition read the live view
    // through it.
    val editTextRef = remember { mutableStateOf<AppCompatEditText?>(null) }
    // Makes auto-focus fire once per period of `autoFocus` being true; the effect at 167 resets it
    // when `autoFocus` turns false.
    val hasAutoFocused = remember { mutableStateOf(false) }
    // Holds the view's original key listener, because disabling sets it to null and enabling must
    // put it back; it is captured only while still unset.
    val keyListenerRef = remember { mutableStateOf<KeyListener?>(null) }
    val inDarkTheme = isSystemInDarkTheme()
    val textColor =
        if (inDarkTheme) {
            Color(0xFFEAEAEA)
        } else {
            Color(0xFF1A1A1A)
        }
    // The hint uses the text colour's RGB with alpha 0x66, which is 102 of 255, about 40% opacity.
    val hintColor =
        if (inDarkTheme) {
            Color(0x66EAEAEA)
        } else {
            Color(0x661A1A1A)
        }
    val context = LocalContext.current

    AndroidView(
        factory = { viewContext ->
            AppCompatEditText(viewContext).apply {
                setBackgroundColor(Color.Transparent.toArgb())
                textSize = 16f
                setTextColor(textColor.toArgb())
                setHintTextColor(hintColor.toArgb())
                hint = placeholder
                letterSpacing = 0.015f
                setLineSpacing(0f, 1.2f)
                gravity = android.view.Gravity.TOP or android.view.Gravity.START
                setPadding(0, 0, 0, 0)
                setHorizontallyScrolling(false)
                maxLines = Int.MAX_VALUE
                isVerticalScrollBarEnabled = true
                setTextIsSelectable(true)
                // Starts with the caret at the end, so a note of 12 characters opens with the
                // caret at offset 12.
                setText(value)
                setSelection(value.length)
                val watcher =
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            currentOnValueChange.value(s?.toString().orEmpty())
                            // Posted so the layout reflects the new text before the caret line is
                            // scrolled into view.
                            this@apply.post { this@apply.bringPointIntoView(this@apply.selectionEnd) }
                            reportCursorPosition(editTextRef, currentOnCursorPositionChange)
                        }
                    }
                addTextChangedListener(watcher)
                // Kept in the tag so that update can detach it while syncing the text.
                tag = watcher
                onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        onEditTextFocusChanged(this, editTextRef, currentOnCursorPositionChange, view, hasFocus)
                    }
                editTextRef.value = this
                controller?.attach(this)
                // Captured before applyEditableState runs, because a disabled start would
                // otherwise lose the listener before it is saved.
                if (keyListenerRef.value == null) {
                    keyListenerRef.value = keyListener
                }
                applyEditableState(
                    editText = this,
                    enabled = enabled,
                    originalKeyListener = keyListenerRef.value
                )
            }
        },
        update = { editText ->
            editTextRef.value = editText
            controller?.attach(editText)
            editText.setTextColor(textColor.toArgb())
            editText.setHintTextColor(hintColor.toArgb())
            if (keyListenerRef.value == null) {
                keyListenerRef.value = editText.keyListener
            }
            applyEditableState(
                editText = editText,
                enabled = enabled,
                originalKeyListener = keyListenerRef.value
            )
            if (editText.hint?.toString() != placeholder) {
                editText.hint = placeholder
            }
            val watcher = editText.tag as? TextWatcher
            val currentText = editText.text?.toString().orEmpty()
            if (currentText != value) {
                if (watcher != null) {
                    // Without detaching, setText would fire afterTextChanged and send the external
                    // value straight back through onValueChange.
                    editText.removeTextChangedListener(watcher)
                }
                // The old caret is clamped to the new length: a caret at 10 with a new value of 4
                // characters lands at 4.
                val selection =
                    editText.selectionStart.coerceIn(0, value.length)
                editText.setText(value)
                editText.setSelection(selection)
                watcher?.let { editText.addTextChangedListener(it) }
                editText.post { editText.bringPointIntoView(editText.selectionEnd) }
                reportCursorPosition(editTextRef, currentOnCursorPositionChange)
            }
        },
        modifier = modifier
    )

    // Each change to a positive counter clears focus and collapses the selection to the end. Zero
    // or negative values do nothing, so the default of 0 has no effect on first composition.
    LaunchedEffect(clearSelectionTrigger) {
        if (clearSelectionTrigger <= 0) {
            return@LaunchedEffect
        }
        editTextRef.value?.let { editText ->
            editText.clearFocus()
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    LaunchedEffect(autoFocus) {
        if (!autoFocus) {
            hasAutoFocused.value = false
        }
    }

    // Keyed on the view as well, so it reruns once editTextRef is filled. Focus is requested only
    // while enabled and not yet auto-focused in this period.
    LaunchedEffect(editTextRef.value, autoFocus, enabled) {
        val editText = editTextRef.value ?: return@LaunchedEffect
        if (!autoFocus || !enabled || hasAutoFocused.value) {
            return@LaunchedEffect
        }
        hasAutoFocused.value = true
        editText.postRequestFocusAndShowKeyboard(context)
    }
}

/**
 * Posts the measurement so it runs after the pending layout pass; it does nothing if no view is
 * held yet.
 */
private fun reportCursorPosition(
    editTextRef: MutableState<AppCompatEditText?>,
    onCursorPositionChange: State<(Float) -> Unit>
) {
    val editText = editTextRef.value ?: return
    editText.post { editText.getCursorPosition(onCursorPositionChange) }
}

private fun AppCompatEditText.getCursorPosition(onCursorPositionChange: State<(Float) -> Unit>) {
    // Before the first layout the view has no Layout, and no position is reported.
    val layout = layout ?: return
    val length = text?.length ?: 0
    val cursor = selectionEnd.coerceIn(0, length)
    val line = layout.getLineForOffset(cursor)
    val y = layout.getLineBottom(line) - scrollY
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Reports the screen Y of the caret line's bottom, less the internal scroll. With the view's
    // top at 300 px, a line bottom of 48 and no scroll, this reports 348.
    onCursorPositionChange.value((location[1] + y).toFloat())
}

/**
 * Focuses the view, then asks the input method to show the keyboard. If there is no
 * InputMethodManager or showSoftInput returns false, it falls back to showing the IME through the
 * window insets controller.
 */
private fun AppCompatEditText.requestFocusAndShowKeyboard(context: Context) {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    val shouldFallback = inputMethodManager == null || !inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    if (shouldFallback) {
        ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
    }
}

/**
 * Posting defers the focus request to the view's UI message queue rather than running it inside
 * the effect.
 */
private fun AppCompatEditText.postRequestFocusAndShowKeyboard(context: Context) {
    post { requestFocusAndShowKeyboard(context) }
}

/**
 * Acts only on gaining focus, by scrolling the caret line into view and reporting its position;
 * losing focus reports nothing.
 */
private fun onEditTextFocusChanged(
    editText: AppCompatEditText,
    editTextRef: MutableState<AppCompatEditText?>,
    onCursorPositionChange: State<(Float) -> Unit>,
    view: View,
    hasFocus: Boolean
) {
    if (!hasFocus) {
        return
    }
    editText.post { editText.bringPointIntoView(editText.selectionEnd) }
    reportCursorPosition(editTextRef, onCursorPositionChange)
}

/**
 * Disabling removes the key listener so typing has no effect, hides the cursor, stops the keyboard
 * from opening on focus and makes the view unfocusable and not long-clickable. Enabling reverses
 * each of these and restores the saved key listener.
 */
private fun applyEditableState(
    editText: AppCompatEditText,
    enabled: Boolean,
    originalKeyListener: KeyListener?
) {
    if (enabled) {
        // The saved listener is put back only when the view has none, so a listener already in
        // place is not replaced.
        if (editText.keyListener == null && originalKeyListener != null) {
            editText.keyListener = originalKeyListener
        }
        editText.isCursorVisible = true
        editText.showSoftInputOnFocus = true
    } else {
        if (editText.keyListener != null) {
            editText.keyListener = null
        }
        editText.isCursorVisible = false
        editText.showSoftInputOnFocus = false
    }
    editText.isFocusable = enabled
    editText.isFocusableInTouchMode = enabled
    editText.isLongClickable = enabled
}
