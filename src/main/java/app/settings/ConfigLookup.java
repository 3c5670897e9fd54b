package app.settings;

/**
 * Typed system properties with a default for an absent property; a value that does not parse or
 * lies outside [min, max] is an error.
 */
public final class ConfigLookup {

    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = PropertyReader.getString(name);
        // Any value other than "true", ignoring case, reads as false, never as an error.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static int getInt(String name, int defaultValue, int min, int max) {
        // The narrowing cast is lossless, because getLong has already rejected values outside int
        // min and max.
        return (int) getLong(name, defaultValue, min, max);
    }

    public static long getLong(String name, long defaultValue, long min, long max) {
        String value = PropertyReader.getString(name);
        if (value == null) return defaultValue;
        long parsed;
        try {
            // A leading plus or minus sign is accepted, but spaces are not, so " 5" is an error.
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /**
     * Kotlin's default-arguments form: bit 4 of mask leaves min at 1, bit 8 leaves max at the
     * type's largest value.
     */
    public static int getIntWithDefaults(String name, int defaultValue, int min, int max, int mask, Object marker) {
        // Mask 12 sets both, giving min 1 and max Integer.MAX_VALUE. The marker is unused.
        if ((mask & 4) != 0) min = 1;
        if ((mask & 8) != 0) max = Integer.MAX_VALUE;
        return getInt(name, defaultValue, min, max);
    }

    public static long getLongWithDefaults(String name, long defaultValue, long min, long max, int mask, Object marker) {
        if ((mask & 4) != 0) min = 1;
        if ((mask & 8) != 0) max = Long.MAX_VALUE;
        return getLong(name, defaultValue, min, max);
    }
}
