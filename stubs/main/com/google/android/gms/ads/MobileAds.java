// Stand-in for the Google Mobile Ads SDK: SDK start-up (there is no ad server to reach here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        // Nothing to start: every load answers no fill without a server.
    }
}
