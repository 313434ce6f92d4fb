/*
 * Four named states; SleepDetectorExecutors reads NONE while setting up its shared executor.
 */
package com.bytedance.apm.launch.evil;

enum LaunchSleepDetector$State {
    NONE, SLEEP, NOT_SLEEP, DISK_SLEEP
}
