/*
 * Declares a Retrofit-style service with one GET call, where each call supplies its target URL, an
 * encoded query map, a flag for adding common parameters and a header list.
 */
package com.bytedance.melveren.utils;

import com.bytedance.retrofit2.Call;

import request.Header2;

import f8.QueryMap;
import f8.AddCommonParams;
import f8.Url;
import f8.GET;
import f8.HeaderList;
import f8.Priority;

import java.util.List;
import java.util.Map;

public interface MelveRenProtocolUtil$Service {

    /**
     * Every request made through this method carries the fixed priority 3.
     */
    @GET
    @Priority(3)
    Call getCall(@Url String url, @QueryMap(encode = true) Map<String, String> queries, @AddCommonParams boolean addCommonParams, @HeaderList List<Header2> headers);

}
