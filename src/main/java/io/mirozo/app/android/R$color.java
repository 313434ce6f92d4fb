/*
 * Integer identifiers for the app's color resources, read by field name. The private constructor
 * blocks instantiation.
 */
package io.mirozo.app.android;

public final class R$color {
    public static int black = 2131099766;
    public static int ic_launcher_background = 2131100057;
    public static int purple_200 = 2131100837;
    public static int purple_500 = 2131100838;
    public static int purple_700 = 2131100839;
    public static int teal_200 = 2131100940;
    public static int teal_700 = 2131100941;
    public static int white = 2131101341;

    private R$color() {}
}
