// Stand-in for the APM SDK's core (com.bytedance APM, not served by any registry). It keeps the
// configuration the app gives it and runs nothing that reports to an outside host.
//   a(app, initConfig): init; h tells it ran.
//   c_2: the start configuration; i_2 tells start ran.
//   initModules()/startModules(): the maintenance task of the start; the stand-in has no modules,
//   so they only record that they ran.
//   g: the server settings are ready (never, here); f_2: the settings manager.
package com.bytedance.apm.internal;

import android.app.Application;
import android.util.Log;

import apm.AppHolder;

public class ApmDelegate {
    public volatile boolean h;
    public volatile boolean i_2;
    public volatile boolean g;
    public volatile com.bytedance.apm.config.SlardarConfigManagerImpl f_2;
    public volatile boolean enabled = true;
    public volatile Object initConfig;
    public volatile Object c_2;
    public volatile boolean modulesInited;
    public volatile boolean modulesStarted;

    public void a(Application application, Object config) {
        AppHolder.application = application;
        initConfig = config;
        h = true;
        Log.i("Apm", "init " + config);
    }

    public void initModules() {
        modulesInited = true;
    }

    public void startModules() {
        modulesStarted = true;
        Log.i("Apm", "started with " + c_2);
    }
}
