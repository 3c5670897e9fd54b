package ads.listener;

/**
 * Callbacks for ad events; implementers must handle all three.
 */
public interface AdListener2 {
    void onAdClosed();
    void onAdLoaded();
    void onAdClicked();
}
