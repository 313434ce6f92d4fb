package wellenex;

import android.webkit.PacProcessor;

/**
 * Holds the process's shared PacProcessor, made when first asked for.
 */
public final class PacProcessorHolder {
    public static final PacProcessor INSTANCE = new PageInfoParamsBuilder();

    private PacProcessorHolder() {}
}
