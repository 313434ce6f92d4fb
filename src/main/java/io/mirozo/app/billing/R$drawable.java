/*
 * Drawable resource IDs used by the billing module.
 */
package io.mirozo.app.billing;

public final class R$drawable {
    public static int bg_billing_pattern = 0x7f0800d1;

    public static int icon_singleoption_selected_18 = 0x7f080144;

    private R$drawable() {}
}
