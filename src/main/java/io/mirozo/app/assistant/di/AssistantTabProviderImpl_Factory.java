/*
 * Dagger factory for AssistantTabProviderImpl, which has no dependencies. create always returns
 * the single holder-held factory, and get constructs a fresh AssistantTabProviderImpl each time.
 */
package io.mirozo.app.assistant.di;

import dagger.internal.Factory;

public final class AssistantTabProviderImpl_Factory implements Factory<AssistantTabProviderImpl> {

    public static final class InstanceHolder {
        static final AssistantTabProviderImpl_Factory INSTANCE = new AssistantTabProviderImpl_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public AssistantTabProviderImpl get() {
        return newInstance();
    }

    public static AssistantTabProviderImpl_Factory create() {
        // The nested holder is initialized lazily by the JVM, so the shared factory exists only
        // after the first create.
        return InstanceHolder.INSTANCE;
    }

    public static AssistantTabProviderImpl newInstance() {
        return new AssistantTabProviderImpl();
    }
}
