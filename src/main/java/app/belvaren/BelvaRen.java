/*
 * Records message dispatch activity into a shared MessageMonitor and, on demand, dumps it as JSON
 * files into a directory. start() installs one MessageTimingRecorder as both the store's tracker
 * and its saved recorder, then registers this object as a message observer; a and b forward each
 * dispatched message to the store, with a passing null. dumpState swaps the tracker for a fresh
 * BlockRecord under the store lock and writes the block, history, block_stack and pending files
 * outside the lock. Afterwards it puts the recorder back only if the tracker has become a
 * PendingMessageCollector.
 */
package app.belvaren;

import android.os.Message;
import android.os.SystemClock;

import com.bytedance.monitor.collector.w;

import java.io.File;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import buffers.RingBuffer;

/**
 * 管理两种指标
 *
 * history_message - 最近 50 个历史 msg
 * pending_messages - 最多 200 个 pending msg
 *
 */
public final class BelvaRen implements com.bytedance.apm.block.f {

    public static final BelvaRen instance = new BelvaRen();
    public final MessageMonitor store = new MessageMonitor();
    public boolean started;

    public BelvaRen() {
        new w(store, 21);
    }

    @Override
    public final void a(String status) {
        store.dispatchMessage(null);
    }

    @Override
    public final void b(String status, Message msg) {
        store.dispatchMessage(msg);
    }

