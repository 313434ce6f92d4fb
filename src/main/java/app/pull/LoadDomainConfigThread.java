/*
 * Runs the given TNCManager's loadDomainConfig on its own named thread, so the load does not block
 * whoever starts it.
 */
package app.pull;

import com.bytedance.common.utility.concurrent.ThreadPlus;

public final class LoadDomainConfigThread extends ThreadPlus {

    public final TNCManager config;

    public LoadDomainConfigThread(TNCManager config) {
        super("LoadDomainConfig4Other-Thread");
        this.config = config;
    }


    @Override
    public final void run() {
        config.loadDomainConfig();
    }
}
