/*
 * Holds one shared JsonBatch, created at class load with an empty JSONArray in items.
 */
package com.bytedance.apm6.consumer.slardar.send;

import org.json.JSONArray;

public abstract class JsonArrayHolder {

	public static final JsonBatch Holder;

	static {
		JsonBatch holder;
		holder = new JsonBatch();
		holder.items = new JSONArray();
		Holder = holder;
	}
}
