package cn.com.talrevex.local.autoconfigure;

/**
 * The version of Talrevex Boot, read from this jar's manifest.
 */
public final class TalrevexBootVersion {

    private TalrevexBootVersion() {
    }

    /**
     * @return the Implementation-Version of this jar, or null where there is none (classes run from a folder)
     */
    public static String getVersion() {
        return TalrevexBootVersion.class.getPackage().getImplementationVersion();
    }
}
