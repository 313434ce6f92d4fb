/*
 * Integer identifiers for theme and style resources. Non-instantiable holder.
 */
package io.mirozo.app.android;

public final class R$style {
    public static int Theme_MiroZo = 2131886627;
    public static int Theme_MiroZo_SplashScreen = 2131886628;
    public static int Theme_Transparent = 2131886738;

    private R$style() {}
}
