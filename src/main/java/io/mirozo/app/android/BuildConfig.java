package io.mirozo.app.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 7072;

  public static final String VERSION_NAME = "0.7.72";

  public static final int APP_ID = 835155;

  public static final String CHANNEL = "googleplay";
}
