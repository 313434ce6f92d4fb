/*
 * Holds one AssistantTabProviderFactory, created by the JVM the first time this holder class is
 * initialized.
 */
package io.mirozo.app.assistant.api.di;

final class AssistantTabProviderModule_ProvideAssistantTabProviderFactory$InstanceHolder {
    static final AssistantTabProviderFactory INSTANCE = new AssistantTabProviderFactory();

    /**
     * Private so no holder instance exists; only the static INSTANCE is used.
     */
    private AssistantTabProviderModule_ProvideAssistantTabProviderFactory$InstanceHolder() {
    }
}
