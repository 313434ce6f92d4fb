/*
 * Queued monitor messages are routed here once they are dispatched. Sampled messages go, as a JSON
 * copy, to the trace reporter or the log result dispatcher depending on their type. A message that
 * is sampled or needs dispatch is also handed to registered callbacks on a lazily created
 * executor. Such messages are also recorded in a bounded ui_action history when their type is
 * "ui_action". A single shared instance comes from getInstance.
 */
package app.monitor.events;

import android.app.Application;
import android.text.TextUtils;

import app.cache.MemoryCacheHolder;
import app.event.LogEvent;
import app.executor.ExecutorProvider;
import apm.AppHolder;
import app.monitor.ConfigHolder;
import app.network.CallbackConfig;
import app.queue.MessageQueue2;
import app.queue.QueuedMessage;
import app.report.EventReporter;
import app.result.ResultDispatcher;
import app.settings.MonitorSettings;
import app.trace.TraceBatch;
import app.wschannel.util.LibrarianHelper;

import com.android.billingclient.api.c0_2;
import com.bytedance.apm.thread.AsyncEventManager;
import com.bytedance.monitor.collector.w;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorEventDispatcher extends MessageQueue2 {
    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    public static volatile MonitorEventDispatcher instance;

    public LibrarianHelper librarian;

    /**
     * The second null check inside the class lock stops two racing threads from each creating an
     * instance.
     */
    public static MonitorEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (MonitorEventDispatcher.class) {
                if (instance == null) {
                    instance = new MonitorEventDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public final void dispatchEvent(QueuedMessage message) {
        JSONObject json = message.toJson();
        // The message is converted to JSON once, and that same object is used for sampling,
        // callbacks and ui_action history.
        boolean sampled = message.isSampled(json);
        Application app = AppHolder.application;
        // A message that is not sampled but still needs dispatch skips reporting and goes only to
        // callbacks and history.
        if (sampled || message.needsDispatch()) {
            String type = message.getType();
            String subType = message.getSubType();
            if (sampled) {
                // Reporting works on a copy, so later steps still see the original JSON; when the
                // copy is null, the trace branch passes a null array.
                JSONObject eventData = com.bytedance.apm.launch.evil.LaunchUtils.copyJson(json);
                if (TextUtils.equals(type, "tracing")) {
                    // A batch already carries its items under "wrapper_array_data"; a single trace
                    // is wrapped into a one-element array so both reach reportTrace as a
                    // TraceBatch.
                    if ("batch_tracing".equals(subType)) {
                        JSONArray array = eventData != null ? eventData.optJSONArray("wrapper_array_data") : null;
                        TraceBatch batch = new TraceBatch();
                        batch.items = array;
                        EventReporter.reportTrace(batch);
                    } else {
                        TraceBatch batch2 = new TraceBatch();
                        JSONArray array2 = new JSONArray();
                        array2.put(eventData);
                        batch2.items = array2;
                        EventReporter.reportTrace(batch2);
                    }
                } else if (TextUtils.equals(type, "common_log")) {
                    LogEvent event = new LogEvent(subType, eventData);
                    MemoryCacheHolder memoryCacheHolder = EventReporter.memoryCache;
                    ResultDispatcher.dispatch(event);
                } else {
                    LogEvent event2 = new LogEvent(type, eventData);
                    MemoryCacheHolder memoryCacheHolder2 = EventReporter.memoryCache;
                    ResultDispatcher.dispatch(event2);
                }
            }
            CallbackConfig config = CallbackConfig.getInstance();
            // Callback work is submitted only when at least one callback is registered.
            if (((CopyOnWriteArraySet) config.value).size() != 0) {
                AsyncEventManager eventManager = com.bytedance.apm.thread.EventManagerHolder.eventManager;
                w task = new w(config, type, subType, json);
                // lazily create the executor, preferring the configured provider
                if (eventManager.executor == null) {
                    synchronized (eventManager) {
                        if (eventManager.executor == null) {
                            ExecutorProvider provider = eventManager.executorProvider;
                            if (provider != null) {
                                eventManager.executor = provider.createExecutor();
                            } else {
                                // Without a provider, a single-thread pool is used, so callback
                                // tasks run one at a time in submission order.
                                eventManager.executor = Executors.newFixedThreadPool(1, new com.bytedance.apm.launch.evil.LaunchThreadFactory(1));
                            }
                        }
                    }
                }
                eventManager.executor.submit(task);
            }
            if (TextUtils.equals(type, "ui_action")) {
                c0_2 history = (c0_2) ConfigHolder.getInstance().store;
                LinkedList linkedList = (LinkedList) history.d;
                // The oldest entry is dropped only when the list is already longer than history.c,
                // so the list levels off at history.c + 1 entries; for example, with c=2 and 3
                // entries, one is removed and one added, leaving 3.
                if (linkedList.size() > history.c) {
                    linkedList.removeFirst();
                }
                linkedList.addLast(json);
            }
            if (this.librarian != null) {
                String subType2 = message.getSubType();
                if (MonitorSettings.current.enabled) {
                    "image_monitor_v2".equals(subType2);
                }
            }
        }
    }
}
