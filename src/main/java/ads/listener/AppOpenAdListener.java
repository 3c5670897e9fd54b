/*
 * Callback contract for app-open ad events: closed, loaded and clicked notifications.
 */
package ads.listener;

public interface AppOpenAdListener {
    void onAdClosed();
    void onAdLoaded();
    void onAdClicked();
}
