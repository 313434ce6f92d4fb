/*
 * Account service contract extending IUgBusService: reports a sec uid and earlier login uids, and
 * registers callbacks for login, logout and account-switch events, each with its own payload type.
 */
package com.bytedance.common.push.interfaze;

import account.PhotoAlbum;
import account.AssistantTabBarKt;
import account.DrawBehindLambda;

import com.ss.android.ug.bus.IUgBusService;
import com.ss.android.ug.bus.UgCallbackCenter$Callback;

import java.util.List;

public interface IAccountService extends IUgBusService {
    String getSecUid();

    List<String> getLoginHistoryUids();

    void registerOnLoginListener(UgCallbackCenter$Callback<PhotoAlbum> callback);

    void registerOnLogoutListener(UgCallbackCenter$Callback<AssistantTabBarKt> callback);

    void registerOnAccountSwitchListener(UgCallbackCenter$Callback<DrawBehindLambda> callback);
}
