/*
 * One raw resource ID, opened as an unprocessed stream at runtime.
 */
package io.mirozo.app.home;

public final class R$raw {
    public static int ui_click_music=0x7f100003;
    private R$raw() {}
}
