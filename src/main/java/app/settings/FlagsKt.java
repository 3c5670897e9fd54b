/*
 * Static configuration readers that hold no state. Each passes its arguments unchanged to
 * PropertyReader or ConfigLookup and returns the result. Processor count and string values come
 * from PropertyReader. Int, long and boolean values come from ConfigLookup, which also receives
 * the default and, for numbers, the min and max bounds.
 */
package app.settings;

public final class FlagsKt {

    public static final int availableProcessors() {
        return PropertyReader.getProcessorCount();
    }

    public static final int intProperty(String name, int defaultValue, int min, int max) {
        return ConfigLookup.getInt(name, defaultValue, min, max);
    }

    public static final long longProperty(String name, long defaultValue, long min, long max) {
        return ConfigLookup.getLong(name, defaultValue, min, max);
    }

    public static final String stringProperty(String name) {
        return PropertyReader.getString(name);
    }

    public static final boolean booleanProperty(String name, boolean defaultValue) {
        return ConfigLookup.getBoolean(name, defaultValue);
    }

    /**
     * The mask and marker are passed through as-is. Their meaning is defined by
     * ConfigLookup.getIntWithDefaults.
     */
    public static int intPropertyOrDefault(String name, int defaultValue, int min, int max, int mask, Object marker) {
        return ConfigLookup.getIntWithDefaults(name, defaultValue, min, max, mask, marker);
    }

    /**
     * The long form of intPropertyOrDefault, passing mask and marker as-is to
     * ConfigLookup.getLongWithDefaults.
     */
    public static long longPropertyOrDefault(String name, long defaultValue, long min, long max, int mask, Object marker) {
        return ConfigLookup.getLongWithDefaults(name, defaultValue, min, max, mask, marker);
    }
}
