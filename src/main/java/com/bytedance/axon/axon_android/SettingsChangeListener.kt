package com.bytedance.axon.axon_android

// 设置变更监听事件
interface SettingsChangeListener {
    // 设置变更参数
    fun onSettingsChanged(value: String)
}
