/*
 * Record of one running task: its name, the thread executing it and when it began. mReportTime is
 * not set here and starts at 0.
 */
package io.mirozo.app.thread;

import android.text.TextUtils;

public class TaskRecordInfo {

    public String mTaskName;
    public long mReportTime;

    public Thread mTaskExecThread;
    public long mTaskBeginExecTime;

    public TaskRecordInfo(String mTaskName, Thread mTaskExecThread, long mTaskBeginExecTime) {
        this.mTaskName = mTaskName;
        this.mTaskExecThread = mTaskExecThread;
        this.mTaskBeginExecTime = mTaskBeginExecTime;
    }

    /**
     * TextUtils.equals treats two null names as equal.
     */
    public boolean isSameTaskByName(String taskName) {
        return TextUtils.equals(mTaskName, taskName);
    }

}
