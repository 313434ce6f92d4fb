/*
 * Stores the arguments of a composable call so that it can be invoked later as a Function2 taking
 * a Composer and a changed-flags integer. Kinds 0 and 1 route to the markdown file-content
 * functions, and kind 2 shows the progress dialog. The same generic fields hold different types
 * depending on the path. content is either a List of files or a Modifier. renderMode and callback
 * hold either a render mode and a click handler, or a dismiss action and a message string.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.common_ui.dialog.MiroZoProgressDialogKt;

import java.util.List;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    /**
     * This constructor always sets kind 2, whatever the arguments. Fields follow position, not
     * parameter names: text goes to text, start to renderMode, end to callback, drawableRes to
     * enabled, and colorRes and formatRes to modifierFlags and changedFlags.
     */
    public ComposableDispatcher(Modifier modifier, String text, float size, Function0 start, String end, boolean drawableRes, int colorRes, int formatRes) {
        this.content = modifier;
        kind = 2;
        this.text = text;
        this.size = size;
        this.renderMode = start;
        this.callback = end;
        this.enabled = drawableRes;
        this.modifierFlags = colorRes;
        this.changedFlags = formatRes;
    }

    public final Object content;
    public final float size;
    public final boolean enabled;
    public final String text;
    public final Object renderMode;
    public final Object callback;
    public final int modifierFlags;
    public final int changedFlags;

    /**
     * param1 must be a Composer and param2 a non-null Integer, since both are cast before
     * dispatch. The two stored flag fields are passed through unchanged, just before the composer
     * and the changed value.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (kind) {
            case 0: {
                List files = (List) this.content;
                MessageRenderMode renderMode = (MessageRenderMode) this.renderMode;
                Function1 onClick = (Function1) this.callback;
                Composer composer = (Composer) param1;
                int changedInt = (Integer) param2;
                return MarkdownMessageBodyKt.filesContentRestart(files, size, enabled, text, renderMode, onClick, modifierFlags, changedFlags, composer, changedInt);
            }
            case 1: {
                List files = (List) this.content;
                MessageRenderMode renderMode = (MessageRenderMode) this.renderMode;
                Function1 onClick = (Function1) this.callback;
                Composer composer = (Composer) param1;
                int changedInt = (Integer) param2;
                return MarkdownMessageBodyKt.filesContentScope(files, size, enabled, text, renderMode, onClick, modifierFlags, changedFlags, composer, changedInt);
            }
            // The default branch covers kind 2 and every other value. Only instances built with
            // the eight-argument constructor hold the Modifier, Function0 and String this branch
            // casts to. A list-built instance with a kind other than 0 or 1 throws
            // ClassCastException here.
            default: {
                Modifier modifier = (Modifier) this.content;
                Function0 dismiss = (Function0) this.renderMode;
                String message = (String) this.callback;
                Composer composer = (Composer) param1;
                int changedInt = (Integer) param2;
                return MiroZoProgressDialogKt.invokeMiroZoProgressDialog(modifier, text, size, dismiss, message, enabled, modifierFlags, changedFlags, composer, changedInt);
            }
        }
    }

    /**
     * Used for kinds 0 and 1. Here kind comes from the caller instead of being fixed.
     */
    public ComposableDispatcher(List files, float size, boolean enabled, String text, MessageRenderMode renderMode, Function1 onClick, int modifierFlags, int changedFlags, int kind) {
        this.kind = kind;
        this.content = files;
        this.size = size;
        this.enabled = enabled;
        this.text = text;
        this.renderMode = renderMode;
        this.callback = onClick;
        this.modifierFlags = modifierFlags;
        this.changedFlags = changedFlags;
    }
}
