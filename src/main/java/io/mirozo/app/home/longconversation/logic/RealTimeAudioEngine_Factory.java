/*
 * Dagger factory for RealTimeAudioEngine: get() takes a fresh Context from its provider on each
 * call and builds a new engine from it, while the static newInstance builds one from a Context the
 * caller already holds.
 */
package io.mirozo.app.home.longconversation.logic;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealTimeAudioEngine_Factory implements Factory<RealTimeAudioEngine> {
  private final Provider<Context> contextProvider;

  public RealTimeAudioEngine_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealTimeAudioEngine get() {
    return newInstance(contextProvider.get());
  }

  public static RealTimeAudioEngine_Factory create(Provider<Context> contextProvider) {
    return new RealTimeAudioEngine_Factory(contextProvider);
  }

  public static RealTimeAudioEngine newInstance(Context context) {
    return new RealTimeAudioEngine(context);
  }
}
