/*
 * Callback told when a settings sync finishes and whether anything changed.
 */
package com.bytedance.axon.axon_android

// 同步完成事件
interface SettingsSyncListener {
    fun onSyncCompleted(isFirstSync: Boolean, hasChanges: Boolean)
}
