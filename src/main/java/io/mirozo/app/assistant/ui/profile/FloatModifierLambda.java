/*
 * Replays a stored size, Modifier and two masks into
 * CollapsingAssistantHeaderKt.AvatarWithIndicator each time it is called with a Composer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FloatModifierLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final int defaults;
    public final float size;

    public FloatModifierLambda(float size, Modifier modifier, int changed, int defaults) {
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The int received by invoke is unboxed and ignored. The masks captured when this object
        // was built are the ones passed on.
        CollapsingAssistantHeaderKt.AvatarWithIndicator(
                this.size,
                this.modifier,
                composer,
                this.changed,
                this.defaults
        );
        return Unit.INSTANCE;
    }
}
