package com.braratra.application;

public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.example.puzzleapp";
  public static final String BUILD_TYPE = "release";
  public static final String GDRP_LIBRARY_ACTIVE = "";
  public static final String ADMOB_LIBRARY_ACTIVE = "";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 2050;
  public static final String VERSION_NAME = "2.05";
}
