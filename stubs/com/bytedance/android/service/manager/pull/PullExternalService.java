// Stand-in for the push SDK's service-manager API of the pull module: what the host may ask of the
// pull services (com.ss.android.pull.PullServiceProvider implements it).
package com.bytedance.android.service.manager.pull;

import android.content.Context;

import com.bytedance.push.pull.PullScene;

public interface PullExternalService {
    void start(PullConfiguration configuration);

    void requestAndShowContent(String triggerPoint);

    void initOnApplication();

    boolean isUseNewOnlineLocalPushApi();

    boolean isUseNewAllianceLocalPushApi();

    boolean isUseNewOnlineRedBadgeApi();

    boolean isUseNewAllianceRedBadgeApi();

    boolean isUseNewApi();

    boolean isUseNewApi(int pushPid);

    boolean isNeedRequestOldComposeApi(int pushPid);

    void setBadgeNumberToPushSdk(Context context, int number, PullScene pullScene);

    boolean allowAutoDismissBadge();
}
