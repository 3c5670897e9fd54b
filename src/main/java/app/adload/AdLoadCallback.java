package app.adload;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoader;

/** Interface definition for callback to be invoked when an ad is loaded.  */
public interface AdLoadCallback {

  /** The method to call after the SDK loads an ad. */
  void onAdLoaded(AdLoader adLoader);

  /** The method to call when ad load fails. */
  void onAdFailedToLoad(AdLoader adLoader, LoadAdError error);
}
