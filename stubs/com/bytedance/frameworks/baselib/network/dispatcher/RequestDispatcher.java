// Stand-in for TTNet's request dispatcher; the memory widget only hands it on to its heap checker.
// Requests dispatched to it directly skip the queue and start at once on their own thread.
package com.bytedance.frameworks.baselib.network.dispatcher;

public final class RequestDispatcher {
    public static final RequestDispatcher instance = new RequestDispatcher();

    public void dispatch(PriorityRequest request) {
        Thread thread = new Thread(request, request.name);
        thread.setDaemon(true);
        thread.start();
    }
}
