/*
 * Dagger factory for ConnectorDeepLinkHandler. create() hands out one shared factory held in
 * InstanceHolder, while each get() builds a new handler with its no-argument constructor.
 */
package io.mirozo.app.home.deeplink;

import dagger.internal.Factory;

public final class ConnectorDeepLinkHandler_Factory implements Factory<ConnectorDeepLinkHandler> {
  @Override
  public ConnectorDeepLinkHandler get() {
    return newInstance();
  }

  public static ConnectorDeepLinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectorDeepLinkHandler newInstance() {
    return new ConnectorDeepLinkHandler();
  }

  public static final class InstanceHolder {
    static final ConnectorDeepLinkHandler_Factory INSTANCE = new ConnectorDeepLinkHandler_Factory();

    private InstanceHolder() {}
  }
}
