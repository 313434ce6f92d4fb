/*
 * Maps each PullScene constant's ordinal to a case number (cold launch 1, switch to background 2,
 * switch to foreground 3) so code can switch on a scene; any other scene's slot stays 0.
 */
package com.ss.android.pull.support.impl;

import com.bytedance.push.pull.PullScene;

public abstract class PullSceneOrdinalMap2 {
    public static final int[] $SwitchMap$com$bytedance$push$pull$PullScene = new int[PullScene.values().length];

    static {
        // Each assignment has its own try, so a constant missing from PullScene at run time leaves
        // only that slot at 0 and class initialization still succeeds.
        try {
            $SwitchMap$com$bytedance$push$pull$PullScene[PullScene.SCENE_COLD_LAUNCH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$bytedance$push$pull$PullScene[PullScene.SCENE_SWITCH_TO_BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$bytedance$push$pull$PullScene[PullScene.SCENE_SWITCH_TO_FOREGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
