/*
 * Composable lambda that calls TemplateScreenKt.renderEmptyContent with its boolean stateHolder,
 * the Composer and its int visible, ignoring the second invoke argument and returning Unit.
 */
package io.mirozo.app.home.task.templates;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TemplateScreenComposable implements Function2 {
    public final boolean stateHolder;
    public final int visible;
    
    public TemplateScreenComposable(final boolean stateHolder, final int visible) {
        this.stateHolder = stateHolder;
        this.visible = visible;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // visible goes in the last position, after the Composer.
        TemplateScreenKt.renderEmptyContent(this.stateHolder, composer, this.visible);
        return Unit.INSTANCE;
    }
}
