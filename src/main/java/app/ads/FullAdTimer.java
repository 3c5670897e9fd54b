package app.ads;

import k0.AdSessionManager;

/**
 * The minimum time between two full-screen ads for the splash ad, from remote config (or the value
 * saved from an earlier fetch).
 */
public class FullAdTimer {

    private static FullAdTimer instance = null;
    /**
     * This stays 0 until setTimer runs; the value goes unchanged to AdSessionManager.
     */
    private int timerMillis = 0;

    /**
     * Synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized FullAdTimer getInstance() {
        if (instance == null) {
            instance = new FullAdTimer();
        }
        return instance;
    }

    /**
     * In milliseconds; an int caps the interval at about 24.8 days.
     */
    public void setTimer(int millis) {
        timerMillis = millis;
    }

    /** True when the last full-screen ad was shown at least the timer ago (or none was shown). */
    public boolean isReady() {
        return AdSessionManager.getInstance().isIntervalElapsed(timerMillis);
    }
}
