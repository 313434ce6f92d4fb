// Stand-in for the push SDK's service locator (an SDK class R8 moved to "pushsupport"): the pull
// request reads the common parameters and the push configuration through it.
package pushsupport;

import java.util.Map;

import base.AppContextHolder;
import requestparams.RequestParamUtils;

public final class PushSupporter {
    private static final PushSupporter INSTANCE = new PushSupporter();

    private PushSupporter() {
    }

    public static PushSupporter getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getCommonParamsService() {
        return RequestParamUtils.getRequestQueryParams(null);
    }

    /** The configuration service is the locator itself here. */
    public PushSupporter getConfigurationService() {
        return this;
    }

    public AppContextHolder getAppContextHolder() {
        return androidx.compose.ui.graphics.vector.a_2.y();
    }
}
