/*
 * Contract Hilt_ShareReceiverActivity.inject casts its component to, for injecting
 * ShareReceiverActivity.
 */
package io.mirozo.app.home.share.receiver;

public interface ShareReceiverActivity_GeneratedInjector {
  void injectShareReceiverActivity(ShareReceiverActivity shareReceiverActivity);
}
