// Stand-in for the network SDK's HTTP DNS service. No outside DNS-over-HTTP host is asked: the
// messages sent to its handler (what 7: resolve ahead on the first resume) are counted.
package com.bytedance.frameworks.baselib.network.http.ok3.impl.httpdns;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public final class HttpDnsService {
    private static final HttpDnsService INSTANCE = new HttpDnsService();

    public static final AtomicInteger handled = new AtomicInteger();

    public static final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handled.incrementAndGet();
        }
    };

    private HttpDnsService() {
    }

    public static HttpDnsService getInstance() {
        return INSTANCE;
    }
}
