// Stand-in for the network SDK's per-request timing record: the milliseconds each interceptor step
// took (set by BaseSsInterceptor), and the whole time per interceptor before and after the call.
package com.bytedance.retrofit2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResponseConverter {
    public long verifyParamsCost;
    public long netConfigCost;
    public long commonParamsCost;
    public long queryCost;
    public long encryptCost;
    public long ticketCost;
    public long verifyIdCost;
    public long clientKeyCost;
    public long traceCost;
    public long sessionCost;
    public long logCost;
    public long cdnCost;
    public final Map<String, Long> beforeCosts = new ConcurrentHashMap<>();
    public final Map<String, Long> afterCosts = new ConcurrentHashMap<>();
}
