// Stand-in for the web-socket channel SDK's starter of its service: b(intent) hands an intent to
// the service, a() is told when the channel stops.
package com.bytedance.common.wschannel.server;

import android.content.Intent;

public interface b {
    void b(Intent intent);

    void a();
}
