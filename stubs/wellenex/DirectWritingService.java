package wellenex;

import android.os.IInterface;

/**
 * Stand-in for the bundled WebView engine's binder interface of the stylus direct-writing service
 * (the engine is not shipped here).
 */
public interface DirectWritingService extends IInterface {
}
