package com.melbeto.remote.tv.base

import bazooka.optimizeEcpm.openad.OpenAdEcpm
import k0.InterstitialAdManager

/**
 * ActivityAdStateListener - Passes the interstitial's full-screen state on to OpenAdEcpm.
 *
 * Used by BaseActivity for its interstitial ad.
 */
class ActivityAdStateListener : InterstitialAdManager.StateListener {

    /**
     * True while an interstitial is full screen, false after.
     */
    override fun onStateChanged(isShowed: Boolean) {
        OpenAdEcpm.getInstance().setAdFullShowed(isShowed)
    }
}
