// Stand-in for the crash SDK's (npth) source of the common parameters a crash report carries;
// the app implements it.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface ICommonParams {
    Map<String, Object> getCommonParams();

    String getDeviceId();

    String getSessionId();

    long getUserId();

    Map<String, Integer> getPluginInfo();

    List<String> getPatchInfo();
}
