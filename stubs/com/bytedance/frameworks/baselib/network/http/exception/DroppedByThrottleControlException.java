// Stand-in for the network SDK's exception for a request that a drop rule (throttle control) stops.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class DroppedByThrottleControlException extends IOException {
    public DroppedByThrottleControlException() {
        super("dropped by throttle control");
    }
}
