/*
 * Hilt activity-component entry point whose only method injects a TagNotesActivity.
 */
package io.mirozo.app.home.notes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TagNotesActivity_GeneratedInjector {
  void injectTagNotesActivity(TagNotesActivity tagNotesActivity);
}
