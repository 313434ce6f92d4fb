/*
 * Two-argument function that keeps a text, two booleans, four long colors, a click Function0 and
 * an int flag value. It forwards them in that order, together with the Composer and the changed
 * value, to y in AddConnectorFragmentKt when variant is 0, and otherwise to f in
 * ManageConnectorFragmentKt.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectorBadgeComposable implements Function2 {

    public final int variant;
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final Function0 onClick;
    public final int flags;

    public ConnectorBadgeComposable(String text, boolean selected, boolean enabled, long colorA, long colorB, long colorC, long colorD, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        // The casts happen before the branch, so a wrong argument type fails with
        // ClassCastException whichever target is chosen.
        Composer composer = (Composer) composerObject;
        // Unboxing to int throws NullPointerException if the changed argument is null.
        int changed = (Integer) changedObject;
        if (variant == 0) {
            return AddConnectorFragmentKt.y(this.text, this.selected, this.enabled, this.colorA, this.colorB, this.colorC, this.colorD, this.onClick, this.flags, composer, changed);
        }
        return ManageConnectorFragmentKt.f(this.text, this.selected, this.enabled, this.colorA, this.colorB, this.colorC, this.colorD, this.onClick, this.flags, composer, changed);
    }
}
