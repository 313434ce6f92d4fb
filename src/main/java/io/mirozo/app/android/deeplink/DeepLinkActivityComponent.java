/*
 * Hilt_DeepLinkActivity casts its component to this type to inject the activity.
 */
package io.mirozo.app.android.deeplink;

public interface DeepLinkActivityComponent {
    void injectDeepLinkActivity(final DeepLinkActivity deepLinkActivity);

}
