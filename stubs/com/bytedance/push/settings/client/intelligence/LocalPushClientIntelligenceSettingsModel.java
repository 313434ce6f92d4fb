// Stand-in for the push SDK's settings model of client-side local push decisions (the pull
// settings service hands it out).
package com.bytedance.push.settings.client.intelligence;

public class LocalPushClientIntelligenceSettingsModel {
    /** Off unless settings turn it on: local pushes are then requested without asking the client model. */
    public boolean enableClientIntelligenceLocalPush;
    public long checkClientFeatureIntervalInMill;
    public int maxTryPullTimes;
}
