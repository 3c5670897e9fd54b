/*
 * Reports how many processors the Java runtime currently says are available.
 */
package hardware;

public final class CpuUtils {
    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
