/*
 * Two-argument Kotlin function with two variants that share fields of type Object, and the
 * constructor used fixes the variant and therefore what those fields hold. Variant 0 stores a
 * HomeRecommendationResponse and three Function1 callbacks, and on invoke calls
 * HomeRecommendationContent again. Variant 1 stores a markdown String, two Colors and a
 * MarkdownSelectionState, and on invoke calls selectableMarkdownText. Both variants take the
 * Composer from the first argument.
 */
package io.mirozo.app.home.recommendation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.recommendation.data.HomeRecommendationResponse;
import io.mirozo.app.home.ui.MarkdownSelectionState;
import io.mirozo.app.home.ui.SelectableMarkdownViewKt;

import kotlin.Unit;

public final class RecommendationContentComposable implements Function2 {
    // 0 recomposes the recommendation content, 1 the selectable markdown view
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds a HomeRecommendationResponse in variant 0 and a String in variant 1.
     */
    public final Object content;
    public final float textSize;
    public final boolean enabled;
    /**
     * These three fields hold Function1 callbacks in variant 0, and in variant 1 they hold two
     * Colors followed by a MarkdownSelectionState.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final int changed;
    public final int defaults;

    /**
     * Builds variant 0, storing the three callbacks in firstValue, secondValue and thirdValue in
     * parameter order.
     */
    public RecommendationContentComposable(Modifier modifier, HomeRecommendationResponse content, float textSize,
            boolean enabled, Function1 firstValue, Function1 secondValue, Function1 thirdValue,
            int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = content;
        this.textSize = textSize;
        this.enabled = enabled;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // These casts succeed because only the variant-0 constructor sets variant to 0,
                // and it stores exactly these types.
                HomeRecommendationResponse response = (HomeRecommendationResponse) this.content;
                Function1 first = (Function1) this.firstValue;
                Function1 second = (Function1) this.secondValue;
                Function1 third = (Function1) this.thirdValue;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the captured mask is set first, so a changed of 4 reaches
                // updateChangedFlags as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomeRecommendationContentKt.HomeRecommendationContent(modifier, response, textSize, enabled, first,
                        second, third, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                String markdown = (String) this.content;
                Color textColor = (Color) this.firstValue;
                Color selectionColor = (Color) this.secondValue;
                MarkdownSelectionState selectionState = (MarkdownSelectionState) this.thirdValue;
                Composer composer = (Composer) obj;
                // Unlike variant 0, this branch reads the incoming int and passes it on, and it
                // passes changed through unmodified.
                int intValue = (Integer) obj2;
                return SelectableMarkdownViewKt.selectableMarkdownText(markdown, textSize, enabled, modifier,
                        textColor, selectionColor, selectionState, changed, defaults, composer, intValue);
            }
        }
    }

    /**
     * Builds variant 1; its parameter order differs from the variant-0 constructor, with content
     * first and modifier placed after enabled.
     */
    public RecommendationContentComposable(String content, float textSize, boolean enabled, Modifier modifier,
            Color firstValue, Color secondValue, MarkdownSelectionState thirdValue, int changed, int defaults) {
        this.variant = 1;
        this.content = content;
        this.textSize = textSize;
        this.enabled = enabled;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.changed = changed;
        this.defaults = defaults;
    }
}
