// Stand-in for the store billing client's AccountIdentifiers (not served here); no caller reads its members.
package account

/** Identifiers of the account that made a purchase, when the purchase carries them. */
class AccountIdentifiers
