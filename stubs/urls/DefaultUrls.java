// Stand-in for the APM SDK's default report hosts. The stand-in reports to no outside host, so
// the defaults are empty; MonitorInstance sets its own lists afterwards.
package urls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultUrls {
    public static final List<String> configUrls = Collections.emptyList();
    public static final List<String> reportUrls = Collections.emptyList();
    public static final List<String> exceptionReportUrls = Collections.emptyList();
    public static final ArrayList<String> additionalUrls = new ArrayList<>();

    private DefaultUrls() {
    }
}
