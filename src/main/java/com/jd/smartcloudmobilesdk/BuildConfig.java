package com.jd.smartcloudmobilesdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.jd.smartcloudmobilesdk";
  public static final String BUILD_TYPE = "debug";
  public static final boolean JLOG_LOG_SWITCH = true;
  public static final boolean IS_ENABLE_LOCALLAN = false;
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.6.3";
}
