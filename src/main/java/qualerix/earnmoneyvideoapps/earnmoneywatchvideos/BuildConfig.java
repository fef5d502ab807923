package qualerix.earnmoneyvideoapps.earnmoneywatchvideos;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "qualerix.earnmoneyvideoapps.earnmoneywatchvideos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.3.7";
}
