/*
 * Builds per-scene pull strategy codes from a JSON string, keeping each only if
 * IPullStrategy.VALID_STRATEGY contains it and otherwise using the scene's default: 1 for launch
 * and foreground or background switches, 11 for depths and host invocation. Failures never
 * propagate; they are logged and replaced by defaults.
 */
package push.badge;

import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.push.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.ss.android.pull.strategy.IPullStrategy;

import org.json.JSONObject;

public class PullStrategy {
    @SerializedName("app_launch")
    public int coldLaunchStrategy = 1;
    @SerializedName("switch_to_background")
    public int switchToBackgroundStrategy = 1;
    @SerializedName("switch_to_foreground")
    public int switchToForegroundStrategy = 1;
    @SerializedName("depths")
    public int depthsStrategy = 11;

    @SerializedName("host_invoke")
    public int hostInvokeStrategy = 11;

    /**
     * Invalid JSON or any other error returns a fresh instance holding all defaults, so callers
     * never get null.
     */
    public static PullStrategy parse(String strategyStr) {
        try {
            JSONObject strategyJson = new JSONObject(strategyStr);
            PullStrategy strategy = new PullStrategy();
            strategy.coldLaunchStrategy = parseValidStrategy(1, "app_launch", strategyJson);
            strategy.switchToBackgroundStrategy = parseValidStrategy(1, "switch_to_background", strategyJson);
            strategy.switchToForegroundStrategy = parseValidStrategy(1, "switch_to_foreground", strategyJson);
            strategy.depthsStrategy = parseValidStrategy(11, "depths", strategyJson);
            strategy.hostInvokeStrategy = parseValidStrategy(11, "host_invoke", strategyJson);
            // Gson serializes the result for the log using the SerializedName keys, which match
            // the keys read above.
            PullUtilsKtKt.logInfo("PullStrategy", "[parseFromStr]strategy:" + strategyStr + " strategyObj:" + GsonUtils.toJson(strategy));
            return strategy;
        } catch (Throwable e) {
            PullUtilsKtKt.logError("PullStrategy", "[parseFromStr]error:" + e.getLocalizedMessage());
            return new PullStrategy();
        }
    }

    /**
     * A missing or non-numeric key yields the default through optInt, and a number the valid set
     * lacks is also replaced by the given default; the default itself is returned without being
     * checked against the set.
     */
    public static int parseValidStrategy(int defaultStrategy, String scene, JSONObject strategyObj) {
        try {
            int strategyValue = strategyObj.optInt(scene, defaultStrategy);
            if (!IPullStrategy.VALID_STRATEGY.contains(strategyValue)) {
                PullUtilsKtKt.logWarn("PullStrategy", "[parseValidStrategy]strategyValue not in VALID_STRATEGY so use defaultStrategy as backup," +
                        "scene:" + scene + " strategyValue:" + strategyValue + " defaultStrategy:" + defaultStrategy);
                return defaultStrategy;
            } else {
                PullUtilsKtKt.logInfo("PullStrategy", "[parseValidStrategy]scene:" + scene + " strategyValue:" + strategyValue);
                return strategyValue;
            }
        } catch (Throwable e) {
            PullUtilsKtKt.logError("PullStrategy", "[parseValidStrategy]error:" + e.getLocalizedMessage());
            PullUtilsKtKt.logWarn("PullStrategy", "[parseValidStrategy]use defaultStrategy as backup," +
                    "scene:" + scene + " defaultStrategy:" + defaultStrategy);
            return defaultStrategy;
        }
    }
}
