package org.chromium.base.library_loader;

/**
 * Stand-in for the bundled WebView engine's ProcessInitException (not shipped here): thrown when
 * the engine's native library can't be loaded.
 */
public class ProcessInitException extends Exception {
    public ProcessInitException(String message) {
        super(message);
    }

    public ProcessInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
