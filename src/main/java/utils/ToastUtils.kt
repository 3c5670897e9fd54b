package utils

import android.content.Context
import android.widget.Toast

/** Short toasts from the application context, which AppInitializer sets at start. */
object ToastUtils {
    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept, so no activity is held by this object.
        appContext = context.applicationContext
    }

    @JvmStatic
    fun show(message: String) {
        // Throws when called before init.
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }
}
