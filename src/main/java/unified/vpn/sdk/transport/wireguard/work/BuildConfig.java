package unified.vpn.sdk.transport.wireguard.work;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "unified.vpn.sdk.transport.wireguard.work";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 50002004;
  public static final String VERSION_NAME = "5.0.2-RC4";
}
