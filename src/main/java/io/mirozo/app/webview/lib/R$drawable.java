package io.mirozo.app.webview.lib;

/**
 * Holds one drawable resource ID; the private constructor stops instantiation.
 */
public final class R$drawable {
    public static int abc_vector_test = 2131230902;

    private R$drawable() {
    }
}
