/*
 * No-argument action with two untyped slots whose types depend on kind.
 */
package io.mirozo.app.home.task.templates;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.task.templates.data.Template;

public final class TemplateActivityRunAction implements Function0 {
    public final int kind;
    /**
     * Cast only at invoke time: a Template for the default kind, otherwise a MutableState; the
     * constructor checks neither type.
     */
    public final Object first;
    public final Object second;
    
    public TemplateActivityRunAction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke() {
        // Kind 0 calls handleBackPress and kind 1 onPreviewBackPressed, both with two
        // MutableStates; any other kind calls onUseTemplate with first as the Template and second
        // as the TemplateActivity.
        switch (this.kind) {
            default: {
                return TemplateActivity$onCreate$1$4.onUseTemplate((Template)this.first, (TemplateActivity)this.second);
            }
            case 1: {
                return TemplateActivity$onCreate$1$4.onPreviewBackPressed((MutableState)this.first, (MutableState)this.second);
            }
            case 0: {
                return TemplateActivity$onCreate$1.handleBackPress((MutableState)this.first, (MutableState)this.second);
            }
        }
    }
}
