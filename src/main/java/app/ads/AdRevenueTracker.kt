package app.ads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import utils.AdLog

/** Ad revenue of each paid ad event (value in micros): to the log and to Adjust. */
object AdRevenueTracker {
    private const val TAG = "AdRevenueTracker"

    @JvmStatic
    fun track(valueMicros: Long, currencyCode: String?) {
        // Micros to currency units, as a double so fractions survive: 1_250_000 becomes 1.25.
        val revenue = valueMicros / 1_000_000.0
        AdLog.log(TAG, "ad revenue: $revenue $currencyCode")
        val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
        // The currency code may be null and is passed on as given.
        adRevenue.setRevenue(revenue, currencyCode)
        Adjust.trackAdRevenue(adRevenue)
    }
}
