/*
 * Dagger factory for NoteDeepLinkHandler. create() hands out one shared factory held in
 * InstanceHolder, while each get() builds a new handler with its no-argument constructor.
 */
package io.mirozo.app.home.deeplink;

import dagger.internal.Factory;

public final class NoteDeepLinkHandler_Factory implements Factory<NoteDeepLinkHandler> {
  @Override
  public NoteDeepLinkHandler get() {
    return newInstance();
  }

  public static NoteDeepLinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoteDeepLinkHandler newInstance() {
    return new NoteDeepLinkHandler();
  }

  public static final class InstanceHolder {
    static final NoteDeepLinkHandler_Factory INSTANCE = new NoteDeepLinkHandler_Factory();

    private InstanceHolder() {}
  }
}