    /**
     * Samples both clocks once, so every file written in this call shares the same dump moment.
     * The call returns with nothing written if a tracker exists but no message has been timed yet,
     * or if that tracker is not a MessageTimingRecorder. A null tracker skips the block and
     * history files but still writes the later ones.
     */
    public final void dumpState(File dir) {
        long nowWallTime = System.currentTimeMillis();
        long nowUpTime = SystemClock.uptimeMillis();

        long lastWallTime = 0;
        long lastCpuTime = 0;
        boolean block = false;
        BlockRecord blockInfo = null;
        MessageTimingRecorder timing = null;

        // The recorder is detached and replaced by a new BlockRecord here. Messages dispatched
        // during the dump therefore go to the block record, while the old recorder's buffer is
        // read below without holding the lock.
        synchronized (store) {
            if (store.tracker != null) {
                if (store.lastWallTime == 0) {
                    return;
                }

                if (store.tracker instanceof MessageTimingRecorder) {
                    timing = (MessageTimingRecorder) store.tracker;
                } else {
                    // ignore
                    return;
                }

                block = store.hasMessage;
                blockInfo = new BlockRecord();
                lastWallTime = store.lastWallTime;
                lastCpuTime = store.lastThreadTime;
                store.tracker = blockInfo;
            }
        }

        // The duration is the time since the last timed message. For example, a dump at 10500 ms
        // after a message at 10000 ms passes 500.
        if (blockInfo != null) {
            // block 期间 msg, 写入file
            BlockRecord.writeToFile(blockInfo, dir, nowWallTime - lastWallTime, block);
        }

        if (timing != null) {
            // The open aggregate is flushed first, so the history ends with the latest messages.
            timing.aggregator.commit(true);
            JSONArray history = new JSONArray();
            RingBuffer buffer = timing.ringBuffer;
            LongestGroupInfo[] records = (LongestGroupInfo[]) buffer.items;
            int last = buffer.index;
            LongestGroupInfo record;
            // buffer.index is the slot last written, and -1 when nothing was written, which leaves
            // history empty. Once all 50 slots are used, the oldest entry sits at index+1. If
            // index+1 is 50, or that slot's wallTime is still 0 because it was never filled,
            // reading starts at slot 0.
            if (last == -1) {
                record = null;
            } else {
                // 从最旧的一条开始读，环形缓冲区大小为 50
                int next = last + 1;
                buffer.cursor = next;
                if (next == 50 || records[next].wallTime == 0L) {
                    buffer.cursor = 0;
                }
                record = records[buffer.cursor];
            }
            while (record != null) {
                JSONObject jo = new JSONObject();
                try {
                    record.toJson(jo);
                    history.put(jo);
                } catch (JSONException ignored) {
                }
                // The walk stops right after slot index is emitted, and otherwise wraps from 49 to
                // 0. Example: index 4 in a wrapped buffer reads 5..49 and then 0..4, giving 50
                // records oldest first. Index 4 in an unwrapped buffer reads only 0..4.
                int next = buffer.cursor + 1;
                buffer.cursor = next;
                if (next == buffer.index + 1) {
                    record = null;
                    continue;
                }
                if (next == 50) {
                    buffer.cursor = 0;
                }
                record = ((LongestGroupInfo[]) buffer.items)[buffer.cursor];
            }
            JSONObject all = new JSONObject();
            try {
                all.put("history_message", history);
                JSONObject details = new JSONObject();
                details.put("dump_wall_time", nowWallTime);
                details.put("dump_up_time", nowUpTime);
                details.put("last_wall_time", lastWallTime);
                details.put("last_cpu_time", lastCpuTime);
                all.put("history_details", details);
            } catch (JSONException ignored) {
            }
            com.bytedance.crash.util.b.h(all, new File(dir, "history.json"));
        }

        // block_stack.json is written only when store.history has at least one element, and the
        // whole array goes under the block_stack key.
        if (store.history.length() != 0) {
            // 历史 block 记录， 写入file
            JSONObject all = new JSONObject();
            com.bytedance.crash.util.e.F(all, "block_stack", store.history);
            com.bytedance.crash.util.b.h(all, new File(dir, "block_stack.json"));
        }

        PendingMessageCollector collector = new PendingMessageCollector();
        PendingMessageCollector.collectPendingMessages(collector, nowUpTime);

        // If the tracker is by now a PendingMessageCollector, its pendingList is taken for output
        // and the saved recorder is reinstated. If it is still a BlockRecord, this call's
        // blockInfo, when one was made, is flagged completed. Any other tracker is left as it is.
        synchronized (store) {
            if (store.tracker instanceof PendingMessageCollector) {
                collector.pendingList = ((PendingMessageCollector) store.tracker).pendingList;
                // 恢复
                store.tracker = store.recorder;
            } else if (store.tracker instanceof BlockRecord) {
                if (blockInfo != null) {
                    blockInfo.completed = true;
                }
            }
        }

        // 写入pending msg
        LinkedList<PendingRecord> sub = collector.historyList;

        // Merges the pending list with the collector's historyList into at most 200 entries,
        // numbered by id in output order. After each pending entry, only the next unmatched
        // history entry is checked; it is skipped if target, callback, what and when all match.
        // Leftover history entries follow once the pending list runs out. Example: pending [A,B]
        // and history [A,C] give A as id 0, B as id 1 and C as id 2.
        JSONArray pending = new JSONArray();
        int i = 0;
        int max = 200;

        int slardarIndex = 0;
        int subIndex = 0;
        while (i < max) {
            if (slardarIndex < collector.pendingList.size()) {
                TimedMessageInfo messageInfo = (TimedMessageInfo) collector.pendingList.get(slardarIndex++);
                JSONObject jo = new JSONObject();
                try {
                    messageInfo.toJson(jo);
                    jo.put("id", i++);
                    pending.put(jo);
                } catch (JSONException ignored) {
                }
                if (subIndex < sub.size()) {
                    PendingRecord original = sub.get(subIndex);
                    if (messageInfo.target == original.target
                            && messageInfo.callback == original.callback
                            && messageInfo.what == original.what
                            && messageInfo.when == original.when) {
                        subIndex++;
                    }
                }
            } else if (subIndex < sub.size()) {
                PendingRecord pendingInfo = sub.get(subIndex++);
                JSONObject jo = new JSONObject();
                try {
                    pendingInfo.toJson(jo);
                    jo.put("id", i++);
                    pending.put(jo);
                } catch (JSONException ignored) {
                }
            } else {
                break;
            }
        }
        JSONObject all = new JSONObject();
        try {
            all.put("pending_messages", pending);
        } catch (JSONException ignored) {
        }
        com.bytedance.crash.util.b.h(all, new File(dir, "pending.json"));
    }


    /**
     * The method is synchronized and guarded by started, so repeated calls set things up once. The
     * observer is added only if h_2.g is non-null after h_2.a() has run.
     */
    public final synchronized void start() {
        if (started) return;
        started = true;
        store.tracker = store.recorder = new MessageTimingRecorder();
        store.history = new JSONArray();
        com.bytedance.apm.block.h_2.a();
        com.bytedance.apm.block.g_2 handler = com.bytedance.apm.block.h_2.g;
        if (handler != null) {
            handler.addMessageObserver(this);
        }
    }

    /**
     * 反序列化 file 中写入 target 中
     */
    public static void mergeJsonFile(JSONObject target, File file) {
        // A null read result or any read or parse failure leaves target unchanged.
        try {
            String text = com.bytedance.crash.util.e.H(file);
            if (text != null) {
                JSONObject jo = new JSONObject(text);
                com.bytedance.crash.util.e.f(target, jo);
            }
        } catch (Exception ignored) {
        }
    }
}
