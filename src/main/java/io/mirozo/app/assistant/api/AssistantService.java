/*
 * Declares a service contract with one availability check and a static Companion reference to a
 * shared companion instance.
 */
package io.mirozo.app.assistant.api;

public interface AssistantService {
    static final AssistantService$Companion Companion = AssistantService$Companion.$$INSTANCE;

    boolean isAvailable();
}
