/*
 * A two-argument Kotlin function that captures eleven values: a modifier, enabled, text, three
 * more flags, two click callbacks, content and two change ints. Given a Composer and an int, it
 * passes them with those two arguments to one of two FileEditorSheetKt methods chosen by the
 * variant.
 */
package io.mirozo.app.common_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FileEditorSheetContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedAux;
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final boolean checked;
    public final boolean readOnly;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function3 content;
    public final int variant;

    /**
     * The caller supplies the variant; any value other than 0 selects showFileEditorSheetAlt.
     */
    public FileEditorSheetContent(final Modifier modifier, final boolean enabled, final String text, final boolean checked, final boolean readOnly, final boolean selected, final kotlin.jvm.functions.Function0 onClick, final kotlin.jvm.functions.Function0 onLongClick, final kotlin.jvm.functions.Function3 content, final int changed, final int changedAux, final int variant) {
        super();
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.checked = checked;
        this.readOnly = readOnly;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		// The captured values are passed in the same order as the constructor parameters, followed
		// by the Composer and the unboxed int. The second argument must be an Integer, or the
		// unboxing throws.
		switch (variant) {
            case 0: return FileEditorSheetKt.showFileEditorSheet(this.modifier, this.enabled, this.text, this.checked, this.readOnly, this.selected, this.onClick, this.onLongClick, this.content, this.changed, this.changedAux, (Composer)o, (int)o2);
            default: return FileEditorSheetKt.showFileEditorSheetAlt(this.modifier, this.enabled, this.text, this.checked, this.readOnly, this.selected, this.onClick, this.onLongClick, this.content, this.changed, this.changedAux, (Composer)o, (int)o2);
        }
	}
}
