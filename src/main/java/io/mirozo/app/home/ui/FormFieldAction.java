/*
 * Carries seven captured values for one of three submit actions and runs the chosen one when
 * invoked with no arguments. The first constructor takes an explicit kind. Kinds 0 and 1 read its
 * values as a SnapshotStateList, FormState, UiFormField, FocusManager and three MutableState
 * values, and submit a custom option for a multi-select or single-select field. The second
 * constructor fixes kind to 2, and the default branch reads its values back as two Strings, a
 * SkillViewModel, a UiFileAttachment, a SpaceInfo, a MutableState and a MutableIntState.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;

import com.bytedance.axon.axon_android.SpaceInfo;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.data.UiFileAttachment;
import io.mirozo.app.home.ui.data.UiFormField;

public final class FormFieldAction implements Function0 {
    public final int kind;
    /**
     * Typed Object because the two constructors store different types here. Only kind decides how
     * invoke casts them.
     */
    public final Object source;
    public final Object owner;
    public final Object subject;
    public final Object helper;
    public final MutableState state;
    public final Object extra;
    /**
     * Typed MutableState so it can hold either counterState from kinds 0 and 1 or the
     * MutableIntState of kind 2, which the default branch casts back.
     */
    public final MutableState counter;

    /**
     * A kind other than 0 or 1 given here reaches the default branch, where the String cast of the
     * list throws ClassCastException. Kind 2 must come from the second constructor.
     */
    public FormFieldAction(SnapshotStateList list, FormState formState, UiFormField field, FocusManager focusManager,
            MutableState state, MutableState extraState, MutableState counterState, int kind) {
        this.kind = kind;
        this.source = list;
        this.owner = formState;
        this.subject = field;
        this.helper = focusManager;
        this.state = state;
        this.extra = extraState;
        this.counter = counterState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    SnapshotStateList source = (SnapshotStateList) this.source;
                    FormState owner = (FormState) this.owner;
                    UiFormField subject = (UiFormField) this.subject;
                    FocusManager helper = (FocusManager) this.helper;
                    MutableState extra = (MutableState) this.extra;
                    MutableState counter = this.counter;
                    return FormComponentsKt$MultiSelectFieldContent$1$2.submitCustomOption(source, owner, subject,
                            helper, state, extra, counter);
                }
            case 1:
                {
                    SnapshotStateList source = (SnapshotStateList) this.source;
                    FormState owner = (FormState) this.owner;
                    UiFormField subject = (UiFormField) this.subject;
                    FocusManager helper = (FocusManager) this.helper;
                    MutableState extra = (MutableState) this.extra;
                    MutableState counter = this.counter;
                    return FormComponentsKt$SingleSelectFieldContent$2$2.submitCustomOption(source, owner, subject,
                            helper, state, extra, counter);
                }
            default:
                {
                    String source = (String) this.source;
                    String owner = (String) this.owner;
                    SkillViewModel subject = (SkillViewModel) this.subject;
                    UiFileAttachment helper = (UiFileAttachment) this.helper;
                    SpaceInfo extra = (SpaceInfo) this.extra;
                    MutableIntState counter = (MutableIntState) this.counter;
                    // extra is passed before state here, the reverse of the order in the two
                    // branches above.
                    return SkillFileCardKt$SkillFileCard$6$2$3$5$2.confirmReplace(source, owner, subject, helper,
                            extra, state, counter);
                }
        }
    }

    public FormFieldAction(String firstText, String secondText, SkillViewModel viewModel, UiFileAttachment attachment,
            SpaceInfo spaceInfo, MutableState state, MutableIntState counter) {
        kind = 2;
        this.source = firstText;
        this.owner = secondText;
        this.subject = viewModel;
        this.helper = attachment;
        this.extra = spaceInfo;
        this.state = state;
        this.counter = counter;
    }
}
