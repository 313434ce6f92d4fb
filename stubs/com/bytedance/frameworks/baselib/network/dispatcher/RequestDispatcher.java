// Stand-in for TTNet's request dispatcher; the memory widget only hands it on to its heap checker.
package com.bytedance.frameworks.baselib.network.dispatcher;

public final class RequestDispatcher {
}
