/*
 * Holds the full argument list of one PageCreationInputBar_PlcyrME call, so the composable can run
 * again later with the same inputs. The Compose runtime invokes it with a Composer and an Integer.
 * invoke ignores that Integer, rebuilds the changed flags from the stored ones and calls the
 * composable with the stored parameters, then returns Unit. Every field is final, so each replay
 * uses the values captured at construction.
 */
package io.mirozo.app.home.page.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.business.shared.recording.InputTextController;
import io.mirozo.app.home.monitor.HomeBusinessMonitor$CreatePageSourceType;

import kotlin.Unit;

public final class PageCreationInputBarContent implements Function2 {
    public final Modifier modifier;
    public final InputTextController recordingManager;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final boolean enabled;
    public final HomeBusinessMonitor$CreatePageSourceType sourceType;
    public final float startPadding;
    public final float endPadding;
    public final Function1 onValueChange;
    public final Function1 onSend;
    public final boolean focusable;
    public final String placeholder;
    public final Function1 onAction;
    /**
     * Flag words from the original call. changedFlags and changedFlags1 are passed through
     * updateChangedFlags on every replay, while flags is passed untouched as the last argument.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int flags;

    public PageCreationInputBarContent(Modifier modifier, InputTextController recordingManager, Function2 leadingContent, Function2 trailingContent, boolean enabled, HomeBusinessMonitor$CreatePageSourceType sourceType, float startPadding, float endPadding, Function1 onValueChange, Function1 onSend, boolean focusable, String placeholder, Function1 onAction, int changedFlags, int changedFlags1, int flags) {
        this.modifier = modifier;
        this.recordingManager = recordingManager;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.sourceType = sourceType;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onValueChange = onValueChange;
        this.onSend = onSend;
        this.focusable = focusable;
        this.placeholder = placeholder;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.flags = flags;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        Modifier modifier = this.modifier;
        InputTextController recordingManager = this.recordingManager;
        Function2 leadingContent = this.leadingContent;
        Function2 trailingContent = this.trailingContent;
        boolean enabled = this.enabled;
        HomeBusinessMonitor$CreatePageSourceType sourceType = this.sourceType;
        float startPadding = this.startPadding;
        float endPadding = this.endPadding;
        Function1 onValueChange = this.onValueChange;
        Function1 onSend = this.onSend;
        boolean focusable = this.focusable;
        String placeholder = this.placeholder;
        Function1 onAction = this.onAction;
        // ORing in 1 sets bit 0 of the first flag word before updateChangedFlags runs, and
        // changedFlags1 gets no such bit. For example, a changedFlags of 0b0110 goes into
        // updateChangedFlags as 0b0111.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlags1 = this.changedFlags1;
        // The argument order must match the composable exactly. The Composer sits after onAction
        // and before the two processed flag words and flags.
        PageCreationInputBarKt.PageCreationInputBar_PlcyrME(modifier, recordingManager, leadingContent, trailingContent, enabled, sourceType, startPadding, endPadding, onValueChange, onSend, focusable, placeholder, onAction, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(changedFlags1), this.flags);
        return Unit.INSTANCE;
    }
}
