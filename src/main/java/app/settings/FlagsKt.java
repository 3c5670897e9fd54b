package app.settings;

/**
 * Each method forwards its arguments unchanged to ConfigLookup or PropertyReader, so defaults,
 * limits and parsing rules come from those classes.
 */
public final class FlagsKt {

    public static final int availableProcessors() {
        return PropertyReader.getProcessorCount();
    }

    public static final int intProperty(String str, int i, int i2, int i3) {
        return ConfigLookup.getInt(str, i, i2, i3);
    }

    public static final long longProperty(String str, long j, long j2, long j3) {
        return ConfigLookup.getLong(str, j, j2, j3);
    }

    public static final String stringProperty(String str) {
        return PropertyReader.getString(str);
    }

    public static final boolean booleanProperty(String str, boolean z) {
        return ConfigLookup.getBoolean(str, z);
    }

    /**
     * The extra int and Object are passed through as-is. Their meaning is defined by
     * ConfigLookup.getIntWithDefaults.
     */
    public static int intPropertyOrDefault(String str, int i, int i2, int i3, int i4, Object obj) {
        return ConfigLookup.getIntWithDefaults(str, i, i2, i3, i4, obj);
    }

    public static long longPropertyOrDefault(String str, long j, long j2, long j3, int i, Object obj) {
        return ConfigLookup.getLongWithDefaults(str, j, j2, j3, i, obj);
    }
}
