/*
 * Zero-argument callback with six untyped slots and four possible targets: a skill file card
 * handler, two sortable-list handlers, and opening a file attachment from a markdown message. Slot
 * types depend on kind, and several targets read the slots out of order. The two typed
 * constructors place values where kinds 1 and 3 expect them. With the general constructor, the
 * caller must do this by hand.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.data.UiFileAttachment;
import io.mirozo.app.home.ui.data.UiFormField;

import java.util.List;

public final class SkillActionHolder implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The slots first to sixth have no fixed type. Casts in invoke check them only when the action
     * runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * General constructor. Its fifth and sixth parameters are typed MutableState, so kinds 1 and
     * 3, which need other types there, use the dedicated constructors.
     */
    public SkillActionHolder(Object first, Object second, Object third, Object fourth, MutableState fifth, MutableState sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SkillFileCardKt$SkillFileCard$6$2$3$5$2.invoke$lambda13$lambda12((String) this.first, (String) this.second, (SkillViewModel) this.third, (UiFileAttachment) this.fourth, (MutableState) this.fifth, (MutableIntState) this.sixth);
            case 1:
                // Kind 1 reads sixth as the int state, and fourth and fifth as the two float
                // states.
                return FormComponentsKt.sortableListFieldContent$lambda22$lambda16((SnapshotStateList) this.first, (FormState) this.second, (UiFormField) this.third, (MutableIntState) this.sixth, (MutableFloatState) this.fourth, (MutableFloatState) this.fifth);
            case 2:
                // Kind 2 expects a FocusManager in fourth, and fifth and sixth must be
                // MutableState.
                return FormComponentsKt.sortableListFieldContent$lambda22$lambda17((SnapshotStateList) this.first, (FormState) this.second, (UiFormField) this.third, (FocusManager) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth);
            default:
                // Reads third as the render mode and fourth as the attachment, matching the
                // assignments in the kind 3 constructor.
                return MarkdownMessageBodyKt.openFileAttachment((MessageRenderMode) this.third, (String) this.first, (UiFileAttachment) this.fourth, (String) this.second, (Context) this.fifth, (List) this.sixth);
        }
    }

    /**
     * Fixes kind to 1. The int state goes to sixth and the two float states go to fourth and
     * fifth, in that order, to match the kind 1 branch.
     */
    public SkillActionHolder(SnapshotStateList snapshotStateList, FormState formState, UiFormField uiFormField, MutableIntState mutableIntState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2) {
        this.kind = 1;
        this.first = snapshotStateList;
        this.second = formState;
        this.third = uiFormField;
        this.sixth = mutableIntState;
        this.fourth = mutableFloatState;
        this.fifth = mutableFloatState2;
    }

    /**
     * Fixes kind to 3. The mode goes to third and the attachment to fourth, so the default branch
     * receives them in its own argument order.
     */
    public SkillActionHolder(MessageRenderMode renderMode, String first, UiFileAttachment attachment, String second, Context context, List list) {
        this.kind = 3;
        this.third = renderMode;
        this.first = first;
        this.fourth = attachment;
        this.second = second;
        this.fifth = context;
        this.sixth = list;
    }
}
