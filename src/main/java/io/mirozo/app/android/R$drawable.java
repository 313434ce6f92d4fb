/*
 * Integer identifiers for drawable resources. The class cannot be instantiated.
 */
package io.mirozo.app.android;

public final class R$drawable {
    public static int ic_launcher_foreground = 2131230999;
    public static int splash_icon_wrapper = 2131231334;

    private R$drawable() {}
}
