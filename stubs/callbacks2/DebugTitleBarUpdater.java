// Stand-in for the network SDK's drop-rule matcher (R8 moved it to "callbacks2"): a url matches
// when it contains one of the non-empty rules.
package callbacks2;

import java.util.Collection;

public final class DebugTitleBarUpdater {
    private DebugTitleBarUpdater() {
    }

    public static boolean matches(String url, Collection<String> rules) {
        if (url == null || rules == null) {
            return false;
        }
        for (String rule : rules) {
            if (rule != null && !rule.isEmpty() && url.contains(rule)) {
                return true;
            }
        }
        return false;
    }
}
