// Stand-in for the push SDK's configuration base class (com.bytedance push SDK, not served by any
// registry). The app subclasses it (com.bytedance.push.BDPushConfiguration) and hands it to
// PushSupporter.init; the stand-in reads the listeners and the interceptor from it.
package com.bytedance.push.configuration;

import android.app.Application;

import com.bytedance.push.interfaze.I18nCommonParams;
import com.bytedance.push.interfaze.IEventSender;
import com.bytedance.push.interfaze.IPushMsgShowInterceptor;
import com.bytedance.push.interfaze.IRegisterResultCallback;
import com.bytedance.push.interfaze.OnPushClickListener;

public abstract class AbsBDPushConfiguration {
    protected final Application application;

    public AbsBDPushConfiguration(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public abstract boolean isDebug();

    public abstract BDPushBaseConfiguration getBDPushBaseConfiguration();

    public abstract IEventSender getEventSender();

    public abstract OnPushClickListener getOnPushClickListener();

    public abstract I18nCommonParams getI18nCommonParams();

    public abstract boolean autoRequestNotificationPermission();

    public abstract IPushMsgShowInterceptor getPushMsgShowInterceptor();

    public abstract IRegisterResultCallback getRegisterResultCallback();

    public abstract boolean isBoe();

    public abstract boolean enableALog();

    public abstract boolean enableExceptionInDebugModeWhenFatalError();
}
