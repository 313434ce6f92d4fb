package com.bytedance.applog.priority.original

import org.json.JSONObject

/**
 * 上报事件到埋点队列
 */
interface EventTracker {

    /**
     * 上报事件
     *
     * @param eventName 事件名称
     * @param eventType 事件类型
     * @param json 事件参数
     * @return 是否上报成功
     */
    fun onEvent(eventName: String, eventType: Int, json: Lazy<JSONObject>): Boolean

}
