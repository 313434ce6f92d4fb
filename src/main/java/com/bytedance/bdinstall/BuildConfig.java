package com.bytedance.bdinstall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.bdinstall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18nInner";
  public static final String FLAVOR_type = "inner";
  public static final String FLAVOR_region = "i18n";
  public static final int  SDK_TARGET_VERSION = 30;
  public static final String BDINSTALL_VERSION_NAME = "4.3.1-rc.28-tt";
  public static final int BDINSTALL_VERSION_CODE = 4030178;
  public static final String GIT_HASH = "93a99f1";
  public static final boolean ENCODE_URL = true;
  public static final boolean IS_TOB = false;
  public static final boolean IS_I18N = true;
}
