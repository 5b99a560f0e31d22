package com.example.fsvpn;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.fsvpn";
  public static final String BASE_URL = "https://api.vpn-service.example";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20250309;
  public static final String VERSION_NAME = "1.0.1";
}
