/*
 * Bare holder for a ShadowHook mode and an int of flags, with no behavior or defaults of its own.
 */
package ixlaria;

import com.bytedance.shadowhook.ShadowHook;

public final class IxlaRiaConfig {
    public ShadowHook.Mode mode;
    public int flags;
}
