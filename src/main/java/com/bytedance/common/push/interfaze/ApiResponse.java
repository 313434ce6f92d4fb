/*
 * Holds an API call's typed response together with its PullResult in public, mutable fields.
 */
package com.bytedance.common.push.interfaze;

import result.PullResult;

/**
 * api 返回信息
 */
public class ApiResponse<T> {

    public ApiResponse(T response, PullResult result) {
        this.response = response;
        this.result = result;
    }

    public T response;

    public PullResult result;

}
