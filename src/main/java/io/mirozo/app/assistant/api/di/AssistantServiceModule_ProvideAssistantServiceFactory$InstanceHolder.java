/*
 * Holds one AssistantServiceFactory, which the JVM creates the first time this nested holder class
 * is initialized.
 */
package io.mirozo.app.assistant.api.di;

final class AssistantServiceModule_ProvideAssistantServiceFactory$InstanceHolder {
    static final AssistantServiceFactory INSTANCE = new AssistantServiceFactory();

    /**
     * Private so the holder is never instantiated; only its static field is read.
     */
    private AssistantServiceModule_ProvideAssistantServiceFactory$InstanceHolder() {
    }
}
