// Stand-in for TTNet's CDN cache verification settings: off until enabled; the url patterns whose
// requests carry a verify id, guarded by lock.
package com.bytedance.ttnet.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class CdnCacheVerifyManager {
    public static volatile boolean enabled;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final List<VerifyUriPattern> patterns = new ArrayList<>();

    private CdnCacheVerifyManager() {
    }
}
