/*
 * Holds the inputs of a share bottom panel (a Modifier, a float, three actions and two masks) and
 * replays them into one of four panel composables chosen by index. The targets are the assistant
 * share panel, the file image preview panel, the share-note panel and the long-image share panel.
 * Two constructors take the same values in different orders, and both take the index explicitly.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.filelist.FileShareImagePreviewActivityKt;
import io.mirozo.app.home.notes.ShareNoteScreenKt;
import io.mirozo.app.home.ui.share.ShareLongImageScreenKt;

import kotlin.Unit;

public final class ShareScreenLambda implements Function2 {
    /**
     * 0 selects the assistant panel, 1 the file preview, 2 the share note, and any other value the
     * long image.
     */
    public final int index;
    public final Modifier modifier;
    public final float value;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final int changed;
    public final int defaults;

    public ShareScreenLambda(Modifier modifier, float value, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.value = value;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Differs from the first constructor only in parameter order. The three actions keep their
     * order, so every target receives them as first, second, third.
     */
    public ShareScreenLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, float value, Modifier modifier, int changed, int defaults, int index) {
        this.index = index;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.index) {
            case 0:
                Composer panelComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // Branches 0 and 1 drop the incoming int, place the Composer before the two masks
                // and return Unit.
                ShareAssistantPanelKt.ShareBottomPanelChanged(this.modifier, this.value, this.firstAction, this.secondAction, this.thirdAction, panelComposer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer previewComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                FileShareImagePreviewActivityKt.showShareImageBottomPanel(this.modifier, this.value, this.firstAction, this.secondAction, this.thirdAction, previewComposer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer noteComposer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // Branches 2 and 3 put the masks before the Composer, pass the incoming int last
                // and return the callee's result.
                return ShareNoteScreenKt.invokeShareBottomPanel(this.modifier, this.value, this.firstAction, this.secondAction, this.thirdAction, this.changed, this.defaults, noteComposer, intValue);
            default:
                return ShareLongImageScreenKt.composeShareBottomPanel(this.modifier, this.value, this.firstAction, this.secondAction, this.thirdAction, this.changed, this.defaults, (Composer) composerArg, ((Number) flagsArg).intValue());
        }
    }
}
