/*
 * No-argument action over one MutableState: kind 0 calls onSheetDismissed and any other kind calls
 * clearSelectedTemplate.
 */
package io.mirozo.app.home.task.templates;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class TemplateStateAction implements Function0 {
    public final int kind;
    public final MutableState state;
    
    public TemplateStateAction(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return TemplateActivity$onCreate$1$4.clearSelectedTemplate(this.state);
            }
            case 0: {
                return TemplateActivity$onCreate$1$4.onSheetDismissed(this.state);
            }
        }
    }
}
