/*
 * Declares named symbols for failure results and the two lock states, and wraps each state in an
 * Empty holder.
 */
package app.sync.mutex

import app.settings.MutexSymbol

// Fail symbols
private val LOCK_FAIL = MutexSymbol("LOCK_FAIL")
public val UNLOCK_FAIL: MutexSymbol = MutexSymbol("UNLOCK_FAIL")

// Lock states
public val LOCKED: MutexSymbol = MutexSymbol("LOCKED")
public val UNLOCKED: MutexSymbol = MutexSymbol("UNLOCKED")

public val lockedState: Empty = Empty(LOCKED)
public val unlockedState: Empty = Empty(UNLOCKED)
