/*
 * Gates local push requests on a high-CTR check read from the client intelligence service.
 * allowRequestLocalPush lets the request through when the feature is off or the client is already
 * high CTR; otherwise it refuses and schedules a delayed recheck on the handler. handleMessage
 * runs each recheck, calling requestLocalPush once the client turns high CTR or the retry count
 * passes maxTryPullTimes, and rescheduling itself in between. The settings, service and handler
 * fields must be set before either method runs, and tryCheckClientStatusTimes is the counter both
 * methods share.
 */
package com.ss.android.pull.support.impl;

import android.os.Handler;
import android.os.Message;
import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.android.service.manager.push.client.intelligence.IClientIntelligenceService;
import com.ss.android.push.WeakHandler;
import com.bytedance.push.settings.client.intelligence.LocalPushClientIntelligenceSettingsModel;
import com.ss.android.pull.support.service.IClientIntelligenceLocalPushService;

import pullsupport.PullSupport;

public final class ClientIntelligenceLocalPushServiceImpl implements IClientIntelligenceLocalPushService, Handler.Callback {

    public LocalPushClientIntelligenceSettingsModel clientIntelligenceSettings;

    public IClientIntelligenceService clientIntelligenceService;

    public WeakHandler handler;

    /**
     * Counts checks in the current retry cycle; zero means no cycle is pending, and it is reset to
     * zero after each requestLocalPush made from handleMessage.
     */
    public int tryCheckClientStatusTimes;

    @Override
    public final boolean allowRequestLocalPush() {
        if (!clientIntelligenceSettings.enableClientIntelligenceLocalPush) {
            PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl", "allow request local push because enableClientIntelligenceLocalPush is false");
            return true;
        }
        if (clientIntelligenceService.curIsHighCtr()) {
            PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl", "allow request local push because cur is High Ctr");
            return true;
        }
        //是否有尝试过请求
        if (tryCheckClientStatusTimes > 0) { // 之前已尝试过
            PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl",
                    "not allow request local push because cur is not  High Ctr,and not check client status because mHasTryCheckClientStatusTimes is   " + tryCheckClientStatusTimes);
            return false;
        }
        tryCheckClientStatusTimes++;
        //不是高ctr,则搁置一段时间，再次检查高ctr，如果高ctr，则请求本地推送
        PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl",
                "not allow request local push because cur is not  High Ctr, check client status after " + clientIntelligenceSettings.checkClientFeatureIntervalInMill + " mill");
        // Removing any pending message first keeps at most one delayed recheck queued.
        handler.removeMessages(2091561);
        handler.sendEmptyMessageDelayed(2091561, clientIntelligenceSettings.checkClientFeatureIntervalInMill);
        return false;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 2091561) {
            if (clientIntelligenceService.curIsHighCtr()) {
                PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl", "start request local push because cur is High Ctr");
                PullSupport.getInstance().getPullService().requestLocalPush();
                tryCheckClientStatusTimes = 0;
            } else {
                // The test is strictly greater: with maxTryPullTimes 3 the count is 1 after
                // allowRequestLocalPush, then 2, 3 and 4 after failed rechecks, and the recheck
                // that sees 4 requests local push anyway, so the delay before a request is
                // bounded.
                if (tryCheckClientStatusTimes > clientIntelligenceSettings.maxTryPullTimes) {
                    PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl", "failed request local push with client intelligence because mHasTryCheckClientStatusTimes is to max:" +
                            "mHasTryCheckClientStatusTimes is " + tryCheckClientStatusTimes +
                            " maxTryPullTimes is " + clientIntelligenceSettings.maxTryPullTimes +
                            " request local push now");
                    PullSupport.getInstance().getPullService().requestLocalPush();
                    tryCheckClientStatusTimes = 0;
                } else {
                    tryCheckClientStatusTimes++;
                    PullUtilsKtKt.logInfo("ClientIntelligenceLocalPushServiceImpl",
                            "not allow request local push because cur is not High Ctr and mHasTryCheckClientStatusTimes is not to maxTryPullTimes, check client status after " + clientIntelligenceSettings.checkClientFeatureIntervalInMill + " mill");
                    //不是高ctr,则搁置一段时间，再次检查高ctr，如果高ctr，则请求本地推送
                    handler.removeMessages(2091561);
                    handler.sendEmptyMessageDelayed(2091561, clientIntelligenceSettings.checkClientFeatureIntervalInMill);
                }
            }
            // True marks this message code as handled; any other code returns false so the Handler
            // can deal with it in its own way.
            return true;
        }
        return false;
    }
}
