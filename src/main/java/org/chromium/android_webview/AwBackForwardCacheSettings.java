/*
 * Holds an immutable pair of back-forward cache limits: a timeout in seconds and a maximum number
 * of cached pages. Two instances are equal when both values match. Both fields are public, and the
 * getters return them unchanged.
 */
package org.chromium.android_webview;

import wellenex.CacheSettingsBase;

// ============================================================================
// AwBackForwardCacheSettings 类
// 用于管理后退-前进缓存的设置
// ============================================================================
public final class AwBackForwardCacheSettings extends CacheSettingsBase {
    public final int maxPagesInCache; // 最大页面缓存数
    public final int timeoutInSeconds; // 超时时间（秒）

    // ============================================================================
    // 构造函数 - 初始化关键成员变量
    // ============================================================================
    public AwBackForwardCacheSettings(int i, int i2) {
        // The timeout comes first and the page count second, so new
        // AwBackForwardCacheSettings(600, 1) means a 600-second timeout and at most one cached
        // page.
        this.timeoutInSeconds = i; // 设置超时时间
        this.maxPagesInCache = i2; // 设置最大页面缓存数
    }

    // ============================================================================
    // 重写 equals 方法
    // ============================================================================
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) { // 如果对象是同一个实例，返回true
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // Subclasses cannot appear here because the class is final.
        if (!(obj instanceof AwBackForwardCacheSettings)) { // 如果对象不是AwBackForwardCacheSettings类型，返回false
            return false;
        }
        AwBackForwardCacheSettings awBackForwardCacheSettings = (AwBackForwardCacheSettings) obj; // 将对象转换为AwBackForwardCacheSettings类型
        // 检查关键成员变量是否相等
        return this.timeoutInSeconds == awBackForwardCacheSettings.timeoutInSeconds &&
               this.maxPagesInCache == awBackForwardCacheSettings.maxPagesInCache;
    }

    // 获取最大页面缓存数
    public final int getMaxPagesInCache() {
        return this.maxPagesInCache;
    }

    // 获取超时时间（秒）
    public final int getTimeoutInSeconds() {
        return this.timeoutInSeconds;
    }
}
