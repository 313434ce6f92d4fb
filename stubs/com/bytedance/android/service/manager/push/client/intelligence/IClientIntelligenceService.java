// Stand-in for the push SDK's client intelligence service (an on-device model of how likely the
// user is to open a push): whether the client counts as high click-through now, and its settings.
package com.bytedance.android.service.manager.push.client.intelligence;

import com.bytedance.push.settings.client.intelligence.LocalPushClientIntelligenceSettingsModel;

public interface IClientIntelligenceService {
    boolean curIsHighCtr();

    LocalPushClientIntelligenceSettingsModel getLocalPushClientIntelligenceSettings();
}
