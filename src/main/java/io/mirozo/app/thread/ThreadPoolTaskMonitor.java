/*
 * Contract for pools that track running tasks by name and hash code and give the pool name.
 */
package io.mirozo.app.thread;

import java.util.List;

/**
 * desc: 线程池 Task 运行 记录。
 */
public interface ThreadPoolTaskMonitor {

    List getRunningTaskList();

    String getThreadPoolName();

    void addTaskRecord(String taskName, int hashCode);

    void removeTaskRecord(String taskName, int hashCode);
}
