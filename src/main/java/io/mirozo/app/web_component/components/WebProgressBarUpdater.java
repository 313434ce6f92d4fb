package io.mirozo.app.web_component.components;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

/**
 * Float callback that passes a progress value, together with the shared MutableFloatState, to one
 * of three updateProgress helpers chosen by variant.
 */
public final class WebProgressBarUpdater implements Function1 {
    public final int variant;
    public final MutableFloatState state;

    public WebProgressBarUpdater(MutableFloatState mutableFloatState, int variant) {
        this.variant = variant;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed as Float, so null or any other type throws before any helper
        // runs.
        float floatValue = ((Float) value).floatValue();
        switch (this.variant) {
            case 0:
                return WebProgressBarKt$WebProgressBar$1$1.updateProgress(this.state, floatValue);
            case 1:
                return WebProgressBarKt$WebProgressBar$2$1.updateProgress(this.state, floatValue);
            // Any variant other than 0 or 1, including a negative value, goes to the third helper.
            default:
                return WebProgressBarKt$WebProgressBar$3$1.updateProgress(this.state, floatValue);
        }
    }
}
