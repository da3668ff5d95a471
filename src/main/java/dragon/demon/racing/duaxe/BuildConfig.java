package dragon.demon.racing.duaxe;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
