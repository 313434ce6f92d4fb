// Stand-in for the monitor SDK's collector of one watched state: b is its mode (2: active), c_2
// the last value handed on, and d(value) hands a new value on; the stand-in keeps them in sent.
package com.bytedance.monitor.collector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    public final List<Integer> sent = new CopyOnWriteArrayList<>();
    public volatile int b = -1;
    public volatile int c_2 = -1;

    public void d(int value) {
        sent.add(value);
    }
}
