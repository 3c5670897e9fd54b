package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives the splash screen's ad set-up a deadline: the timeout listener is told once, TIMEOUT_MILLIS
 * after create().
 */
public class AdManager {

    public static final long TIMEOUT_MILLIS = 10_000L;
    private TimeoutListener timeoutListener = null;

    private AdManager() {
        // The deadline runs from construction, not from setTimeoutListener; a listener set after
        // it has fired is never told.
        new Handler(Looper.getMainLooper()).postDelayed(this::onTimeout, TIMEOUT_MILLIS);
    }

    public static AdManager create() {
        return new AdManager();
    }

    public void setTimeoutListener(TimeoutListener listener) {
        timeoutListener = listener;
    }

    private void onTimeout() {
        // With no listener yet, the timeout passes unseen.
        if (timeoutListener != null) timeoutListener.onTimeout();
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
