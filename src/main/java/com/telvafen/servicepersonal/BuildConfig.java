package com.telvafen.servicepersonal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telvafen.servicepersonal";
  public static final String BUILD_TYPE = "formal";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "2.11.0.7";
  // Fields from build type: formal
  public static final String API_ENV = " https://api.example:8446/";
  public static final String APP_VERSION_NAME = " ";
}
