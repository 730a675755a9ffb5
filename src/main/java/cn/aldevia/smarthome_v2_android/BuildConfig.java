package cn.aldevia.smarthome_v2_android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.aldevia.smarthome_v2_android";
  public static final String BUILD_TYPE = "release";
  public static final String HOME_VERSION = "20220218.152419.1.0.0";
}
