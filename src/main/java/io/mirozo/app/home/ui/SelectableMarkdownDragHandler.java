/*
 * Turns a call with two floats into a call to dragStartHandle or dragEndHandle, using the text
 * view, selection state, index and offset captured at construction. Both floats are unboxed before
 * the switch. Kind 0 then calls dragStartHandle and any other kind dragEndHandle, passing the four
 * stored values followed by the two floats.
 */
package io.mirozo.app.home.ui;

import com.valreria.business.markdown.impl.markwon.MarkdownTextView;

public final class SelectableMarkdownDragHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MarkdownTextView textView;
    public final MarkdownSelectionState selectionState;
    public final int index;
    public final float offset;

    public SelectableMarkdownDragHandler(MarkdownTextView textView, MarkdownSelectionState selectionState, int index,
            float offset, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.selectionState = selectionState;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Unboxing happens for every kind, so a null or non-Float argument fails before any
        // handler runs.
        float floatValue = (Float) p1;
        float floatValue1 = (Float) p2;
        switch (kind) {
            case 0:
                return SelectableMarkdownViewKt.dragStartHandle(textView, selectionState, index, offset, floatValue,
                        floatValue1);
            default:
                return SelectableMarkdownViewKt.dragEndHandle(textView, selectionState, index, offset, floatValue,
                        floatValue1);
        }
    }
}
