package com.gu.toolargetool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.gu.toolargetool";
  public static final String BUILD_TYPE = "release";
}
