/*
 * A single map with no entries: lookups give false or null, and size, keys, values and entries
 * delegate to helpers that return zero or the standard empty collections. readResolve makes
 * deserialization yield this same object.
 */
package app.collections.empty

import java.io.Serializable

/**
 * A map with no entries.
 */
public object EmptyMap : Map<Any?, Nothing>, Serializable {

    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    /**
     * Zero agrees with the Map contract, where a map's hash is the sum of its entries' hashes.
     */
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"

    override val size: Int get() = emptySize()
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = containsNullValue(value)
    fun containsNullValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null

    override val keys: Set<Any?> get() = emptyKeys()
    override val values: Collection<Nothing> get() = emptyValues()
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptyEntries()

    // Serialization support
    private fun readResolve(): Any = EmptyMap

    fun emptySize() = 0
    fun emptyKeys(): Set<Nothing> = emptySet()
    fun emptyValues(): List<Nothing> = emptyList()
    fun emptyEntries(): Set<Nothing> = emptySet()

}
