/*
 * Supplies GooglePlayBillingManager objects to Dagger: get() takes a Context from the stored
 * provider on every call and passes it to newInstance, so each get() returns a new manager.
 */
package io.mirozo.app.billing.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GooglePlayBillingManager_Factory implements Factory<GooglePlayBillingManager> {

    private final Provider<Context> contextProvider;

    public GooglePlayBillingManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GooglePlayBillingManager_Factory create(Provider<Context> contextProvider) {
        return new GooglePlayBillingManager_Factory(contextProvider);
    }

    /**
     * Static so callers holding a Context can build the manager directly, without any provider.
     */
    public static GooglePlayBillingManager newInstance(Context context) {
        return new GooglePlayBillingManager(context);
    }

    @Override
    public GooglePlayBillingManager get() {
        return newInstance(contextProvider.get());
    }
}
