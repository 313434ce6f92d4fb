/*
 * Holds one EventStore per process, created on the first getInstance call; save appends to an
 * in-memory list under the store's lock.
 */
package eventstore;

import android.content.Context;

import app.apm.model.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide store of event records waiting for upload; records stay in memory.
 */
public final class EventStore {
    private static volatile EventStore instance;

    private final List<EventRecord> records = new ArrayList<>();

    private EventStore() {
    }

    public static EventStore getInstance(Context context) {
        // The outer check skips locking once the store exists; the inner one stops two threads
        // that both saw null from each creating a store.
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore();
                }
            }
        }
        return instance;
    }

    public synchronized void save(EventRecord record) {
        records.add(record);
    }
}
