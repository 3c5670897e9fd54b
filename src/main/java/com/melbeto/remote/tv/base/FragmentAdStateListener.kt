package com.melbeto.remote.tv.base

import bazooka.optimizeEcpm.openad.OpenAdEcpm
import k0.InterstitialAdManager

/**
 * FragmentAdStateListener - Passes the interstitial's full-screen state on to OpenAdEcpm.
 *
 * Used by BaseFragment for its interstitial ad.
 */
class FragmentAdStateListener : InterstitialAdManager.StateListener {
    /**
     * True while an interstitial is full screen, false after.
     */
    override fun onStateChanged(isShowed: Boolean) {
        OpenAdEcpm.getInstance().setAdFullShowed(isShowed)
    }
}
