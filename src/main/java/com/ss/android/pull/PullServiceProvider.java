/*
 * Exposes the pull feature to the push service manager by forwarding each call to the pull service
 * or the pull-settings service held by the PullSupport singleton. Start, content requests and
 * application init go to the pull service, while every new-API flag is read from the settings
 * service. Badge handling depends on the current pull version: V0 and V1 apply the count directly
 * through the red badge service and allow auto-dismiss, and any other version routes the number
 * through the pull service instead.
 */
package com.ss.android.pull;

import android.content.Context;
import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.android.service.manager.pull.PullExternalService;
import com.bytedance.push.pull.PullScene;
import com.ss.android.pull.constants.PullVersion;

import pullsupport.PullSupport;

/**
 * Holds no state of its own; each method calls PullSupport.getInstance() at call time, so it
 * always sees whatever pull version and services are current.
 */
public class PullServiceProvider implements PullExternalService {
    @Override
    public void start(PullConfiguration configuration) {
        PullSupport.getInstance().getPullService().start(configuration);
    }

    @Override
    public void requestAndShowContent(String triggerPoint) {
        PullSupport.getInstance().getPullService().requestAndShowContent(triggerPoint);
    }

    @Override
    public void initOnApplication() {
        PullSupport.getInstance().getPullService().initOnApplication();
    }

    @Override
    public boolean isUseNewOnlineLocalPushApi() {
        return PullSupport.getInstance().getPullSettingsService().isUseNewOnlineLocalPushApi();
    }

    @Override
    public boolean isUseNewAllianceLocalPushApi() {
        return PullSupport.getInstance().getPullSettingsService().isUseNewAllianceLocalPushApi();
    }

    @Override
    public boolean isUseNewOnlineRedBadgeApi() {
        return PullSupport.getInstance().getPullSettingsService().isUseNewOnlineRedBadgeApi();
    }

    @Override
    public boolean isUseNewAllianceRedBadgeApi() {
        return PullSupport.getInstance().getPullSettingsService().isUseNewAllianceRedBadgeApi();
    }

    @Override
    public boolean isUseNewApi() {
        return PullSupport.getInstance().getPullSettingsService().isUseNewApi();
    }

    /**
     * Overload that passes pushPid through to the settings service, so the answer can differ per
     * pushPid rather than being one global flag.
     */
    @Override
    public boolean isUseNewApi(int pushPid) {
        return PullSupport.getInstance().getPullSettingsService().isUseNewApi(pushPid);
    }

    @Override
    public boolean isNeedRequestOldComposeApi(int pushPid) {
        return PullSupport.getInstance().getPullSettingsService().isNeedRequestOldComposeApi(pushPid);
    }

    @Override
    public void setBadgeNumberToPushSdk(Context context, int number, PullScene pullScene) {
        // Read once so the branch and both log lines agree on the version; for example V1 takes
        // the first branch and applies the count straight through the red badge service, while any
        // other version goes to setBadgeNumberFromHost.
        PullVersion curPullVersion = PullSupport.getInstance().getPullVersion();
        if (curPullVersion == PullVersion.V0 || curPullVersion == PullVersion.V1) {
            PullUtilsKtKt.logInfo("PullServiceProvider", "[setBadgeNumberToPushSdk]cur pullVersion is " + curPullVersion + ",show badge directly，scene:" + pullScene + " badgeNumber:"+number);
            PushServiceManager.get().getIRedBadgeExternalService().applyCount(context, number);
        } else {
            PullUtilsKtKt.logInfo("PullServiceProvider", "[setBadgeNumberToPushSdk]cur pullVersion is " + curPullVersion + ",show badge by pull service，scene:" + pullScene + " badgeNumber:"+number);
            PullSupport.getInstance().getPullService().setBadgeNumberFromHost(context, number, pullScene);
        }
    }

    @Override
    public boolean allowAutoDismissBadge() {
        // Uses the same version test as setBadgeNumberToPushSdk, so this returns true exactly when
        // the badge is applied directly and false when the pull service owns it.
        return PullSupport.getInstance().getPullVersion() == PullVersion.V0 || PullSupport.getInstance().getPullVersion() == PullVersion.V1;
    }

}
