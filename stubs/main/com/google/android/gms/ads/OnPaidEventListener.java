// Stand-in for the Google Mobile Ads SDK: told the value of an ad that was paid for.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
