/*
 * Tracks event sizes over a sliding time window and reports a per-key breakdown once the window's
 * combined size goes over a threshold. addEvent records each event both in a time-ordered list and
 * in a map keyed by "type:name", trims events older than the window, then checks the total. When
 * the check fires, the map is handed to the callback and all state starts from empty.
 */
package com.bytedance.applog.monitor.exception;

import com.bytedance.applog.monitor.v3.StageEventType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class LargeSizeTracker {

    /**
     * Kept oldest first, so expiry only needs to look at the head.
     */
    private final LinkedList<Event> events;
    /**
     * One aggregate per "type:name" key, holding the count and summed size of that key's live
     * events.
     */
    private final Map<String, LargeSizeItem> eventCount;
    private final long periodMillis;
    private final long threshold;
    private final LargeSizeCallback callback;
    /**
     * Sum of the sizes of the events still in the window, kept in step with the map entries.
     */
    private long currentTotalSize;

    // 事件类
    public static class Event {
        StageEventType type;
        String name;
        long timestamp;
        long size;

        public Event(StageEventType type, String name, long timestamp, long size) {
            this.type = type;
            this.name = name;
            this.timestamp = timestamp;
            this.size = size;
        }
    }

    // 回调接口，定义当 size 超过阈值时触发
    public interface LargeSizeCallback {
        void onLargeSizeDetected(Map<String, LargeSizeItem> bean);
    }

    // 构造函数
    public LargeSizeTracker(long periodMillis, long threshold, LargeSizeCallback callback) {
        this.events = new LinkedList<>();
        this.eventCount = new HashMap<>();
        this.periodMillis = periodMillis;
        this.threshold = threshold;
        this.callback = callback;
        this.currentTotalSize = 0;
    }

    // 清理过期的事件
    private void removeExpiredEvents(long currentTime) {
        // The scan stops at the first event still inside the window, so timestamps must be added
        // in non-decreasing order. With periodMillis=1000 and currentTime=1500, an event at 0 is
        // dropped and one at 600 stays.
        while (!events.isEmpty() && events.getFirst().timestamp < currentTime - periodMillis) {
            Event removedEvent = events.removeFirst();
            String eventKey = removedEvent.type + ":" + removedEvent.name;
            if (eventCount.containsKey(eventKey)) {
                LargeSizeItem bean = eventCount.get(eventKey);
                if (bean != null) {
                    // A key whose last event expires is removed rather than left at zero.
                    if (bean.count > 1) {
                        bean.count--;
                        bean.totalSize -= removedEvent.size;
                    } else {
                        eventCount.remove(eventKey);
                    }
                    currentTotalSize -= removedEvent.size;
                }
            }
        }
    }

    // 重置统计状态并将统计结果回调出去
    private void triggerCallback() {
        // The copy is what the callback receives, so clearing the live map below does not empty
        // it.
        HashMap<String, LargeSizeItem> eventCountMap = new HashMap<>(eventCount);
                eventCount.clear();
        events.clear();
        currentTotalSize = 0;

        if (callback != null) {
            callback.onLargeSizeDetected(eventCountMap);
        }
    }

    // 添加事件
    public synchronized void addEvent(StageEventType type, String name, long timestamp, long size) {
        Event event = new Event(type, name, timestamp, size);
        events.add(event);

        String eventKey = type + ":" + name;
        if (!eventCount.containsKey(eventKey)) {
            eventCount.put(eventKey, new LargeSizeItem(name, 1, size));
        } else {
            LargeSizeItem bean = eventCount.get(eventKey);
            if (bean != null) {
                bean.count++;
                bean.totalSize += size;
            }
        }

        currentTotalSize += size;
        removeExpiredEvents(timestamp);
        // 检查总大小是否超过阈值
        if (currentTotalSize > threshold) {
            triggerCallback();
        }
    }

    // 返回当前的 size
    public long getCurrentTotalSize() {
        return currentTotalSize;
    }

    // 返回当前的事件数量
    public int getEventSize() {
        return events.size();
    }

    public static class LargeSizeItem {
        public String eventName;
        public int count;
        public long totalSize;
        public LargeSizeItem(String name, int count, long totalSize) {
            this.eventName = name;
            this.count = count;
            this.totalSize = totalSize;
        }

        @Override
        public String toString() {
            return "LargeSizeItem{" +
                    "eventName='" + eventName + '\'' +
                    ", count=" + count +
                    ", totalSize=" + totalSize +
                    '}';
        }
    }
}
