// Stand-in: the callback of AppLog.resetAndReInstall.
package com.bytedance.bdinstall;

public interface OnResetListener {
    void onTimeout();

    void onDidUpdate(InstallInfo installInfo);
}
