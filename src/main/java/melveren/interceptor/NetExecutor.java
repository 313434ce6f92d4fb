/*
 * Runs submitted tasks through the shared request queue by wrapping each one in a PriorityRequest,
 * taking priority and sequence from a PriorityCall, then either dispatching it at once or
 * enqueueing it.
 */
package melveren.interceptor;

import com.bytedance.frameworks.baselib.network.dispatcher.IRequest$Priority;
import com.bytedance.frameworks.baselib.network.dispatcher.PriorityRequest;
import com.bytedance.frameworks.baselib.network.dispatcher.RequestDispatcher;
import com.bytedance.frameworks.baselib.network.dispatcher.RequestQueue;
import com.bytedance.retrofit2.PriorityCall;

import java.util.concurrent.Executor;

public final class NetExecutor implements Executor {
    /**
     * Filled lazily from RequestQueue.getInstance() on the first execute; volatile so other
     * threads see the assigned queue.
     */
    public volatile static RequestQueue dispatcher;

    @Override
    public final void execute(Runnable command) {
        // A null command is ignored rather than rejected.
        if (command == null) {
            return;
        }
        // Plain runnables get NORMAL priority, sequence 0 and queued dispatch. For a PriorityCall,
        // 0 maps to LOW, 2 to HIGH, 3 to IMMEDIATE and -1 to LOWEST, while 1 and any other value
        // keep NORMAL.
        IRequest$Priority priority = IRequest$Priority.NORMAL;
        boolean directDispatch = false;
        int seq = 0;
        if (command instanceof PriorityCall) {
            PriorityCall call = (PriorityCall) command;
            int priority1 = call.getPriority();
            if (0 == priority1) {
                priority = IRequest$Priority.LOW;
            } else if (1 == priority1) {
            } else if (2 == priority1) {
                priority = IRequest$Priority.HIGH;
            } else if (3 == priority1) {
                priority = IRequest$Priority.IMMEDIATE;
            } else if (-1 == priority1) {
                priority = IRequest$Priority.LOWEST;
            }
            directDispatch = call.isDirectDispatch();
            seq = call.getSequence();
        }
        if (dispatcher == null) {
            dispatcher = RequestQueue.getInstance();
        }

        PriorityRequest runnable = new PriorityRequest("NetExecutor", priority, seq,
                command);
        // Direct dispatch goes to RequestDispatcher.instance while holding the queue's monitor;
        // otherwise the queue orders the request.
        if (directDispatch) {
            synchronized (dispatcher) {

                RequestDispatcher.instance.dispatch(runnable);
            }
        } else {
            dispatcher.enqueue(runnable);
        }
    }
}
