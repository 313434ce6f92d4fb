/*
 * Holds one shared SendSettings built at class load with an empty insertion-ordered map, a 30,000
 * ms (30 s) interval, lastTime 0 and step 1.
 */
package com.bytedance.apm6.consumer.slardar.send;

import java.util.LinkedHashMap;

public abstract class SendSettingsHolder {

	public static final SendSettings settings;

	static {
		SendSettings sendSettings;
		sendSettings = new SendSettings();
		//noinspection Convert2Diamond
		sendSettings.entries = new LinkedHashMap();
		sendSettings.intervalMs = 30 * 1000;
		sendSettings.lastTime = 0;
		sendSettings.step = 1;
		settings = sendSettings;
	}

}
