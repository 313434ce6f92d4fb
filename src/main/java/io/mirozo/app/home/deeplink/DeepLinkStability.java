/*
 * Abstract holder of a single public constant, $stable, whose value is 0.
 */
package io.mirozo.app.home.deeplink;

public abstract class DeepLinkStability {
  public static final int $stable = 0;
}
