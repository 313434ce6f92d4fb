/*
 * Binds a scope, a note, a GraphicsLayer and a Context into a no-argument action. Kind 0 calls the
 * share screen's save-image helper and any other kind its share-image helper. Both helpers take
 * the same four values in the same order, so the kinds differ only in which helper is called.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function0;

public final class ShareNoteLambda implements Function0 {
    public final int kind;
    /**
     * Typed as kotlinx.coroutines.b0_2 and passed unchanged to both helpers.
     */
    public final kotlinx.coroutines.b0_2 scope;
    public final GraphicsLayer shareGraphicsLayer;
    public final Context context;
    public final Note note;

    /**
     * The parameters follow the helpers' argument order (scope, note, layer, context) with the
     * kind last, not the field declaration order.
     */
    public ShareNoteLambda(kotlinx.coroutines.b0_2 scope, Note note, GraphicsLayer graphicsLayer, Context context, int i) {
        this.kind = i;
        this.scope = scope;
        this.note = note;
        this.shareGraphicsLayer = graphicsLayer;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                GraphicsLayer shareGraphicsLayer = this.shareGraphicsLayer;
                Context context = this.context;
                return ShareNoteScreenKt.launchSaveImage(this.scope, this.note, shareGraphicsLayer, context);
            }
            default: {
                GraphicsLayer shareGraphicsLayer2 = this.shareGraphicsLayer;
                Context context2 = this.context;
                return ShareNoteScreenKt.launchShareImage(this.scope, this.note, shareGraphicsLayer2, context2);
            }
        }
    }
}
