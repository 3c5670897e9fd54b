package helper

import utils.Prefs

/** Premium state: what the purchase paths store under premium_member. */
object PremiumManager {
    /**
     * False until a purchase path stores premium_member.
     */
    @JvmStatic
    fun isPremium(): Boolean = Prefs.getBoolean("premium_member", false)
}
