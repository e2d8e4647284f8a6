package com.prinelio.learning;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinelio.learning";
  public static final String BUILD_TYPE = "release";
  public static final String DEBUG_USER_NAME = "";
  public static final String DEBUG_USER_PWD = "";
  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
  public static final int VERSION_CODE = 200205;
  public static final String VERSION_NAME = "2.2.5";
}
