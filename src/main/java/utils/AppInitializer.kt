package utils

import android.app.Application

/**
 * Sets up, from the Application's onCreate, the utils that hold state for the app: ToastUtils gets
 * the application context, ClickUtils starts with no click.
 */
object AppInitializer {
    @JvmStatic
    fun init(app: Application) {
        ToastUtils.init(app)
        // Returns the debounce to its no-click state, so the first click passes.
        ClickUtils.reset()
    }
}
