/*
 * Integer Android resource ids for the photo picker's fade-in and fade-out animations.
 */
package io.mirozo.app.photopicker;

public final class R$anim {
    public static int fade_in = 2130772003;
    public static int fade_out = 2130772004;

    private R$anim() {
    }
}
