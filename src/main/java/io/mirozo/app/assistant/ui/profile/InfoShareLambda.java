/*
 * Carries a Modifier, a label, a text and two masks, and sends them to one of three composables
 * picked by index: a stat item on the info screen, a share-note renderer, or the long-image
 * branding renderer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.notes.ShareNoteScreenKt;
import io.mirozo.app.home.ui.share.ShareLongImageRendererKt;

import kotlin.Unit;

public final class InfoShareLambda implements Function2 {
    /**
     * 0 draws the stat item, 1 the share-note content, and any other value the long-image
     * branding. The five-argument constructor always sets 2.
     */
    public final int index;
    public final Modifier modifier;
    public final String label;
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * This constructor takes the Modifier first, while the other takes the label first; both fill
     * the same fields.
     */
    public InfoShareLambda(Modifier modifier, String label, String text, int changed, int defaults) {
        this.index = 2;
        this.modifier = modifier;
        this.label = label;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    public InfoShareLambda(String label, String text, Modifier modifier, int changed, int defaults, int index) {
        this.index = index;
        this.label = label;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // This branch ignores the incoming int and returns Unit. The other two branches
                // forward that int and return whatever the callee returns.
                InfoScreenKt.showStatItem(this.modifier, this.label, this.text, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                return ShareNoteScreenKt.invokeInfoScreen(this.modifier, this.label, this.text, this.changed, this.defaults, (Composer) composerArg, ((Number) flagsArg).intValue());
            default:
                return ShareLongImageRendererKt.shareLongImageBrandingAction(this.modifier, this.label, this.text, this.changed, this.defaults, (Composer) composerArg, ((Number) flagsArg).intValue());
        }
    }
}
