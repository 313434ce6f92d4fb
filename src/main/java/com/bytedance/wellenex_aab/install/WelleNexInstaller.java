package com.bytedance.wellenex_aab.install;

import com.bytedance.wellenex_aab.TTWebContext;
import com.bytedance.wellenex_aab.utils.FileUtils;

public class WelleNexInstaller {
    private static final String RES_APK = "wellenex_res.apk";

    /**
     * Deletes wellenex_res.apk from the app's files dir. TTWebContext must already hold a
     * context.
     */
    public static void uninstallWelleNex() {
        FileUtils.deleteFileInFileDir(TTWebContext.getInstance().getContext(), RES_APK);
    }
}
