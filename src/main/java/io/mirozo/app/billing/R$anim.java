/*
 * Animation resource IDs for the billing module, exposed as static fields.
 */
package io.mirozo.app.billing;

public final class R$anim {
    public static int fade_in = 0x7f010023;

    public static int fade_out = 0x7f010024;

    public static int slide_in_up = 0x7f010037;

    public static int slide_out_down = 0x7f010039;

    private R$anim() {}
}
