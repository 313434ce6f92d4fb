/*
 * Holds the shared SwitchService, which starts out as a DefaultSwitchService.
 */
package switchconfig;

import app.monitor2.DefaultSwitchService;

/**
 * 开关管理入口
 */
public abstract class SwitchRegistry {

    public static SwitchService instance = new DefaultSwitchService();
}
