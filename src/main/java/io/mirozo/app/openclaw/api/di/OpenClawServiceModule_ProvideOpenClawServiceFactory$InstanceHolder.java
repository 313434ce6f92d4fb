/*
 * Keeps a single OpenClawServiceModule_ProvideOpenClawServiceFactory, created by the JVM when this
 * holder class is first initialized.
 */
package io.mirozo.app.openclaw.api.di;

final class OpenClawServiceModule_ProvideOpenClawServiceFactory$InstanceHolder {
  static final OpenClawServiceModule_ProvideOpenClawServiceFactory INSTANCE =
      new OpenClawServiceModule_ProvideOpenClawServiceFactory();

  private OpenClawServiceModule_ProvideOpenClawServiceFactory$InstanceHolder() {}
}
