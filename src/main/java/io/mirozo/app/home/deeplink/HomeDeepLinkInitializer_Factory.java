/*
 * Dagger factory for HomeDeepLinkInitializer, which needs the deep-link manager and four handlers:
 * recording, chat, connector and note. The constructor stores one provider for each. get() reads
 * all five providers and passes the results to newInstance, which calls the initializer's
 * constructor in that same order.
 */
package io.mirozo.app.home.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class HomeDeepLinkInitializer_Factory implements Factory<HomeDeepLinkInitializer> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<RecordingDeepLinkHandler> recordingHandlerProvider;

  private final Provider<ChatDeepLinkHandler> chatHandlerProvider;

  private final Provider<ConnectorDeepLinkHandler> connectorHandlerProvider;

  private final Provider<NoteDeepLinkHandler> noteHandlerProvider;

  public HomeDeepLinkInitializer_Factory(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<RecordingDeepLinkHandler> recordingHandlerProvider,
      Provider<ChatDeepLinkHandler> chatHandlerProvider,
      Provider<ConnectorDeepLinkHandler> connectorHandlerProvider,
      Provider<NoteDeepLinkHandler> noteHandlerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.recordingHandlerProvider = recordingHandlerProvider;
    this.chatHandlerProvider = chatHandlerProvider;
    this.connectorHandlerProvider = connectorHandlerProvider;
    this.noteHandlerProvider = noteHandlerProvider;
  }

  @Override
  public HomeDeepLinkInitializer get() {
    // Java evaluates the arguments left to right, so the manager is fetched before the handlers.
    // Each call asks every provider again instead of reusing earlier results.
    return newInstance(deepLinkManagerProvider.get(), recordingHandlerProvider.get(), chatHandlerProvider.get(), connectorHandlerProvider.get(), noteHandlerProvider.get());
  }

  /**
   * Builds a fresh factory on each call, unlike the no-dependency handler factories, which share
   * one instance.
   */
  public static HomeDeepLinkInitializer_Factory create(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<RecordingDeepLinkHandler> recordingHandlerProvider,
      Provider<ChatDeepLinkHandler> chatHandlerProvider,
      Provider<ConnectorDeepLinkHandler> connectorHandlerProvider,
      Provider<NoteDeepLinkHandler> noteHandlerProvider) {
    return new HomeDeepLinkInitializer_Factory(deepLinkManagerProvider, recordingHandlerProvider, chatHandlerProvider, connectorHandlerProvider, noteHandlerProvider);
  }

  /**
   * Usable directly with ready-made dependencies, bypassing the providers. The five arguments go
   * to the constructor unchanged.
   */
  public static HomeDeepLinkInitializer newInstance(DeepLinkManager deepLinkManager,
      RecordingDeepLinkHandler recordingHandler, ChatDeepLinkHandler chatHandler,
      ConnectorDeepLinkHandler connectorHandler, NoteDeepLinkHandler noteHandler) {
    return new HomeDeepLinkInitializer(deepLinkManager, recordingHandler, chatHandler, connectorHandler, noteHandler);
  }
}
