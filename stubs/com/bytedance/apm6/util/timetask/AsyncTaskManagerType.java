// Stand-in for the APM6 SDK's kinds of timed-task manager (each kind runs its timed tasks on its own
// worker); only the kinds the app's files name.
package com.bytedance.apm6.util.timetask;

public enum AsyncTaskManagerType {
    LIGHT_WEIGHT, CPU
}
