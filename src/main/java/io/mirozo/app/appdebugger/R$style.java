/*
 * Holds the resource id of the Theme_MiroZo style.
 */
package io.mirozo.app.appdebugger;

public final class R$style {
    public static int Theme_MiroZo=2131886627;

    private R$style() {
    }
}
