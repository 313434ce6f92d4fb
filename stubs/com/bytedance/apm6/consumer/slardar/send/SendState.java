// Stand-in for the APM upload sender's state (SendStateHolder keeps one): the records by key, the time of the last
// send, whether one is running and what waits. Nothing is sent from this machine.
package com.bytedance.apm6.consumer.slardar.send;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class SendState {
    public ConcurrentHashMap records;
    public long lastTime;
    public boolean active;
    public ArrayList pending;
}
