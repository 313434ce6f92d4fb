/*
 * Mutable holder for a byte array with its timestamp and length.
 */
package com.bytedance.apm6.consumer.slardar.send;

public final class SendPacket {
	public byte[] data;
	public long timestamp;
	public int length;
}
