/*
 * Decides, for one of four paged lists, whether the reader has scrolled close enough to the end to
 * fetch another page. It takes the first visible item from the lazy list's layout and pairs it
 * with the list's data state, which reports whether a load is running and whether more pages
 * exist.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.assistant.data.ActivityDataState;
import io.mirozo.app.assistant.data.FilesDataState;
import io.mirozo.app.assistant.data.ScheduleDataState;
import io.mirozo.app.assistant.data.SkillsDataState;

public final class LoadMoreChecker implements Function0 {
    public final LazyListState listState;
    public final State state;
    /**
     * 0 reads ActivityDataState, 1 FilesDataState, 2 ScheduleDataState, and any other value
     * SkillsDataState. The state must hold the matching type or the cast fails.
     */
    public final int index;

    public LoadMoreChecker(LazyListState listState, State state, int index) {
        this.index = index;
        this.listState = listState;
        this.state = state;
    }

    // Tells whether the next page should be requested for the list chosen by index.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                LazyListItemInfo activityItemInfo = (LazyListItemInfo) kotlin.collections.u_2.f0(this.listState.getLayoutInfo().getVisibleItemsInfo());
                // If no visible item is found, index 0 is used. That keeps the check false for any
                // list longer than three items.
                int activityIndex = activityItemInfo != null ? activityItemInfo.getIndex() : 0;
                int activityTotalCount = this.listState.getLayoutInfo().getTotalItemsCount();
                // Returns true only when no load is running, more pages exist, the total exceeds
                // three, and the first visible index is at least the total minus three. With 20
                // items, a first visible index of 17 gives true and 16 gives false. Lists of three
                // or fewer items never trigger.
                if (((ActivityDataState) this.state.getValue()).isLoadingMore() || !((ActivityDataState) this.state.getValue()).getHasMore() || activityTotalCount <= 3 || activityIndex < activityTotalCount - 3) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 1:
                LazyListItemInfo fileItemInfo = (LazyListItemInfo) kotlin.collections.u_2.f0(this.listState.getLayoutInfo().getVisibleItemsInfo());
                int fileIndex = fileItemInfo != null ? fileItemInfo.getIndex() : 0;
                int fileTotalCount = this.listState.getLayoutInfo().getTotalItemsCount();
                if (((FilesDataState) this.state.getValue()).isLoadingMore() || !((FilesDataState) this.state.getValue()).getHasMore() || fileTotalCount <= 3 || fileIndex < fileTotalCount - 3) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 2:
                LazyListItemInfo scheduleItemInfo = (LazyListItemInfo) kotlin.collections.u_2.f0(this.listState.getLayoutInfo().getVisibleItemsInfo());
                int scheduleIndex = scheduleItemInfo != null ? scheduleItemInfo.getIndex() : 0;
                // The schedule and skills branches compare against the size of the loaded data
                // list, not the layout's total item count. So the threshold follows the loaded
                // schedules or skills rather than the number of items the list lays out.
                int scheduleCount = ((ScheduleDataState) this.state.getValue()).getSchedules().size();
                if (((ScheduleDataState) this.state.getValue()).isLoadingMore() || !((ScheduleDataState) this.state.getValue()).getHasMore() || scheduleCount <= 3 || scheduleIndex < scheduleCount - 3) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                LazyListItemInfo skillItemInfo = (LazyListItemInfo) kotlin.collections.u_2.f0(this.listState.getLayoutInfo().getVisibleItemsInfo());
                int skillIndex = skillItemInfo != null ? skillItemInfo.getIndex() : 0;
                int skillCount = ((SkillsDataState) this.state.getValue()).getSkills().size();
                if (((SkillsDataState) this.state.getValue()).isLoadingMore() || !((SkillsDataState) this.state.getValue()).getHasMore() || skillCount <= 3 || skillIndex < skillCount - 3) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
