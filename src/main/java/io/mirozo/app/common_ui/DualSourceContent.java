/*
 * A two-argument Kotlin function that takes a Composer and an int and replays one of two stored
 * calls: a themed logo update or a grouped pages list. Each constructor fixes the variant: the one
 * taking a LogoThemeMode sets 0, and the one taking a List sets 1. The three Object fields are
 * shared slots whose real type depends on the variant, so invoke casts them back.
 */
package io.mirozo.app.common_ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import io.mirozo.app.home.recent.PagesTabContentKt;

import java.util.List;

public final class DualSourceContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedAux;
    public final Modifier modifier;
    public final float size;
    /**
     * Holds the LogoThemeMode for variant 0 or the List for variant 1.
     */
    public final Object dataOrMode;
    /**
     * Holds the ColorFilter for variant 0 or the Function2 content for variant 1.
     */
    public final Object colorOrContent;
    /**
     * Holds the ContentScale for variant 0 or the LazyListState for variant 1.
     */
    public final Object scaleOrState;
    public final int variant;

    public DualSourceContent(final Modifier modifier, final float size, final LogoThemeMode mode, final ColorFilter colorFilter, final ContentScale contentScale, final int changed, final int changedAux) {
        super();
        this.variant = 0;
        this.modifier = modifier;
        this.size = size;
        this.dataOrMode = mode;
        this.colorOrContent = colorFilter;
        this.scaleOrState = contentScale;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		// The fields are final and set only by the two constructors, each of which pairs the slot
		// types with its own variant, so these casts match what was stored.
		switch (variant) {
            case 0: return OptimizedLogoKt.themedOptimizedLogoUpdate(this.modifier, this.size, (LogoThemeMode)this.dataOrMode, (ColorFilter)this.colorOrContent, (ContentScale)this.scaleOrState, this.changed, this.changedAux, (Composer)o, (int)o2);
            default: return PagesTabContentKt.groupedPagesList((List)this.dataOrMode, (kotlin.jvm.functions.Function2)this.colorOrContent, this.modifier, (LazyListState)this.scaleOrState, this.size, this.changed, this.changedAux, (Composer)o, (int)o2);
        }
	}

    public DualSourceContent(final List items, final kotlin.jvm.functions.Function2 content, final Modifier modifier, final LazyListState listState, final float size, final int changed, final int changedAux) {
        super();
        this.variant = 1;
        this.dataOrMode = items;
        this.colorOrContent = content;
        this.modifier = modifier;
        this.scaleOrState = listState;
        this.size = size;
        this.changed = changed;
        this.changedAux = changedAux;
    }
}
