/*
 * Hilt_SplashActivity casts its component to this type to inject the activity.
 */
package io.mirozo.app.android;

public interface SplashActivityComponent {
    void injectSplashActivity(final SplashActivity splashActivity);

}
