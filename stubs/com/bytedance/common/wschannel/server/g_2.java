// Stand-in for the web-socket channel SDK's hook for the extra parameters a connection carries:
// a(map) is handed the current ones, c() gives the ones to add.
package com.bytedance.common.wschannel.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface g_2 {
    void a(ConcurrentHashMap<?, ?> map);

    Map<?, ?> c();
}
