// Stand-in for the utility library's HTTP client base (com.bytedance, not served by any registry):
// the calls an implementation serves (network2.HttpNetworkClient is one) and the per-request
// context, whose addCommonParams says whether the common parameters go with the request.
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class NetworkClient {
    public static class ReqContext {
        public boolean addCommonParams = true;
    }

    public abstract String get(String url, Map<String, String> headers, ReqContext reqContext) throws CommonHttpException;

    public abstract String post(String url, List<Pair<String, String>> fields, Map<String, String> headers,
                                ReqContext reqContext) throws CommonHttpException;

    public abstract String post(String url, byte[] body, Map<String, String> headers, ReqContext reqContext)
            throws CommonHttpException;
}
