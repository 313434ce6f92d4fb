package io.mirozo.app.photopicker;

/**
 * Style resource ids; no instances are created.
 */
public final class R$style {
    public static int PhotoPickerTheme = 2131886406;
    public static int PhotoPreviewAnimation = 2131886407;
    public static int PhotoPreviewTheme = 2131886408;

    private R$style() {
    }
}
