/*
 * Integer Android resource ids for the photo picker drawables: the preview button background, the
 * check icon and the chevron-down icon.
 */
package io.mirozo.app.photopicker;

public final class R$drawable {
    public static int bg_preview_button = 2131230930;
    public static int ic_photo_picker_check = 2131231007;
    public static int ic_photo_picker_chevron_down = 2131231008;

    private R$drawable() {
    }
}
