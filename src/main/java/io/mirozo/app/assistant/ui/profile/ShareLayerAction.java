/*
 * Turns one of two actions on a GraphicsLayer, share or save, into a no-argument callback; both
 * receive the same stored scope, layer and Context.
 */
package io.mirozo.app.assistant.ui.profile;

import android.content.Context;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function0;

public final class ShareLayerAction implements Function0 {
    // selects the call that invoke() makes
    public final int kind;
    public final kotlinx.coroutines.b0_2 scope;
    public final GraphicsLayer layer;
    public final Context context;

    public ShareLayerAction(kotlinx.coroutines.b0_2 coroutineScope, GraphicsLayer graphicsLayer, Context context, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.layer = graphicsLayer;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Kind 0 shares and any other value saves; the callee's result is returned unchanged.
        switch (this.kind) {
            case 0:
                return ShareAssistantPanelKt$ShareAssistantPanel$4.shareCardImage$lambda$8(this.scope, this.layer, this.context);
            default:
                return ShareAssistantPanelKt$ShareAssistantPanel$4.saveCardImage$lambda$11(this.scope, this.layer, this.context);
        }
    }
}
