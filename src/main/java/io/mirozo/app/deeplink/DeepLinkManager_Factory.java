/*
 * Dagger factory for DeepLinkManager, which needs no dependencies, so one shared factory is
 * created when InstanceHolder is first used.
 */
package io.mirozo.app.deeplink;

import dagger.internal.Factory;

public final class DeepLinkManager_Factory implements Factory<DeepLinkManager> {

    public static final class InstanceHolder {
        static final DeepLinkManager_Factory INSTANCE = new DeepLinkManager_Factory();

        private InstanceHolder() {
        }
    }

    public static DeepLinkManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeepLinkManager newInstance() {
        return new DeepLinkManager();
    }

    @Override
    public DeepLinkManager get() {
        return newInstance();
    }
}
