// Stand-in for the network SDK's queued request: a runnable with a name, a priority and a sequence
// number; higher priority runs first, then the lower sequence number.
package com.bytedance.frameworks.baselib.network.dispatcher;

public final class PriorityRequest implements Runnable, Comparable<PriorityRequest> {
    public final String name;
    public final IRequest$Priority priority;
    public final int sequence;
    public final Runnable runnable;

    public PriorityRequest(String name, IRequest$Priority priority, int sequence, Runnable runnable) {
        this.name = name;
        this.priority = priority;
        this.sequence = sequence;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public int compareTo(PriorityRequest other) {
        int byPriority = other.priority.compareTo(priority);
        return byPriority != 0 ? byPriority : Integer.compare(sequence, other.sequence);
    }
}
