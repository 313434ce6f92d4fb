/*
 * Holds the arguments for a composable call until invoke supplies the Composer as its first
 * argument. Variant 0 then calls FileGroupHeader and variant 1 calls FormSubmitButton, each with
 * the values stored at construction.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.FormComponentsKt;

import kotlin.Unit;

/**
 * Two composable calls behind one Function2. The constructor overload fixes the variant at 0 or 1,
 * and the two overloads take their parameters in different orders.
 */
public final class FileListComposableFunction implements Function2 {
    public final String text;
    public final Function0 content;
    public final boolean flag;
    // Selects which lambda body this instance runs
    public final int variant;
    public final int defaultsBits;
    public final int changed;

    /**
     * In both constructors the first int is stored as changed and the last as defaultsBits. Only
     * the order of the other parameters differs, and that order also selects the variant.
     */
    public FileListComposableFunction(String str, int i, boolean z, Function0 actionCallback, int i2) {
        this.variant = 0;
        this.text = str;
        this.changed = i;
        this.flag = z;
        this.content = actionCallback;
        this.defaultsBits = i2;
    }

    public FileListComposableFunction(Function0 actionCallback, boolean z, String str, int i, int i2) {
        this.variant = 1;
        this.content = actionCallback;
        this.flag = z;
        this.text = str;
        this.changed = i;
        this.defaultsBits = i2;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Variant 0 never reads obj2. It passes changed and then defaultsBits as the
                // trailing ints after the Composer.
                FileListActivityKt.FileGroupHeader(this.content, this.flag, this.text, composer, this.changed, this.defaultsBits);
                return Unit.INSTANCE;
            default:
                // Variant 1 puts the Composer after the two stored ints and adds obj2 as a final
                // int, so obj2 must be a Number here or the cast throws.
                return FormComponentsKt.FormSubmitButton(this.content, this.flag, this.text, this.changed, this.defaultsBits, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
