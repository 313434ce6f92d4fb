/*
 * Hilt entry point installed in the activity component. Its single method injects dependencies
 * into a LinkSaveLoadingActivity.
 */
package io.mirozo.app.home.notes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LinkSaveLoadingActivity_GeneratedInjector {
  void injectLinkSaveLoadingActivity(LinkSaveLoadingActivity linkSaveLoadingActivity);
}
