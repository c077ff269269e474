package info.branodor.denremoteuniversal;

/**
 * The build's constants; Gradle would write this class, the Maven build keeps it here.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "info.branodor.denremoteuniversal";
}
