/*
 * Packages every argument of one TemplateGrid_GmEhDVc call into a Function2, so the Compose
 * runtime can run that call again with only a fresh Composer. The constructor captures the
 * modifier, template list, query, two flags, spacing, three callbacks and two bit masks. invoke
 * adds the composer, rebuilds the changed mask and forwards every other value unchanged.
 */
package io.mirozo.app.home.task.templates.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class TemplateGridContent implements Function2 {
    public final Modifier $modifier;
    public final List $templates;
    public final String $query;
    public final boolean $primaryFlag;
    public final boolean $secondaryFlag;
    public final float $spacing;
    public final Function1 $onSelect;
    public final Function0 $onCreate;
    public final Function0 $onMore;
    /**
     * Changed-parameter bit mask captured with the arguments. invoke sets its lowest bit before
     * forwarding it.
     */
    public final int $$changed;
    /**
     * Default-parameter bit mask, forwarded to the callee as it is.
     */
    public final int $$default;

    public TemplateGridContent(Modifier modifier, List templates, String query, boolean primaryFlag, boolean secondaryFlag, float spacing, Function1 onSelect, Function0 onCreate, Function0 onMore, int changed, int defaults) {
        this.$modifier = modifier;
        this.$templates = templates;
        this.$query = query;
        this.$primaryFlag = primaryFlag;
        this.$secondaryFlag = secondaryFlag;
        this.$spacing = spacing;
        this.$onSelect = onSelect;
        this.$onCreate = onCreate;
        this.$onMore = onMore;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the runtime passes anything but a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured mask with bit 0 set goes through updateChangedFlags first. For example, a
        // captured 6 becomes 7 before that call.
        TemplateGridKt.TemplateGrid_GmEhDVc(this.$modifier, this.$templates, this.$query, this.$primaryFlag, this.$secondaryFlag, this.$spacing, this.$onSelect, this.$onCreate, this.$onMore, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
