package com.bytedance.apm.thread;

public interface TimeListener {
    /**
     * 时间事件
     *
     * @param time 时间
     */
    void onTimeEvent(long time);
}
