/*
 * Registers the home deep link handlers with DeepLinkManager under the keys "recording", "chat",
 * "connector" and "note", logging each step. All five collaborators come in through the injected
 * constructor, and registration happens only when init is called; building the instance registers
 * nothing.
 */
package io.mirozo.app.home.deeplink

import io.mirozo.app.deeplink.DeepLinkManager
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeDeepLinkInitializer @Inject constructor(
    private val deepLinkManager: DeepLinkManager,
    private val recordingHandler: RecordingDeepLinkHandler,
    private val chatHandler: ChatDeepLinkHandler,
    private val connectorHandler: ConnectorDeepLinkHandler,
    private val noteHandler: NoteDeepLinkHandler
) {
    /**
     * Initialize and register home deep link handlers with DeepLinkManager
     */
    fun init() {
        Logger2.d("DeepLinkInitializer", "Initializing DeepLink handlers", null)

        // Register recording handler for /long_voice/* deeplinks
        deepLinkManager.registerHandler("recording", recordingHandler)
        Logger2.d("DeepLinkInitializer", "Registered RecordingDeepLinkHandler", null)

        // Register chat handler
        deepLinkManager.registerHandler("chat", chatHandler)
        Logger2.d("DeepLinkInitializer", "Registered ChatDeepLinkHandler", null)

        // Register connector handler
        deepLinkManager.registerHandler("connector", connectorHandler)
        Logger2.d("DeepLinkInitializer", "Registered ConnectorDeepLinkHandler", null)

        // Register note handler for /note deeplinks
        deepLinkManager.registerHandler("note", noteHandler)
        Logger2.d("DeepLinkInitializer", "Registered NoteDeepLinkHandler", null)

        // Logged last so the list reflects the manager's state after all four registrations have
        // run.
        Logger2.d("DeepLinkInitializer", "All registered handlers: ${deepLinkManager.getRegisteredHandlers()}", null)
    }
}
