/*
 * Packs a Context and a selector int into a Runnable, so one class can hand any of three static
 * startup calls that each take that Context to code that runs it later.
 */
package androidx.profileinstaller;

import android.content.Context;

import org.chromium.android_webview.AwBrowserProcess;

public final class b implements Runnable {
    public final int b;
    public final Context c;

    public b(Context context, int i) {
        this.b = i;
        this.c = context;
    }

    // Selects which deferred startup task to run from the index given at construction.
    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                ProfileInstallerInitializer.b(this.c);
                return;
            case 1:
                ProfileInstallerInitializer.a(this.c);
                return;
            // Any selector other than 0 or 1, for example 2 or -1, falls through to
            // AwBrowserProcess.b.
            default:
                AwBrowserProcess.b(this.c);
                return;
        }
    }
}
