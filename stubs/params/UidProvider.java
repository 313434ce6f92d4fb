// Stand-in for the APM SDK's dynamic parameter source (user id, session, common params), which
// the app implements in MonitorInstance.
package params;

import java.util.Map;

public interface UidProvider {
    long getUid();

    String getSessionId();

    Map<String, String> getCommonParams();
}
