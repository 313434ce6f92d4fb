/*
 * Defers one of three composables that take a Modifier, two floats and a content value until
 * invoke receives a Composer. The type of content decides which constructor applies, and that
 * constructor fixes kind. A GraphicsLayer selects the shareable area, a Function3 the menu popup
 * surface, and a String the credits amount text. Only kind 1 returns the callee's result and reads
 * the second invoke argument as an Integer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import io.mirozo.app.common_ui.AnchoredMenuKt;
import io.mirozo.app.home.components.WelcomeCreditsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * content holds a GraphicsLayer, a kotlin.jvm.functions.Function3 or a String, depending on the constructor. Each
 * constructor fixes kind, so the cast in invoke() always matches.
 */
public final class WelcomeSheetLambda implements Function2 {
    // selects the composable that invoke() calls
    public final int kind;
    public final Modifier modifier;
    /**
     * offsetX and offsetY are passed positionally as the two float arguments of each callee,
     * always in this order.
     */
    public final float offsetX;
    public final float offsetY;
    public final Object content;
    public final int changed;
    public final int changedNext;

    public WelcomeSheetLambda(Modifier modifier, float offsetX, float offsetY, kotlin.jvm.functions.Function3 content, int i, int mask) {
        this.kind = 1;
        this.modifier = modifier;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
        this.changed = i;
        this.changedNext = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ShareAssistantPanelKt.ShareableContentAreaChanged((GraphicsLayer) this.content, this.offsetX, this.offsetY, this.modifier, (Composer) obj, this.changed, this.changedNext);
                return Unit.INSTANCE;
            case 1:
                // changed and changedNext go before the Composer in this call only.
                return AnchoredMenuKt.updateMenuPopupSurfaceContent(this.modifier, this.offsetX, this.offsetY, (kotlin.jvm.functions.Function3) this.content, this.changed, this.changedNext, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The String content is passed second here, after the Modifier, whereas kind 0
                // passes its content first.
                WelcomeCreditsBottomSheetKt.CreditsAmountTextRestartable(this.modifier, (String) this.content, this.offsetX, this.offsetY, (Composer) obj, this.changed, this.changedNext);
                return Unit.INSTANCE;
        }
    }

    public WelcomeSheetLambda(Modifier modifier, String content, float offsetX, float offsetY, int i, int mask) {
        this.kind = 2;
        this.modifier = modifier;
        this.content = content;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.changed = i;
        this.changedNext = mask;
    }

    public WelcomeSheetLambda(GraphicsLayer content, float offsetX, float offsetY, Modifier modifier, int i, int mask) {
        this.kind = 0;
        this.content = content;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.modifier = modifier;
        this.changed = i;
        this.changedNext = mask;
    }
}
