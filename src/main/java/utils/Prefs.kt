package utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file. init runs in the Application's attachBaseContext, before any
 * screen reads a value.
 */
object Prefs {
    private const val FILE_NAME = "remote_tv_prefs"

    /**
     * Any getter or setter before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    /**
     * apply writes to disk in the background; the new value can be read at once.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * The elvis covers a null from the platform call, so the result is never null.
     */
    @JvmStatic
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** True when the string stored under key differs from the one stored under savedKey. */
    @JvmStatic
    fun isVersionChanged(key: String, savedKey: String): Boolean =
        getString(key, "") != getString(savedKey, "")
}
