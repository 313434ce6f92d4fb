/*
 * A named worker thread whose run initialises the MenuActionLambda singleton away from the calling
 * thread.
 */
package app.pull;

import com.bytedance.common.utility.concurrent.ThreadPlus;

public final class InitThread extends ThreadPlus {

    public InitThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        MenuActionLambda.getInstance().initialize();
    }

}
