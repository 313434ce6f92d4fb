/*
 * Starts the pull service once a device id is available, and does nothing when the id is empty or
 * the task is disabled. Otherwise it builds a PullConfiguration from the process suffix, a scene
 * id of 2 with the alternate scene or 1 without it, and the device id. It marks that configuration
 * active and passes it to start.
 */
package com.ss.android.pull.support.impl;

import android.text.TextUtils;

import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.model.ProcessEnum;

import deviceid.DeviceIdProvider;

public final class PullStartTask implements Runnable {
    public final PullServiceImpl pullService;
    public final boolean enabled;
    public final ProcessEnum processType;
    public final boolean useAlternateScene;


    public PullStartTask(PullServiceImpl pullService,
                         boolean enabled,
                         ProcessEnum processType,
                         boolean useAlternateScene) {
        this.pullService = pullService;
        this.enabled = enabled;
        this.processType = processType;
        this.useAlternateScene = useAlternateScene;
    }

    @Override
    public void run() {
        String did = DeviceIdProvider.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(did)) {
            if (enabled) {
                final PullConfiguration configuration = new PullConfiguration(processType.processSuffix, useAlternateScene ? 2 : 1, did);
                configuration.setIsActive(true);
                pullService.start(configuration);
            }
        }
    }

}
