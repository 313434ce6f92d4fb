package com.bytedance.axon.axon_android

/**
 * Success delivers a whole TemplateListState; failure gives only the key and a message string.
 */
interface TemplateListCallback {
    /**
     * 成功监听
     *
     * @param state 数据源
     *
     */
    fun onSuccess(state:TemplateListState)

    /**
     * 失败监听
     *
     * @param key 数据分类id
     * @param error 失败原因
     *
     */
    fun onFailed(key:TemplateListKey,error: String)
}
