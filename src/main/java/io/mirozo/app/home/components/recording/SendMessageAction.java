/*
 * Sends the current input as trimmed text through onSend when there is something to send, then
 * optionally clears attachments. inputText is read from the State when invoke runs, but
 * hasUploadedFiles, allowEmpty, isDisabled and clearAfterSend are fixed when the object is built.
 * Clearing touches both the InputTextController and the attachments state, and only happens after
 * a send.
 */
package io.mirozo.app.home.components.recording;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bytedance.apm.util.LogJoin;

import io.mirozo.app.business.shared.recording.InputTextController;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import logging.Logger2;

public final class SendMessageAction implements Function0 {

    /**
     * A snapshot taken at construction, so files uploaded after this object is built do not change
     * the send decision.
     */
    public final boolean hasUploadedFiles;

    public final boolean allowEmpty;

    public final boolean isDisabled;

    public final Function1 onSend;

    public final boolean clearAfterSend;

    public final InputTextController fileManager;

    public final State inputText;

    public final MutableState attachments;

    public SendMessageAction(boolean hasUploadedFiles, boolean allowEmpty, boolean isDisabled,
                      Function1 onSend, boolean clearAfterSend,
                      InputTextController fileManager, State inputText,
                      MutableState attachments) {
        this.hasUploadedFiles = hasUploadedFiles;
        this.allowEmpty = allowEmpty;
        this.isDisabled = isDisabled;
        this.onSend = onSend;
        this.clearAfterSend = clearAfterSend;
        this.fileManager = fileManager;
        this.inputText = inputText;
        this.attachments = attachments;
    }

    @Override public final Object invoke() {
        String value = (String) inputText.getValue();
        boolean hasFiles = hasUploadedFiles;
        // The raw, untrimmed text is logged before the check.
        Logger2.info("BaseInputRecordingOverlay",
                LogJoin.join("onSend: inputText = ", value, ", hasUploadedFiles = ", hasFiles), null);
        // A send happens when the trimmed text is non-empty, or files are uploaded, or
        // allowEmpty is set. isDisabled blocks all three cases.
        if ((StringsKt.trim((String) inputText.getValue()).toString().length() > 0 || hasFiles || allowEmpty)
                && !isDisabled) {
            // Example: "  hi " is sent as "hi". Whitespace-only text with uploaded files or
            // allowEmpty set is sent as an empty string.
            String text = StringsKt.trim((String) inputText.getValue()).toString();
            onSend.invoke(text);
            // Clearing happens only after onSend returns, and only when a send actually happened;
            // a blocked send leaves files and attachments in place.
            if (clearAfterSend) {
                fileManager.clear();
                attachments.setValue(EmptyList.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
