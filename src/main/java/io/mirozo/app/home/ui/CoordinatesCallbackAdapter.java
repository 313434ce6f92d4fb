/*
 * Wraps a stored Function1 in another Function1. Depending on kind, the new function's argument is
 * either the layout coordinates of a sortable item or a clicked file attachment.
 */
package io.mirozo.app.home.ui;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiFileAttachment;

public final class CoordinatesCallbackAdapter implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 callback;

    public CoordinatesCallbackAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects LayoutCoordinates, and any other kind expects a UiFileAttachment.
                // The wrong type throws ClassCastException.
                return FormComponentsKt.sortableItemPositioned(this.callback, (LayoutCoordinates) value);
            default:
                return MarkdownMessageBodyKt.fileAttachmentClick(this.callback, (UiFileAttachment) value);
        }
    }
}
