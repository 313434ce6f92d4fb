// Stand-in for the device-registration (bdinstall) environment: its URIs and flags.
package com.bytedance.bdinstall;

public class Env {
    public final InstallUrl installUrl;
    public final boolean boe;
    public final boolean test;

    public Env(InstallUrl installUrl, boolean boe, boolean test) {
        this.installUrl = installUrl;
        this.boe = boe;
        this.test = test;
    }
}
