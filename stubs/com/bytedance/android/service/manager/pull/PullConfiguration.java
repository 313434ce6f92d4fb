// Stand-in for the push SDK's pull configuration: the process it runs in, its scene id, the device
// id and whether the app is active. Settings composed by the host and extra aid/did pairs are
// not given on this machine (null).
package com.bytedance.android.service.manager.pull;

import org.json.JSONObject;

public class PullConfiguration {
    private final String processName;
    private final int sceneId;
    private String did;
    private boolean active;

    public PullConfiguration(String processName, int sceneId, String did) {
        this.processName = processName;
        this.sceneId = sceneId;
        this.did = did;
    }

    public String getProcessName() {
        return processName;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public boolean isActive() {
        return active;
    }

    public void setIsActive(boolean active) {
        this.active = active;
    }

    public JSONObject getSettingsFromCompose() {
        return null;
    }

    public String getPullAidAndDids() {
        return null;
    }
}
