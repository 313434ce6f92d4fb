// Stand-in for the push SDK's hook by which the host app tells its A/B test version (the push
// configuration may carry one).
package com.bytedance.common.push.interfaze;

public interface AbProvider {
    String getAbVersion();
}
