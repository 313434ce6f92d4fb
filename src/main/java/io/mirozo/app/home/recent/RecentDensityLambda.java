/*
 * One-argument callback that binds a captured float to layer or offset calculations: the selector
 * decides whether the argument is a GraphicsLayerScope or a Density, and which function receives
 * both.
 */
package io.mirozo.app.home.recent;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class RecentDensityLambda implements Function1 {

    public final int selector;

    public final float density;

    public RecentDensityLambda(float f, int i) {
        this.selector = i;
        this.density = f;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cases 1 and 2 expect a Density and every other selector a GraphicsLayerScope; an
        // argument of the wrong type fails with ClassCastException when the callback runs.
        switch (selector) {
            case 0:
                return PagesTabContentKt$GroupedPagesList$3$2$1$1$1.applyItemScale(this.density, (GraphicsLayerScope) p0);
            case 1:
                return PushDrawerLayoutKt$PushDrawerLayout$1.drawerOffset(this.density, (Density) p0);
            case 2:
                return PushDrawerLayoutKt$PushDrawerLayout$1.contentOffset(this.density, (Density) p0);
            default:
                return PagesTabContentKt.applyTranslation(this.density, (GraphicsLayerScope) p0);
        }
    }
}
