package com.brilator.benben;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brilator.benben";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "server_online";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.8";
  public static final boolean LOG_DEBUG = false;
  public static final int SERVER_TYPE = 2;
}
