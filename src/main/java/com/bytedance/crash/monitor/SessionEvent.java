/*
 * Session event record that passes session id, app version and timestamp to BaseCrashRecord.
 */
package com.bytedance.crash.monitor;

public final class SessionEvent extends BaseCrashRecord {

    public SessionEvent(String sessionId, String appVersion, long timestamp) {
        super(sessionId, appVersion, timestamp);
    }

}
