// Stand-in for the network SDK's runnable of an enqueued call as the http executor sees it: its
// priority (-1 lowest .. 3 immediate), whether it skips the queue, and its order of submission.
package com.bytedance.retrofit2;

public interface PriorityCall extends Runnable {
    int getPriority();

    boolean isDirectDispatch();

    int getSequence();
}
