package app.settings;

import hardware.CpuUtils;

/**
 * Reads JVM system properties; a property the security manager hides reads as absent.
 */
public final class PropertyReader {

    public static int getProcessorCount() {
        return CpuUtils.getProcessorCount();
    }

    /**
     * Returns null for both an unset and a denied property, so callers cannot tell the two apart.
     */
    public static String getString(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }
}
