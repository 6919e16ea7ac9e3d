package com.teldatec.identity;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.teldatec.identity";
  public static final String BUILD_TYPE = "release";
  public static final String FENDETRA_WEB_SUCCESS_URL = "verify/success";
}
