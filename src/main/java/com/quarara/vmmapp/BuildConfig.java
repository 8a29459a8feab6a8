package com.quarara.vmmapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quarara.vmmapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.5";
  public static final String BASE_URL = "https://www.portal-one.example/";
  public static final String CURRENCY_CODE = "INR";
  public static final String FONT_SEMIBOLD = "firasans_medium.otf";
  public static final String INDEX_URL = "index.php";
  public static final String VMM_APP = "vmmapp/";
  public static final String DOMAIN_NAME = "www.portal-two.example";
  public static final String FONT_LIGHT = "firasans_regular.otf";
  public static final String DOMAIN_VALUE = "sha256/uJy5HUk+9PQgujy/+teK1Wp4Y02PgqvxdjcJJVYTb8c=";
  public static final String ACCESS_CODE = "YOUR_ACCESS_CODE";
  public static final String FONT_BOLD = "firasans_bold.otf";
  public static final String MARCHANT_ID = "YOUR_MERCHANT_ID";
}
