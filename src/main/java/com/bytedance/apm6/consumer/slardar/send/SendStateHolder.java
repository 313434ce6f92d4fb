/*
 * Holds one shared SendState built at class load: an empty concurrent records map, an empty
 * pending list, lastTime 0 and active false.
 */
package com.bytedance.apm6.consumer.slardar.send;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SendStateHolder {

	public final static SendState state;

	static {
		SendState sendState;
		sendState = new SendState();
		sendState.records = new ConcurrentHashMap<>();
		sendState.lastTime = 0;
		sendState.active = false;
		sendState.pending = new ArrayList<>();
		state = sendState;
	}

}
