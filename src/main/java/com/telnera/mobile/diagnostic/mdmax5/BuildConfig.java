package com.telnera.mobile.diagnostic.mdmax5;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnera.mobile.diagnostic.mdmax5";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 318;
  public static final String VERSION_NAME = "1.0.13";
}
