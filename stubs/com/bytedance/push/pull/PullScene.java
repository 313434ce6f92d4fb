// Stand-in for the push SDK's pull scenes: when a pull is made; sceneStr is the name reported.
package com.bytedance.push.pull;

public enum PullScene {
    SCENE_COLD_LAUNCH("cold_launch"),
    SCENE_SWITCH_TO_BACKGROUND("switch_to_background"),
    SCENE_SWITCH_TO_FOREGROUND("switch_to_foreground");

    public final String sceneStr;

    PullScene(String sceneStr) {
        this.sceneStr = sceneStr;
    }
}
