/*
 * Acts as the click action for a row in either the files list or the plan list, chosen by index.
 * It forwards the row's tag, item and position, plus a context object, to the matching click
 * handler and returns that handler's result.
 */
package io.mirozo.app.assistant.ui.profile;

import android.os.Parcelable;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.assistant.data.ProfileFile;
import io.mirozo.app.assistant.data.Schedule;
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager;

public final class ItemClickAction implements Function0 {
    public final int index;
    public final String tag;
    public final Parcelable item;
    public final int position;
    /**
     * Holds a State of selected files when index is 0 and a ScheduleEditorManager otherwise. The
     * item must match too, a ProfileFile or a Schedule, or the casts in invoke throw.
     */
    public final Object target;

    public ItemClickAction(String tag, Parcelable item, int position, Object target, int index) {
        this.index = index;
        this.tag = tag;
        this.item = item;
        this.position = position;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only 0 means files; any other index, not just 1, is treated as a schedule.
        switch (this.index) {
            case 0:
                ProfileFile profileFile = (ProfileFile) this.item;
                State selectedFiles = (State) this.target;
                return FilesScreenKt$FilesScreen$6$1$1$2$1.onFileClick(this.tag, profileFile, this.position, selectedFiles);
            default:
                Schedule schedule = (Schedule) this.item;
                ScheduleEditorManager scheduleEditorManager = (ScheduleEditorManager) this.target;
                return PlanScreenKt$PlanScreen$5$1$1$2$1.onScheduleClick(this.tag, schedule, this.position, scheduleEditorManager);
        }
    }
}
