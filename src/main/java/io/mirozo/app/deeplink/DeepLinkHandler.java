/*
 * Empty abstract type with no members; it cannot be instantiated directly.
 */
package io.mirozo.app.deeplink;

public abstract class DeepLinkHandler {
}
