// Stand-in for the OneTeX LaTeX renderer's global settings (the renderer is an outside engine that
// is not rebuilt here): it keeps the text contrast mode the app sets.
package com.edu.onetex;

public final class OneTeXInitializer {
    private static volatile int textContrastMode;

    private OneTeXInitializer() {
    }

    public static void updateTextContrastMode(int mode) {
        textContrastMode = mode;
    }

    public static int getTextContrastMode() {
        return textContrastMode;
    }
}
