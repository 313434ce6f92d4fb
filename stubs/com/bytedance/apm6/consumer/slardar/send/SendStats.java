// Stand-in for the APM upload sender's counters (SendCounters keeps one): items pending, being sent and to retry,
// and the counts and times kept about them. Nothing is sent from this machine.
package com.bytedance.apm6.consumer.slardar.send;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class SendStats {
    public int count;
    public boolean enabled;
    public ArrayList pendingItems;
    public ArrayList sendingItems;
    public ArrayList retryItems;
    public AtomicLong counter;
    public AtomicLong lastTime;
}
