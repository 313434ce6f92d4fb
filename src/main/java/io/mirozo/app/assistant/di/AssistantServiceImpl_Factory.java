/*
 * Dagger factory for AssistantServiceImpl, which takes no dependencies. One factory instance, held
 * lazily in InstanceHolder, serves every create call, while each get builds a new
 * AssistantServiceImpl.
 */
package io.mirozo.app.assistant.di;

import dagger.internal.Factory;

public final class AssistantServiceImpl_Factory implements Factory<AssistantServiceImpl> {

    public static final class InstanceHolder {
        static final AssistantServiceImpl_Factory INSTANCE = new AssistantServiceImpl_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public AssistantServiceImpl get() {
        return newInstance();
    }

    public static AssistantServiceImpl_Factory create() {
        // Returns the same factory object on every call; the holder class initializes it on first
        // access.
        return InstanceHolder.INSTANCE;
    }

    public static AssistantServiceImpl newInstance() {
        return new AssistantServiceImpl();
    }
}
