/*
 * Two style resource IDs, usable wherever a theme reference is expected.
 */
package io.mirozo.app.home;

public final class R$style {
    public static int Theme_MiroZo=0x7f120223;
    public static int Theme_Transparent=0x7f120292;
    private R$style() {}
}
