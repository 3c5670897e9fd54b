/*
 * Stores a per-showcase integer status in private SharedPreferences, keyed by the status prefix
 * followed by the showcase id. An instance keeps a Context and an id. All its reads and writes go
 * through that context, so they need it to be non-null. Writes use apply, so they reach disk
 * asynchronously.
 */
package app.showcase;

import android.content.Context;

/**
 * Manager class to saved Showcase status.
 * saved data in SharedPreferences.
 */
public class ShowcaseStatus {
    /**
     * Stored by putDefaultStatus and also returned by getStatus when no entry exists. Only -1
     * counts as finished.
     */
    public static int defaultStatus = 0;
    public static int finishedStatus = -1;
    public Context context;
    public String showcaseId;

    public ShowcaseStatus(Context context, String showcaseId) {
        this.context = context;
        this.showcaseId = showcaseId;
    }

    /**
     * Static, so a status can be reset without an instance. It overwrites any stored value,
     * including a finished one.
     */
    public static void putDefaultStatus(Context context, String showcaseId) {
        context.getSharedPreferences(ShowcaseDefaults.SHOWCASE_SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(ShowcaseDefaults.SHOWCASE_STATUS_KEY + showcaseId, defaultStatus).apply();
    }

    public void clearContext() {
        // After this call, getStatus, isFinished, setStatus, markFinished and saveDefaultStatus
        // have no context to read or write through.
        context = null;
    }

    public int getStatus() {
        return context.getSharedPreferences(ShowcaseDefaults.SHOWCASE_SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(ShowcaseDefaults.SHOWCASE_STATUS_KEY + showcaseId, defaultStatus);
    }

    public boolean isFinished() {
        int status = getStatus();
        return status == finishedStatus;
    }

    public void saveDefaultStatus() {
        putDefaultStatus(context, showcaseId);
    }

    public void markFinished() {
        setStatus(finishedStatus);
    }

    public void setStatus(int status) {
        context.getSharedPreferences(ShowcaseDefaults.SHOWCASE_SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(ShowcaseDefaults.SHOWCASE_STATUS_KEY + showcaseId, status).apply();
    }
}
