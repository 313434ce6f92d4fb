package com.bytedance.melveren.utils;

import com.bytedance.retrofit2.Call;

import request.Header2;

import f8.a0_2;
import f8.a_2;
import f8.g0;
import f8.h_2;
import f8.l_2;
import f8.y_2;

import java.util.List;
import java.util.Map;

public interface MelveRenProtocolUtil$Service {

    /**
     * The annotations fix how the request is made; url, queries and headers vary per call.
     */
    @h_2
    @y_2(3)
    Call getCall(@g0 String url, @a0_2(encode = true) Map<String, String> queries, @a_2 boolean addCommonParams, @l_2 List<Header2> headers);

}
