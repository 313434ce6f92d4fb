/*
 * Mutable pair of a count and a lastTime value, both set at construction.
 */
package com.bytedance.apm6.consumer.slardar.send;

public final class SendRecord {

	public int count;

	public long lastTime;

	public SendRecord(int count, long lastTime) {
		this.count = count;
		this.lastTime = lastTime;
	}
}
