// Stand-in for the push SDK's service manager (outside code): only the multi-process event sender that the
// callers use; its events go to this process's AppLog (the app's event log stand-in). Nothing is sent out.
package com.bytedance.android.service.manager;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

public final class PushServiceManager {
    private static final PushServiceManager INSTANCE = new PushServiceManager();

    private final PushExternalService pushExternalService = new PushExternalService();

    public static PushServiceManager get() {
        return INSTANCE;
    }

    public PushExternalService getPushExternalService() {
        return pushExternalService;
    }

    public static final class PushExternalService {
        private final MultiProcessEventSenderService eventSender = new MultiProcessEventSenderService();

        public MultiProcessEventSenderService getMultiProcessEventSenderService() {
            return eventSender;
        }
    }

    public static final class MultiProcessEventSenderService {
        public void onEventV3(String event, JSONObject params) {
            AppLog.onEventV3(event, params);
        }
    }
}
