package app.utils

import android.content.Context

/** Looks resources up by name. */
object ResourceUtils {
    /** The drawable's id, or 0 when the app has no drawable of that name. */
    @JvmStatic
    fun getDrawableByName(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
