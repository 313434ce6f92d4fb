/*
 * Abstract class whose only member is the constant $stable, set to 0.
 */
package io.mirozo.app.home.share.receiver;

public abstract class ShareReceiverScreenStable {
    public static final int $stable = 0;
}
