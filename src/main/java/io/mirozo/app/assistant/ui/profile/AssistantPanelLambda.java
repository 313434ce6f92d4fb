/*
 * Packages the arguments of one of three composable calls so the call can be replayed later as a
 * two-argument function. Each constructor stores its arguments and fixes kind. invoke(composer,
 * extra) then casts first and second back to the types that constructor accepted, and forwards
 * everything with the first argument as the Composer. Only the kind 2 path reads the extra
 * argument, which must then be an Integer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.ContentScale;

import io.mirozo.app.common_ui.OptimizedLogoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssistantPanelLambda implements Function2 {
    // selects the composable that invoke() calls
    public final int kind;
    public final Modifier modifier;
    public final float alpha;
    /**
     * Typed Object because the three constructors store different types here: two Strings for kind
     * 0, a GraphicsLayer and a Function0 for kind 1, and a ColorFilter and a ContentScale for kind
     * 2.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaultFlags;

    public AssistantPanelLambda(Modifier modifier, float alpha, ColorFilter first, ContentScale second, int changed, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.alpha = alpha;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                InfoScreenKt.showStatCard((String) this.first, (String) this.second, this.alpha, this.modifier, (Composer) object, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                // Sets the lowest bit of changed before handing it to updateChangedFlags, so a
                // stored value of 6 arrives there as 7; defaultFlags passes through unchanged.
                ShareAssistantPanelKt.ShareAssistantPanel_DzVHIIc((GraphicsLayer) this.first, this.alpha, (Function0) this.second, this.modifier, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Unlike the other two cases, this returns the callee's own result instead of
                // Unit, and it passes changed and defaultFlags ahead of the Composer.
                return OptimizedLogoKt.optimizedLogoUpdate(this.modifier, this.alpha, (ColorFilter) this.first, (ContentScale) this.second, this.changed, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
        }
    }

    public AssistantPanelLambda(GraphicsLayer first, float alpha, Function0 second, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 1;
        this.first = first;
        this.alpha = alpha;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public AssistantPanelLambda(String first, String second, float alpha, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.alpha = alpha;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
