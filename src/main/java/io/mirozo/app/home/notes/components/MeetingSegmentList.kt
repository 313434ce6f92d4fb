/*
 * Renders meeting transcript segments as a column where each entry shows a speaker, a timestamp
 * and the spoken text, which is either read-only Compose text or an embedded Android EditText in
 * edit mode. MeetingSegmentList drives one MeetingSegmentItem per segment and keeps the EditTexts
 * that items hand back through onEditTextReady, keyed by list index. Edits flow up through
 * afterTextChanged as (index, text) pairs, and incoming text flows back down through the
 * AndroidView update block. Cursor movement is reported as an on-screen Y coordinate by
 * reportCursorPosition. Focusing the first segment and raising the keyboard is requested by a
 * positive focusRequestTrigger.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.mirozo.app.home.conversation.util.TimeFormatUtils
import io.mirozo.app.home.notes.MeetingSegmentData
import io.mirozo.app.universedesign.R

/**
 * Builds a header row and a body for one segment; the body switches between an EditText and Text
 * on isEditMode.
 */
@Composable
private fun MeetingSegmentItem(
    data: MeetingSegmentData,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = false,
    onTextChange: (String) -> Unit = {},
    onCursorPositionChange: (Float) -> Unit = {},
    onEditTextReady: (AppCompatEditText) -> Unit = {},
    autoFocus: Boolean = false
) {
    // 根据主题动态获取文字颜色
    val textColor = colorResource(R.color.neutral_n950)
    // EditText 专用颜色
    val editTextColor = if (isSystemInDarkTheme()) {
        // The EditText takes an ARGB Int, so its colour comes from the dark-theme check and is
        // converted with toArgb rather than read as a resource.
        Color(0xFFEAEAEA)
    } else {
        Color(0xFF1A1A1A)
    }
    // The watcher and focus listener are created once in the factory, so they read these holders
    // to call the newest callbacks after recomposition.
    val latestOnTextChange = rememberUpdatedState(onTextChange)
    val latestOnCursorPositionChange = rememberUpdatedState(onCursorPositionChange)
    // Held as state so the LaunchedEffect below restarts once the view exists, and the listeners
    // read the current value at call time.
    var editTextRef by remember { mutableStateOf<AppCompatEditText?>(null) }
    val context = LocalContext.current
    // Remembered per item so auto focus fires at most once, even if the effect restarts.
    var hasAutoFocused by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 第一行：说话人名称 + 分隔符 + 时间
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.speaker,
                color = colorResource(R.color.token_text_caption),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "•",
                color = colorResource(R.color.neutral_n500),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = TimeFormatUtils.formatTimestamp(data.beginTime),
                color = colorResource(R.color.neutral_n500),
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // 第二行：说话人发言文本
        if (isEditMode) {
            // The factory runs once per view instance, and the update block runs on later
            // recompositions to sync colour and text.
            AndroidView(
                factory = { ctx ->
                    AppCompatEditText(ctx).apply {
                        setBackgroundColor(0)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        setTextColor(editTextColor.toArgb())
                        // A 1.625 multiplier at 16sp gives about 26sp lines, matching the
                        // read-only Text lineHeight of 16 * 1.625.
                        setLineSpacing(0f, 1.625f)
                        gravity = Gravity.TOP or Gravity.START
                        setPadding(0, 0, 0, 0)
                        setHorizontallyScrolling(false)
                        maxLines = Int.MAX_VALUE
                        setText(data.text)
                        // Places the caret after the last character.
                        setSelection(data.text.length)
                        val watcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                            override fun afterTextChanged(s: Editable?) {
                                // A null Editable is reported as an empty string.
                                latestOnTextChange.value(s?.toString().orEmpty())
                                reportCursorPosition(editTextRef, latestOnCursorPositionChange)
                            }
                        }
                        addTextChangedListener(watcher)
                        // The tag keeps the watcher so the update block can detach it around
                        // programmatic setText.
                        tag = watcher
                        // Gaining focus reports the caret line so the caller can react before any
                        // typing.
                        onFocusChangeListener = object : android.view.View.OnFocusChangeListener {
                            override fun onFocusChange(v: android.view.View?, hasFocus: Boolean) {
                                if (hasFocus) {
                                    reportCursorPosition(editTextRef, latestOnCursorPositionChange)
                                }
                            }
                        }
                        // Setting the state here triggers the auto-focus effect.
                        editTextRef = this
                        onEditTextReady(this)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { editText ->
                    editTextRef = editText
                    editText.setTextColor(editTextColor.toArgb())
                    val existingWatcher = editText.tag as? TextWatcher
                    val currentText = editText.text?.toString().orEmpty()
                    if (currentText != data.text) {
                        // Without detaching, setText would fire afterTextChanged and echo the
                        // parent's own text back as an edit.
                        existingWatcher?.let { editText.removeTextChangedListener(it) }
                        // Keeps the caret in range of the new text, for example 10 clamped to 6
                        // when the incoming text has 6 characters.
                        val selectionStart = editText.selectionStart.coerceIn(0, data.text.length)
                        editText.setText(data.text)
                        editText.setSelection(selectionStart)
                        existingWatcher?.let { editText.addTextChangedListener(it) }
                    }
                }
            )
            // Keyed so it reruns when the view appears or the focus flags change.
            LaunchedEffect(editTextRef, autoFocus, isEditMode) {
                val editText = editTextRef
                if (editText != null && autoFocus && isEditMode && !hasAutoFocused) {
                    hasAutoFocused = true
                    // Posting defers focus and keyboard until the view has been attached and laid
                    // out.
                    editText.post {
                        editText.requestFocus()
                        editText.setSelection(editText.text?.length ?: 0)
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        // If showSoftInput reports failure, the window insets controller is asked
                        // to show the IME instead.
                        val imeShown = imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) == true
                        if (!imeShown) {
                            ViewCompat.getWindowInsetsController(editText)
                                ?.show(WindowInsetsCompat.Type.ime())
                        }
                    }
                }
            }
        } else {
            // Read-only text uses the themed colour resource instead of the fixed EditText
            // colours.
            Text(
                text = data.text,
                color = textColor,
                fontSize = 16.sp,
                lineHeight = (16 * 1.625).sp
            )
        }
    }
}

