package com.zaldemex.intercom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaldemex.intercom";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 549;
  public static final String VERSION_NAME = "2.24.19";
  public static final int APP_TYPE = 1;
  public static final String ICP_NO = "陕ICP备16004407号-4A";
  public static final int DATABASE_VERSION = 11;
  public static final String DTALK_ACCESS_TOKEN = "";
}
