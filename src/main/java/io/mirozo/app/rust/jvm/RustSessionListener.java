/*
 * Callback contract with two notifications that take no arguments and return nothing.
 */
package io.mirozo.app.rust.jvm;

public interface RustSessionListener {
    void onServiceNotAvailable();

    void onSessionExpired();
}
