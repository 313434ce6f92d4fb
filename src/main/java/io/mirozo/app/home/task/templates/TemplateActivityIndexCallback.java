/*
 * One-argument callback over a MutableState for the template screen: kind 0 passes an Integer to
 * setPreviewSheetHeight, and other kinds pass a Template to onTemplateClicked.
 */
package io.mirozo.app.home.task.templates;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.task.templates.data.Template;

public final class TemplateActivityIndexCallback implements Function1 {
    public final int kind;
    public final MutableState state;
    
    public TemplateActivityIndexCallback(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final Template it = (Template)o;
                return TemplateActivity$onCreate$1$4.onTemplateClicked(this.state, it);
            }
            case 0: {
                // The cast unboxes an Integer; a null argument throws NullPointerException and a
                // non-Integer throws ClassCastException.
                final int intValue = (int)o;
                return TemplateActivity$onCreate$1$4.setPreviewSheetHeight(this.state, intValue);
            }
        }
    }
}
