package com.bytedance.wellenex_aab.utils;

/**
 * The app's log sink for the SDK, set through TTWebSdk.setAppLog. LogManager sends each message
 * with its tag at the level it was logged at.
 */
public interface IAppLog {
    void onLogDebug(String tag, String message);

    void onLogError(String tag, String message);

    void onLogInfo(String tag, String message);
}
