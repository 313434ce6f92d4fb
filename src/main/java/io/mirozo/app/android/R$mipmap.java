/*
 * Integer identifiers for launcher mipmap resources. Non-instantiable holder.
 */
package io.mirozo.app.android;

public final class R$mipmap {
    public static int ic_launcher = 2131623936;
    public static int ic_launcher_round = 2131623937;

    private R$mipmap() {}
}
