/*
 * No-argument supplier whose single source is cast by kind: kind 0 reads the current page of a
 * PagerState, kind 1 calls clearFocus with a FocusManager, and any other kind derives a count from
 * a State of TemplateUiState.
 */
package io.mirozo.app.home.task.templates;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class TemplateScreenSupplier implements Function0 {
    public final int kind;
    public final Object source;
    
    public TemplateScreenSupplier(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Category count, never less than one
                final int size = ((TemplateUiState)((State)this.source).getValue()).getCategories().size();
                // For example, zero categories gives 1 and four gives 4; the result is boxed as an
                // Integer.
                return (size >= 1) ? size : 1;
            }
            case 1: {
                return TemplateScreenKt$TemplateScreen$4$2.clearFocus((FocusManager)this.source);
            }
            case 0: {
                return TemplateScreenKt$TemplateScreen$1$1.currentPage((PagerState)this.source);
            }
        }
    }
}
