package org.chromium.ui.base;

/**
 * Stand-in for the bundled WebView engine's WindowAndroid, the window its content is shown in
 * (the engine is not shipped here).
 */
public class WindowAndroid {
}
