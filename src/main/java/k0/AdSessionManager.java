package k0;

/**
 * Remembers when the last full-screen ad (interstitial or app-open) was on screen, so that the next
 * interstitial waits for its interval to pass.
 */
public class AdSessionManager {

    private static AdSessionManager instance = null;
    /**
     * 0 means no full-screen ad this session; reset stores the show time.
     */
    private long lastFullAdMillis = 0;

    public static synchronized AdSessionManager getInstance() {
        if (instance == null) {
            instance = new AdSessionManager();
        }
        return instance;
    }

    /** A full-screen ad has just been shown: the interval before the next one starts now. */
    public void reset() {
        lastFullAdMillis = System.currentTimeMillis();
    }

    /** The app session ends (the user exits): the next session starts with no full-screen ad shown. */
    public void stop() {
        lastFullAdMillis = 0;
    }

    /** True when no full-screen ad has been shown yet, or the last one is at least intervalMs ago. */
    public boolean isIntervalElapsed(long intervalMs) {
        // With intervalMs 30000 and the last ad at t, this is false at t+29999 and true from
        // t+30000. An intervalMs of 0 is always true.
        return lastFullAdMillis == 0 || System.currentTimeMillis() - lastFullAdMillis >= intervalMs;
    }
}
