/*
 * Holds the resource id for the app debugger activity title string.
 */
package io.mirozo.app.appdebugger;

public final class R$string {
    public static int title_activity_app_debugger=2131821607;

    private R$string() {
    }
}
