/*
 * Holds the collaborators for scheduling transport events: an executor, the backends, an
 * EventStore, a d_2 and a SynchronizationGuard. All of them are set once in the constructor and
 * never reassigned.
 */
package transport2;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.d_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduling.EventStore;
import synchronization.SynchronizationGuard;

public final class Scheduler implements EventScheduler {
    /**
     * Logs under TransportRuntime's class name, so its messages share that logger rather than one
     * named after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final com.google.android.datatransport.runtime.backends.c backends;
    public final Executor executor;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;
    public final d_2 scheduler;

    public Scheduler(Executor executor, com.google.android.datatransport.runtime.backends.c backends, EventStore eventStore, d_2 scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
