/*
 * Callback taking a Composer and an Integer that serves six sheet and item bodies. Each
 * constructor fills the same nine slots with differently typed values and sets a variant, and
 * invoke casts the slots back to the types its variant expects before calling the matching
 * composable. Variants 0 and 1 call TaskPermissionBottomSheet and LimitNoticeBottomSheet with a
 * refreshed first mask and return Unit. Variants 2, 3, 4 and any other value pass the incoming int
 * and both masks as stored to helper functions and return their results. A slot holding the wrong
 * type for its variant fails with ClassCastException only when invoke runs, not at construction.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.business.shared.conversation.ConversationViewModel;
import io.mirozo.app.home.limit.LimitNoticeBottomSheetKt;
import io.mirozo.app.home.monitor.HomeBusinessMonitor$CreatePageSourceType;
import io.mirozo.app.home.notes.NotePreviewScreenKt;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel;
import io.mirozo.app.home.page.attachment.ThirdPartyConnectorState;
import io.mirozo.app.home.setting.connector.ManageConnectorFragmentKt;
import io.mirozo.app.home.ui.feedback.DislikeFeedbackBottomSheetKt;
import io.mirozo.app.home.ui.feedback.DislikeFeedbackType;
import io.mirozo.app.home.ui.feedback.LikeFeedbackBottomSheetKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class BottomSheetLambda implements Function2 {
    public final int variant;
    /**
     * Holds a String in variants 0 and 1, a List in variant 2, a Function2 in variant 3, and a
     * Function1 in variant 4 and the default branch.
     */
    public final Object $confirmText;
    /**
     * Declared with the general function type because variant 2 stores a Function1 here,
     * while the others store an Function0.
     */
    public final kotlin.Function $onConfirm;
    /**
     * $changed and $changed1 are the two change masks saved by the caller; only variants 0 and 1
     * refresh $changed before use, and every branch passes $changed1 as stored.
     */
    public final int $changed1;
    /**
     * A String in every branch except variant 2, which reads it as the ConversationViewModel.
     */
    public final Object $imageResId$iv;
    public final Modifier $modifier;
    /**
     * Always a Function0; every branch passes it immediately before the $onConfirm value.
     */
    public final Function0 $onDismiss;
    /**
     * Holds an Integer in variant 0, a String in variant 1, a
     * HomeBusinessMonitor$CreatePageSourceType in variant 2, a ThirdPartyConnectorState in variant
     * 3, and a Function1 in variant 4 and the default branch.
     */
    public final Object $showNotAgain;
    public final int $changed;
    /**
     * A String in variants 0, 1 and 3, a NotesViewModel in variant 2, a DislikeFeedbackType in
     * variant 4 and a Set in the default branch.
     */
    public final Object $promptText;

    /**
     * Always variant 3: $confirmText holds an Function2, $showNotAgain the connector state, and
     * $onConfirm an Function0.
     */
    public BottomSheetLambda(Modifier modifier, Function2 action2, String str, String str2, ThirdPartyConnectorState state, Function0 actionCallback, Function0 actionCallback2, int i, int i2) {
        this.variant = 3;
        this.$modifier = modifier;
        this.$confirmText = action2;
        this.$imageResId$iv = str;
        this.$promptText = str2;
        this.$showNotAgain = state;
        this.$onDismiss = actionCallback;
        this.$onConfirm = actionCallback2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * Compose supplies the Composer as p1 and an Integer as p2. Each cast throws if its argument
     * has another type, and unboxing a null p2 throws NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.$imageResId$iv;
                String str2 = (String) this.$promptText;
                // Variant 0 passes the Integer slot fourth and the $confirmText string fifth. The
                // variant-0 constructor fills these slots in that same argument order, which is
                // what makes these casts hold.
                Integer number = (Integer) this.$showNotAgain;
                String str3 = (String) this.$confirmText;
                Function0 actionCallback = (Function0) this.$onConfirm;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier = this.$modifier;
                Function0 actionCallback2 = this.$onDismiss;
                // $changed | 1 sets the lowest bit before updateChangedFlags; for example, a
                // stored mask of 6 is passed in as 7.
                TaskPermissionDialogKt.TaskPermissionBottomSheet(modifier, str, str2, number, str3, actionCallback2, actionCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            // Here $confirmText is passed before $showNotAgain, so with the general constructor
            // obj3 reaches the sheet fourth and obj4 fifth, in their argument order.
            case 1:
                String str4 = (String) this.$imageResId$iv;
                String str5 = (String) this.$promptText;
                String str6 = (String) this.$confirmText;
                String str7 = (String) this.$showNotAgain;
                Function0 actionCallback3 = (Function0) this.$onConfirm;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier2 = this.$modifier;
                Function0 actionCallback4 = this.$onDismiss;
                LimitNoticeBottomSheetKt.LimitNoticeBottomSheet(modifier2, str4, str5, str6, str7, actionCallback4, actionCallback3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            // This is the only branch that reads $onConfirm as a Function1. Only the general
            // constructor, whose kotlin.Function parameter accepts one, can store a Function1
            // there.
            case 2:
                ConversationViewModel conversationViewModel = (ConversationViewModel) this.$imageResId$iv;
                NotesViewModel notesViewModel = (NotesViewModel) this.$promptText;
                List list = (List) this.$confirmText;
                HomeBusinessMonitor$CreatePageSourceType sourceType = (HomeBusinessMonitor$CreatePageSourceType) this.$showNotAgain;
                Function1 valueCallback2 = (Function1) this.$onConfirm;
                Composer composer3 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Modifier modifier3 = this.$modifier;
                int i = this.$changed;
                Function0 actionCallback5 = this.$onDismiss;
                // The helper gets both stored masks untouched and the raw p2 value, and its return
                // value becomes the result of invoke.
                return NotePreviewScreenKt.showNotePreviewScreen(modifier3, conversationViewModel, notesViewModel, list, sourceType, actionCallback5, valueCallback2, i, this.$changed1, composer3, intValue);
            case 3:
                Function2 action2 = (Function2) this.$confirmText;
                String str8 = (String) this.$imageResId$iv;
                String str9 = (String) this.$promptText;
                ThirdPartyConnectorState thirdPartyConnectorState = (ThirdPartyConnectorState) this.$showNotAgain;
                Function0 actionCallback6 = (Function0) this.$onConfirm;
                Composer composer4 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                Modifier modifier4 = this.$modifier;
                Function0 actionCallback7 = this.$onDismiss;
                return ManageConnectorFragmentKt.thirdPartyConnectorItemContent(modifier4, action2, str8, str9, thirdPartyConnectorState, actionCallback7, actionCallback6, this.$changed, this.$changed1, composer4, intValue2);
            // The constructor that takes two Function1 values fits this branch and the default
            // one. Its Object argument lands in $promptText, which this branch reads as a
            // DislikeFeedbackType.
            case 4:
                DislikeFeedbackType dislikeFeedbackType = (DislikeFeedbackType) this.$promptText;
                String str10 = (String) this.$imageResId$iv;
                Function1 firstCallback = (Function1) this.$confirmText;
                Function1 secondCallback = (Function1) this.$showNotAgain;
                Function0 actionCallback8 = (Function0) this.$onConfirm;
                Composer composer5 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                Modifier modifier5 = this.$modifier;
                Function0 actionCallback9 = this.$onDismiss;
                return DislikeFeedbackBottomSheetKt.updateSheetContent(modifier5, dislikeFeedbackType, str10, firstCallback, secondCallback, actionCallback9, actionCallback8, this.$changed, this.$changed1, composer5, intValue3);
            // Reached for variant 5 and for any other unlisted value, including negative ones;
            // $promptText must then hold a Set.
            default:
                Set set = (Set) this.$promptText;
                String str11 = (String) this.$imageResId$iv;
                Function1 firstCallback2 = (Function1) this.$confirmText;
                Function1 secondCallback2 = (Function1) this.$showNotAgain;
                Function0 actionCallback10 = (Function0) this.$onConfirm;
                Composer composer6 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                Modifier modifier6 = this.$modifier;
                Function0 actionCallback11 = this.$onDismiss;
                return LikeFeedbackBottomSheetKt.updateLikeFeedbackSheetContent(modifier6, set, str11, firstCallback2, secondCallback2, actionCallback11, actionCallback10, this.$changed, this.$changed1, composer6, intValue4);
        }
    }

    /**
     * In this general form the caller picks the variant, and each Object must match what that
     * variant casts it to in invoke. For example, variant 1 needs four Strings, while variant 2
     * needs a ConversationViewModel, a NotesViewModel, a List and a source type.
     */
    public BottomSheetLambda(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, Function0 actionCallback, kotlin.Function function, int i, int i2, int i3) {
        this.variant = i3;
        this.$modifier = modifier;
        this.$imageResId$iv = obj;
        this.$promptText = obj2;
        this.$confirmText = obj3;
        this.$showNotAgain = obj4;
        this.$onDismiss = actionCallback;
        this.$onConfirm = function;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * The Object goes to $promptText and the String to $imageResId$iv. Variant 4 and the default
     * branch pass them on in this same order: the Object first, then the String.
     */
    public BottomSheetLambda(Modifier modifier, Object obj, String str, Function1 valueCallback2, Function1 valueCallback22, Function0 actionCallback, Function0 actionCallback2, int i, int i2, int i3) {
        this.variant = i3;
        this.$modifier = modifier;
        this.$promptText = obj;
        this.$imageResId$iv = str;
        this.$confirmText = valueCallback2;
        this.$showNotAgain = valueCallback22;
        this.$onDismiss = actionCallback;
        this.$onConfirm = actionCallback2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * Always variant 0. The Integer goes to $showNotAgain and the last String to $confirmText, and
     * invoke passes them fourth and fifth in the same order as these arguments.
     */
    public BottomSheetLambda(Modifier modifier, String str, String str2, Integer number, String str3, Function0 actionCallback, Function0 actionCallback2, int i, int i2) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$imageResId$iv = str;
        this.$promptText = str2;
        this.$showNotAgain = number;
        this.$confirmText = str3;
        this.$onDismiss = actionCallback;
        this.$onConfirm = actionCallback2;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
