package com.bytedance.common.push.interfaze;

import result.PullResult;

/**
 * api 调用回调
 */
public interface ApiCallback<T> {
    /**
     * 请求成功
     *
     * @param t 返回的数据
     */
    void onSuccess(T t);

    /**
     * @param result 请求失败的结果
     */
    void onFailed(PullResult result);
}
