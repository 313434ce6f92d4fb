/*
 * Hilt entry point in the activity component. Its single method performs field injection on a
 * MemoTaskListActivity.
 */
package io.mirozo.app.home.notes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MemoTaskListActivity_GeneratedInjector {
  void injectMemoTaskListActivity(MemoTaskListActivity memoTaskListActivity);
}
