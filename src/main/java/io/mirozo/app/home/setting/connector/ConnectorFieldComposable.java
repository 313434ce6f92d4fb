/*
 * Two-argument function holding a Modifier, three strings, two booleans, a change ValueCallback,
 * two int line limits, a content Function2 and two int flag values. On invoke it passes them,
 * followed by the Composer and the unboxed changed value, to t in AddConnectorFragmentKt when
 * variant is 0, and to s in ManageConnectorFragmentKt otherwise.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import callbacks.ValueCallback;

public final class ConnectorFieldComposable implements Function2 {

    public final int variant;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final ValueCallback onChange;
    public final boolean readOnly;
    /**
     * minLines and maxLines are neither compared nor clamped here; they reach the target exactly
     * as given.
     */
    public final int minLines;
    public final int maxLines;
    public final Function2 content;
    /**
     * flagsA and flagsB keep their constructor order in both calls.
     */
    public final int flagsA;
    public final int flagsB;

    public ConnectorFieldComposable(Modifier modifier, String title, String subtitle, String hint, boolean enabled, ValueCallback onChange, boolean readOnly, int minLines, int maxLines, Function2 content, int flagsA, int flagsB, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.onChange = onChange;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        // A null changed argument throws NullPointerException on unboxing, before either target
        // runs.
        int changed = (Integer) changedObject;
        if (variant == 0) {
            return AddConnectorFragmentKt.t(this.modifier, this.title, this.subtitle, this.hint, this.enabled, this.onChange, this.readOnly, this.minLines, this.maxLines, this.content, this.flagsA, this.flagsB, composer, changed);
        }
        return ManageConnectorFragmentKt.s(this.modifier, this.title, this.subtitle, this.hint, this.enabled, this.onChange, this.readOnly, this.minLines, this.maxLines, this.content, this.flagsA, this.flagsB, composer, changed);
    }
}
