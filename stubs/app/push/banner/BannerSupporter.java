// Stand-in for the push SDK's banner supporter (an SDK class R8 moved to app.push.banner): it
// holds the push SDK's banner helper, the service that clears its notifications.
package app.push.banner;

import com.bytedance.notification.supporter.impl.NotificationClearServiceImpl;

public final class BannerSupporter {
    private static final BannerSupporter INSTANCE = new BannerSupporter();

    private final NotificationClearServiceImpl bannerHelper = new NotificationClearServiceImpl();

    private BannerSupporter() {
    }

    public static BannerSupporter getInstance() {
        return INSTANCE;
    }

    public Object getBannerHelper() {
        return bannerHelper;
    }
}
