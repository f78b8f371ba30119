package com.evtalor.map.distance.calculator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evtalor.map.distance.calculator";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.19";
  public static final int VERSION_CODE = 53;
}
