/*
 * Applies configuration pairs keyed by Integer. Key 1 carries an Object[] holding three lists, and
 * key 2 carries a Boolean.
 */
package org.chromium.support_lib_glue;

import java.util.List;
import java.util.function.BiConsumer;

public final class ConfigConsumer implements BiConsumer {

  public boolean featureEnabled;
  public List pendingOrigins;
  public List injectedScripts;
  public List ignoredUrls;

  /**
   * Other keys are ignored. A ClassCastException becomes InternalApiMismatchException naming the
   * key, but with key 1 the lists cast before the failure stay assigned.
   */
  public final void applyConfig(Object value, Integer key) {
    try {
      switch (key) {
        case 1:
          Object[] blocklistData = (Object[]) value;
          pendingOrigins = (List) blocklistData[0];
          injectedScripts = (List) blocklistData[1];
          ignoredUrls = (List) blocklistData[2];
          break;
        case 2:
          featureEnabled = (Boolean) value;
          break;
        default:
          return;
      }

    } catch (ClassCastException cce) {
      throw new SupportLibWebViewBuilderAdapter$InternalApiMismatchException(
        key + " was not configured correctly", cce);
    }
  }

  @Override
  public final void accept(Object key, Object value) {
    // A key that is not an Integer fails here, outside the wrapping in applyConfig.
    applyConfig(value, (Integer) key);
  }
}
