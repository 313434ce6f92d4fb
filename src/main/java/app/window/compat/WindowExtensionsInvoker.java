/*
 * Wraps a SafeWindowExtensionsProvider as an ActionCallback and calls one of its two static
 * accessors only when invoke runs.
 */
package app.window.compat;

import androidx.window.SafeWindowExtensionsProvider;

import app.functions.ActionCallback;

public final class WindowExtensionsInvoker implements ActionCallback {
    public final int kind;
    public final SafeWindowExtensionsProvider provider;

    public WindowExtensionsInvoker(SafeWindowExtensionsProvider safeWindowExtensionsProvider, int kind) {
        this.kind = kind;
        this.provider = safeWindowExtensionsProvider;
    }

    // kind selects which provider accessor is invoked
    @Override
    public final Object invoke() {
      // Only kind 0 calls a; every other value, including negatives, calls b.
      switch (this.kind) {
            default:
                return SafeWindowExtensionsProvider.b(this.provider);
            case 0:
                return SafeWindowExtensionsProvider.a(this.provider);
        }
    }
}
