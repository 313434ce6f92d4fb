/*
 * Zero-argument callback that keeps up to four captured objects in untyped fields. By kind, it
 * casts them and hands them to one of four handlers: an action-sheet helper, follow-up
 * suggestions, opening a user attachment, or a skill file card action. Field order does not match
 * argument order in every kind, so each value must be stored where its kind expects it.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiFollowUpSuggestion;
import io.mirozo.app.home.ui.data.UiUserAttachment;

import java.util.List;

import kotlinx.coroutines.b0_2;

public final class ActionCallbackHolder implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The type of first through fourth depends on kind. A wrong type shows up only as
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionCallbackHolder(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActionSheetDialogKt$ActionSheetDialog$3$1$2$1.invoke$lambda1$lambda0((b0_2) this.first, (MutableFloatState) this.second, (MutableState) this.third, (MutableState) this.fourth);
            case 1:
                return FollowUpSuggestionsKt.rememberSaveableSuggestions$lambda0((String) this.first, (String) this.second, (UiFollowUpSuggestion) this.third, (Function1) this.fourth);
            case 2:
                return MarkdownMessageBodyKt.openUserAttachment((Context) this.first, (UiUserAttachment) this.second, (String) this.third, (List) this.fourth);
            default:
                // Here fourth is the SkillViewModel and third is the MutableState, the reverse of
                // the argument order.
                return SkillFileCardKt.CompletedContentNoAction$lambda18$lambda16((String) this.first, (String) this.second, (SkillViewModel) this.fourth, (MutableState) this.third);
        }
    }

    /**
     * Fixes kind to 3. It stores the view model in fourth and the state in third, which matches
     * the casts in the default branch.
     */
    public ActionCallbackHolder(String first, String second, SkillViewModel viewModel, MutableState state) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = viewModel;
        this.third = state;
    }
}
