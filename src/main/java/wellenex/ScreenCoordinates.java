/*
 * Supplies accessibility coordinates by reading state.holder.transform on every call, with nothing
 * cached. a() and c() turn translateX and translateY into pixel offsets by multiplying by scaleX2
 * and deviceScale and rounding up. a(float) applies the same product to any value without
 * rounding.
 */
package wellenex;

import org.chromium.content.browser.accessibility.AccessibilityDelegate$AccessibilityCoordinates;

public final class ScreenCoordinates implements AccessibilityDelegate$AccessibilityCoordinates {
    public final ScreenState state;


    public ScreenCoordinates(ScreenState state) {
        this.state = state;
    }

    @Override
    public final int a() {
        Transform transform = this.state.holder.transform;
        // For example, translateX 10.2 with scaleX2 1 and deviceScale 2 gives 20.4, and ceil
        // returns 21.
        return (int) Math.ceil(transform.translateX * transform.scaleX2 * transform.deviceScale);
    }

    @Override
    public final float b() {
        return this.state.holder.transform.scaleX;
    }

    @Override
    public final int c() {
        Transform transform = this.state.holder.transform;
        // ceil rounds toward positive infinity, so a negative product such as -20.4 becomes -20,
        // not -21.
        return (int) Math.ceil(transform.translateY * transform.scaleX2 * transform.deviceScale);
    }

    @Override
    public final float d() {
        return this.state.holder.transform.alpha;
    }

    @Override
    public final float e() {
        return this.state.holder.transform.skewY;
    }

    @Override
    public final float a(float value) {
        Transform transform = this.state.holder.transform;
        return value * transform.scaleX2 * transform.deviceScale;
    }
}
