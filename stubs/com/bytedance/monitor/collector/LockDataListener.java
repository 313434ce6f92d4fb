// Stand-in for the monitor SDK's listener that is handed the lock waits collected so far.
package com.bytedance.monitor.collector;

import java.util.List;

public interface LockDataListener {
    void onData(List<LockInfo> list);
}