// 上报光标所在行底部在屏幕上的 Y 坐标
private fun reportCursorPosition(
    editText: AppCompatEditText?,
    onCursorPositionChange: State<(Float) -> Unit>
) {
    // A missing view means nothing is reported.
    val targetEditText = editText ?: return
    // Posted so the layout reflects the text change before line metrics are read.
    targetEditText.post {
        val layout = targetEditText.layout ?: return@post
        val textLength = targetEditText.text?.length ?: 0
        // Clamped because selectionEnd can fall outside the text bounds, such as -1 when there is
        // no selection.
        val selectionEnd = targetEditText.selectionEnd.coerceIn(0, textLength)
        val line = layout.getLineForOffset(selectionEnd)
        // getLineBottom is in content coordinates, so the internal scroll is subtracted to get a
        // position relative to the view.
        val cursorBottom = layout.getLineBottom(line) - targetEditText.scrollY
        val location = IntArray(2)
        targetEditText.getLocationOnScreen(location)
        // Screen Y is the view's top on screen plus the line bottom in view coordinates, less the
        // internal scroll. For example, 300 + 48 gives 348 with no scroll. Zero padding keeps
        // these two coordinates aligned.
        onCursorPositionChange.value((location[1] + cursorBottom).toFloat())
    }
}

/**
 * Lays out all segments and coordinates focus on the first one when the trigger is raised.
 */
@Composable
fun MeetingSegmentList(
    segments: List<MeetingSegmentData>,
    modifier: Modifier = Modifier,
    isEditMode: Boolean = false,
    onSegmentTextChange: (Int, String) -> Unit = { _, _ -> },
    onCursorPositionChange: (Float) -> Unit = {},
    focusRequestTrigger: Int = 0
) {
    // Filled by onEditTextReady and remembered across recompositions, so the focus effect can
    // reach the first segment's view.
    val editTextRefs = remember { mutableMapOf<Int, AppCompatEditText>() }
    val context = LocalContext.current

    // Rerunning on a new trigger value lets the caller request focus again by incrementing the
    // trigger.
    LaunchedEffect(focusRequestTrigger, isEditMode, segments.size) {
        // Focus is requested only in edit mode, with a positive trigger and at least one segment.
        if (!isEditMode || focusRequestTrigger <= 0 || segments.isEmpty()) {
            return@LaunchedEffect
        }
        // Null when the first item has not created its EditText yet; in that case this effect does
        // nothing and the item's own autoFocus covers it.
        val firstEditText = editTextRefs[0]
        if (firstEditText != null) {
            firstEditText.post {
                firstEditText.requestFocus()
                firstEditText.setSelection(firstEditText.text?.length ?: 0)
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(firstEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index captured in each lambda identifies which segment an edit or view belongs to.
        segments.forEachIndexed { index, segment ->
            MeetingSegmentItem(
                data = segment,
                modifier = Modifier.padding(vertical = 8.dp),
                isEditMode = isEditMode,
                onTextChange = { updatedText ->
                    onSegmentTextChange(index, updatedText)
                },
                onCursorPositionChange = onCursorPositionChange,
                onEditTextReady = { editText ->
                    editTextRefs[index] = editText
                },
                autoFocus = index == 0 && focusRequestTrigger > 0
            )
        }
    }
}
