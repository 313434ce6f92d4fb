/*
 * Declares three onEvent overloads that take an event name alone, or with parameters as a Map or a
 * JSONObject.
 */
package io.mirozo.app.applogapi;

import java.util.Map;

import org.json.JSONObject;

public interface AppLogEventSink {
    public static final MiroZoAppLog$Companion Companion = MiroZoAppLog$Companion.$$INSTANCE;

    void onEvent(String eventName);

    void onEvent(String eventName, Map params);

    void onEvent(String eventName, JSONObject params);
}
