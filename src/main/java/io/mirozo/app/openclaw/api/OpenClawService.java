/*
 * Contract to check whether OpenClaw is available and to open it from a Context.
 */
package io.mirozo.app.openclaw.api;

import android.content.Context;

public interface OpenClawService {
  public static final OpenClawService$Companion Companion = OpenClawService$Companion.$$INSTANCE;

  boolean isAvailable();

  void openOpenClaw(Context paramContext);
}
