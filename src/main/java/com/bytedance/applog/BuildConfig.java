package com.bytedance.applog;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.applog";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "global";
    public static final int SDK_VERSION_CODE = 5071490;
    public static final String SDK_VERSION_NAME = "5.7.14";
    public static final String GIT_HASH = "559ce12";
    public static final boolean IS_I18N = true;
}
