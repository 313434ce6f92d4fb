/*
 * Dagger factory for ChatDeepLinkHandler. create() hands out one shared factory held in
 * InstanceHolder, while each get() builds a new handler with its no-argument constructor.
 */
package io.mirozo.app.home.deeplink;

import dagger.internal.Factory;

public final class ChatDeepLinkHandler_Factory implements Factory<ChatDeepLinkHandler> {
  @Override
  public ChatDeepLinkHandler get() {
    return newInstance();
  }

  public static ChatDeepLinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatDeepLinkHandler newInstance() {
    return new ChatDeepLinkHandler();
  }

  public static final class InstanceHolder {
    static final ChatDeepLinkHandler_Factory INSTANCE = new ChatDeepLinkHandler_Factory();

    private InstanceHolder() {}
  }
}
