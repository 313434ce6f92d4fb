// Stand-in for the monitor SDK's lock monitor: lock waits handed to enqueue are kept until
// dumpLockInfo takes them; packJsonData turns one into the JSON a block_monitor report carries.
package com.bytedance.monitor.collector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class LockMonitorManager {
    private static final ConcurrentLinkedQueue<LockInfo> collected = new ConcurrentLinkedQueue<>();

    private LockMonitorManager() {
    }

    public static void enqueue(LockInfo info) {
        if (info != null) {
            collected.add(info);
        }
    }

    public static List<LockInfo> dumpLockInfo() {
        List<LockInfo> list = new ArrayList<>();
        LockInfo info;
        while ((info = collected.poll()) != null) {
            list.add(info);
        }
        return list;
    }

    /** The record's fields plus every key of extra; null for a null record. */
    public static JSONObject packJsonData(LockInfo info, JSONObject extra) throws JSONException {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("type", info.type).put("thread_name", info.threadName).put("wait_time", info.waitMs).put("stack", info.stack);
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                json.put(key, extra.get(key));
            }
        }
        return json;
    }
}
