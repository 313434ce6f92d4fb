/*
 * Holds four untyped captured values and forwards them, cast per kind, together with the single
 * invoke argument. Kind 0 registers an action mode from a MarkdownSelectionState,
 * MarkdownTextView, callback and MutableState with a DisposableEffectScope. Kind 1 handles a
 * message command with a String argument. Kind 2 records a block position from a SnapshotStateMap,
 * three Strings and LayoutCoordinates. The second constructor sets kind 3, which reaches the
 * default branch and calls observeSelection.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.valreria.business.markdown.impl.markwon.MarkdownTextView;

import kotlinx.coroutines.b0_2;

public final class SelectionDisposableEffect implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object handler;
    public final Object extra;

    public SelectionDisposableEffect(int kind, Object source, Object target, Object handler, Object extra) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return SelectableMarkdownViewKt.registerActionMode((MarkdownSelectionState) source,
                        (MarkdownTextView) target, (MarkdownSelectionActionModeCallback) handler,
                        (MutableState) extra, (DisposableEffectScope) p1);
            case 1:
                return ChatScreenKt.handleMessageCommand((String) source, (b0_2) target, (ChatViewModel) handler,
                        (Context) extra, (String) p1);
            case 2:
                return MarkdownMessageBodyKt.recordBlockPosition((SnapshotStateMap) source, (String) target,
                        (String) handler, (String) extra, (LayoutCoordinates) p1);
            default:
                // Arguments go out as target, extra, source, handler, which restores the second
                // constructor's parameter order: textView, state, firstState, secondState.
                return SelectableMarkdownViewKt.observeSelection((MarkdownTextView) target, (MutableState) extra,
                        (State) source, (State) handler, (DisposableEffectScope) p1);
        }
    }

    public SelectionDisposableEffect(MarkdownTextView textView, MutableState state, State firstState,
            State secondState) {
        kind = 3;
        this.target = textView;
        this.extra = state;
        this.source = firstState;
        this.handler = secondState;
    }
}
