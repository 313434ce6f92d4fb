/*
 * Holds one lazily created, process-wide record of notification state: an initialized flag, first
 * and last timestamps, a weakly referenced listener and callback, and a retry count.
 */
package com.bytedance.notification.helper;

import java.lang.ref.WeakReference;

public final class NotificationStateCache {
	public boolean initialized;
	public long firstTimeMillis;
	public long lastTimeMillis;
	public WeakReference listenerRef;
	public WeakReference callbackRef;
	public int retryCount;

	public static volatile NotificationStateCache instance;

	public static NotificationStateCache getInstance() {
		// Double-checked locking: the lock is taken only while no instance exists, and the
		// volatile field lets other threads see the finished object.
		if(instance == null) {
			synchronized(NotificationStateCache.class) {
				if(instance == null) {
					NotificationStateCache cache = new NotificationStateCache();
					cache.initialized = false;
					instance = cache;
				}
			}
		}

		return instance;
	}
}
