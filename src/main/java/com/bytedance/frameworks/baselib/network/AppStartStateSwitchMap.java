/*
 * Lookup table from an AppStartState ordinal to a case number: ColdStart maps to 1, HotStart to 2
 * and WarmStart to 3. Any other constant, such as NormalStart, keeps 0. The array is sized from
 * values(), so every ordinal has a slot.
 */
package com.bytedance.frameworks.baselib.network;

public abstract class AppStartStateSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$frameworks$baselib$network$TTDelayStateManager$AppStartState = new int[TTDelayStateManager.AppStartState.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at runtime throws
        // NoSuchFieldError. That error is swallowed and leaves only that slot 0.
        try {
            $SwitchMap$com$bytedance$frameworks$baselib$network$TTDelayStateManager$AppStartState[TTDelayStateManager.AppStartState.ColdStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bytedance$frameworks$baselib$network$TTDelayStateManager$AppStartState[TTDelayStateManager.AppStartState.HotStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bytedance$frameworks$baselib$network$TTDelayStateManager$AppStartState[TTDelayStateManager.AppStartState.WarmStart.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
