/*
 * Returns application information as a JSON string, or the empty JSON object "{}" while the static
 * provider field is still null.
 */
package org.chromium.android_webview;

import wellenex.AppInfoProvider;
import wellenex.AppInfoUtil;

// ============================================================================
// AppInfoGetterImpl类
// 用于在Chromium内核中提供应用信息相关功能
// ============================================================================
public final class AppInfoGetterImpl {
    // ============================================================================
    // 静态成员变量
    // ============================================================================
    public static AppInfoProvider appInfoProvider; // 应用信息提供者静态引用

    // ============================================================================
    // 静态方法
    // ============================================================================

    // 获取应用信息的JSON字符串
    public static String GetAppInfoJsonString() {
        // The null check and the JSON conversion run under the class lock, so they do not
        // interleave with other code synchronized on AppInfoGetterImpl.class.
        synchronized (AppInfoGetterImpl.class) {
            // 如果应用信息提供者不为空，则返回应用信息的JSON字符串，否则返回默认字符串“{}”
            return appInfoProvider != null ? AppInfoUtil.toJson() : "{}";
        }
    }
}
