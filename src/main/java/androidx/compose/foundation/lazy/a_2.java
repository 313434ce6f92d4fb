/*
 * Captures the arguments of one of five composable calls and replays the chosen one whenever
 * invoke(composer, int) runs, with kind picking the branch. Four constructors fill the same ten
 * value slots and two int flag words in different layouts, and each branch casts the slots back to
 * the types its constructor stored. The slot names fit kinds 0 and 1, while the other kinds keep
 * strings, callbacks, dialog buttons and recording objects in the same slots. Every field is
 * final, so repeated invokes of one instance pass the same stored values.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.business.shared.recording.DragRecordingOverlayKt;
import io.mirozo.app.business.shared.recording.RecordingState;
import io.mirozo.app.business.shared.recording.RecordingUIConfig;
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialogKt;
import io.mirozo.app.common_ui.dialog.DialogButton;
import io.mirozo.app.home.task.tasktab.TaskWithPageContentKt;

import kotlin.b0_2;

public final class a_2 implements Function2 {
    // Selects which wrapped composable call invoke() performs.
    public final int kind;
    public final Modifier modifier;
    /**
     * Typed Object because each layout stores something different here: a LazyListState for kinds
     * 0 and 1, a RecordingState for kind 2, a Function0 for kind 3 and a String for kind 4.
     */
    public final Object state;
    public final Object contentPadding;
    public final boolean reverseLayout;
    public final Object verticalArrangement;
    public final Object horizontalAlignment;
    public final Object flingBehavior;
    public final boolean enabled;
    public final Object overscrollEffect;
    /**
     * Holds the trailing callback of each call; invoke casts it to Function1 in kinds 0, 1, 2 and
     * 4 and to Function2 in kind 3.
     */
    public final kotlin.e body;
    /**
     * Kinds 0, 1 and 3 forward both flag words unchanged; kinds 2 and 4 pass changedFlags through
     * RecomposeScopeImplKt.updateChangedFlags after setting its lowest bit, and defaultFlags as
     * is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Only kinds 0 and 1 cast these slots to matching types; p4 and p5 are Object so one
     * constructor serves kind 0's vertical arrangement and horizontal alignment and kind 1's
     * horizontal arrangement and vertical alignment.
     */
    public a_2(Modifier p0, LazyListState p1, PaddingValues p2, boolean p3, Object p4, Object p5, FlingBehavior p6, boolean p7, OverscrollEffect p8, Function1 p9, int p10, int p11, int id) {
        this.kind = id;
        this.modifier = p0;
        this.state = p1;
        this.contentPadding = p2;
        this.reverseLayout = p3;
        this.verticalArrangement = p4;
        this.horizontalAlignment = p5;
        this.flingBehavior = p6;
        this.enabled = p7;
        this.overscrollEffect = p8;
        this.body = p9;
        this.changedFlags = p10;
        this.defaultFlags = p11;
    }

    /**
     * Always kind 4, read by the default branch; TaskWithPageContent gets the values in this
     * parameter order, with z landing in reverseLayout and z2 in enabled.
     */
    public a_2(Modifier modifier, String str, String str2, boolean z, boolean z2, Function0 actionCallback, Function0 actionCallback2, String str3, Function1 valueCallback2, Function1 valueCallback22, int i, int i2) {
        this.kind = 4;
        this.modifier = modifier;
        this.state = str;
        this.contentPadding = str2;
        this.reverseLayout = z;
        this.enabled = z2;
        this.verticalArrangement = actionCallback;
        this.horizontalAlignment = actionCallback2;
        this.flingBehavior = str3;
        this.body = valueCallback2;
        this.overscrollEffect = valueCallback22;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 3; the values come back out in this parameter order, with the two DialogButtons
     * in horizontalAlignment and flingBehavior and the two booleans in reverseLayout and enabled.
     */
    public a_2(Modifier modifier, Function0 actionCallback, String str, String str2, DialogButton dialogButton, DialogButton dialogButton2, boolean z, Function0 actionCallback2, boolean z2, Function2 action2, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.state = actionCallback;
        this.contentPadding = str;
        this.verticalArrangement = str2;
        this.horizontalAlignment = dialogButton;
        this.flingBehavior = dialogButton2;
        this.reverseLayout = z;
        this.overscrollEffect = actionCallback2;
        this.enabled = z2;
        this.body = action2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 2; DragRecordingOverlay receives the values in this order, the RecordingUIConfig
     * coming from verticalArrangement and the three callbacks from flingBehavior, body and
     * overscrollEffect.
     */
    public a_2(Modifier modifier, RecordingState recordingState, String str, boolean z, RecordingUIConfig recordingUIConfig, boolean z2, String str2, Function0 actionCallback, Function1 valueCallback2, Function0 actionCallback2, int i, int i2) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = recordingState;
        this.contentPadding = str;
        this.reverseLayout = z;
        this.verticalArrangement = recordingUIConfig;
        this.enabled = z2;
        this.horizontalAlignment = str2;
        this.flingBehavior = actionCallback;
        this.body = valueCallback2;
        this.overscrollEffect = actionCallback2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0, 1 and 3 forward p1's int and return the callee's own result; kinds 2 and 4 drop
        // p1 after unboxing and return b0_2.a.
        switch (this.kind) {
            case 0:
                return LazyDslKt.b(this.modifier, (LazyListState) this.state, (PaddingValues) this.contentPadding, this.reverseLayout, (Arrangement.Vertical) this.verticalArrangement, (Alignment.Horizontal) this.horizontalAlignment, (FlingBehavior) this.flingBehavior, this.enabled, (OverscrollEffect) this.overscrollEffect, (Function1) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return LazyDslKt.f(this.modifier, (LazyListState) this.state, (PaddingValues) this.contentPadding, this.reverseLayout, (Arrangement.Horizontal) this.verticalArrangement, (Alignment.Vertical) this.horizontalAlignment, (FlingBehavior) this.flingBehavior, this.enabled, (OverscrollEffect) this.overscrollEffect, (Function1) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                ((Integer) p1).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the word;
                // changedFlags 6 goes in as 7, while 7 stays 7.
                DragRecordingOverlayKt.DragRecordingOverlay(this.modifier, (RecordingState) this.state, (String) this.contentPadding, this.reverseLayout, (RecordingUIConfig) this.verticalArrangement, this.enabled, (String) this.horizontalAlignment, (Function0) this.flingBehavior, (Function1) this.body, (Function0) this.overscrollEffect, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return b0_2.a;
            case 3:
                boolean enabled = this.enabled;
                Function0 onDismiss = (Function0) this.state;
                String title = (String) this.contentPadding;
                String text = (String) this.verticalArrangement;
                DialogButton confirm = (DialogButton) this.horizontalAlignment;
                DialogButton dismiss = (DialogButton) this.flingBehavior;
                boolean dismissOnConfirm = this.reverseLayout;
                Function0 onConfirm = (Function0) this.overscrollEffect;
                return MiroZoAlertDialogKt.invokeAlertDialog(this.modifier, onDismiss, title, text, confirm, dismiss, dismissOnConfirm, onConfirm, enabled, (Function2) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                // Reached by kind 4 and by any kind not listed above; with a slot layout from the
                // first constructor, the String casts below throw ClassCastException.
                boolean isWebPageSavingEnabled = this.enabled;
                String recordIdToDelete = (String) this.state;
                String selectedText = (String) this.contentPadding;
                boolean isWebPageSavingEnabled2 = this.reverseLayout;
                Function0 closeWebView = (Function0) this.verticalArrangement;
                Function0 onClickDeleteHistoryRecord = (Function0) this.horizontalAlignment;
                String selectedText2 = (String) this.flingBehavior;
                Function1 onRecomposeTask = (Function1) this.body;
                Function1 onTitleChangeFromWebView = (Function1) this.overscrollEffect;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                Modifier modifier = this.modifier;
                TaskWithPageContentKt.TaskWithPageContent(modifier, recordIdToDelete, selectedText, isWebPageSavingEnabled2, isWebPageSavingEnabled, closeWebView, onClickDeleteHistoryRecord, selectedText2, onRecomposeTask, onTitleChangeFromWebView, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return b0_2.a;
        }
    }
}
