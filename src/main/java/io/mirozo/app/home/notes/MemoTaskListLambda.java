/*
 * Bundles five handlers of MemoTaskListActivity into one Function0, each called with the stored
 * activity. The index selects the handler: 0 back, 1 add, 2 refresh, 3 clear completed, and any
 * other value retry.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class MemoTaskListLambda implements Function0 {
  public final int index;

  public final MemoTaskListActivity activity;

  public MemoTaskListLambda(MemoTaskListActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch(this.index) {
      case 0: {
        return MemoTaskListActivity$onCreate$1.onBackClick(this.activity);
      }
      case 1: {
        return MemoTaskListActivity$onCreate$1.onAddClick(this.activity);
      }
      case 2: {
        return MemoTaskListActivity$onCreate$1.onRefresh(this.activity);
      }
      case 3: {
        return MemoTaskListActivity$onCreate$1.onClearCompleted(this.activity);
      }
    }
    // Default branch, so an index outside 0 to 3 runs retry instead of failing.
    return MemoTaskListActivity$onCreate$1.onRetry(this.activity);
  }
}
