/*
 * Holds one shared SendStats built at class load: enabled true, count 0, three empty lists, and
 * two AtomicLongs that both start at 0.
 */
package com.bytedance.apm6.consumer.slardar.send;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SendCounters {

	public final static SendStats counters;

	static {
		SendStats stats;
		stats = new SendStats();
		stats.count = 0;
		stats.enabled = true;
		stats.pendingItems = new ArrayList<>();
		stats.sendingItems = new ArrayList<>();
		stats.retryItems = new ArrayList<>();
		stats.counter = new AtomicLong(0);
		stats.lastTime = new AtomicLong();
		counters = stats;
	}

}
