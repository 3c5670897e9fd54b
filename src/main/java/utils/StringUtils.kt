/*
 * Static helpers for Android screens, each wrapping one platform call: connectivity, the soft
 * keyboard through InputMethodManager, store and share intents, and color lookup. The two store
 * methods share openMarket. It tries the market: URI first and retries the same intent with the
 * web URL only when no activity handles the first. No state is kept between calls.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/** Small helpers the screens share: network state, keyboard, store links, sharing, resources. */
object StringUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the deprecated NetworkInfo API. A null activeNetworkInfo, meaning no network,
        // compares as not true, so the result is false rather than an exception.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getColor(context: Context, colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard from the given view, or from the activity's focused view when none is given. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context, view: View? = null) {
        // Hiding needs a window token. With no view given and a context that is not an Activity,
        // or an Activity with nothing focused, the method returns without doing anything.
        val token = (view ?: (context as? Activity)?.currentFocus)?.windowToken ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }

    /** Opens the package's page in the store app, or on the store's web site when there is no store app. */
    @JvmStatic
    fun openStore(context: Context, packageName: String) {
        openMarket(context, "market://details?id=$packageName",
            "https://play.google.com/store/apps/details?id=$packageName")
    }

    @JvmStatic
    fun openDeveloperPage(context: Context, developerName: String) {
        openMarket(context, "market://search?q=pub:$developerName",
            "https://play.google.com/store/apps/developer?id=$developerName")
    }

    @JvmStatic
    fun shareApp(activity: Activity, message: String, link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "$message\n$link")
        activity.startActivity(Intent.createChooser(intent, null))
    }

    private fun openMarket(context: Context, marketUri: String, webUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri))
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new screen in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The same intent is reused with only its data swapped, so the flags carry over. If
            // nothing handles the web URL either, this second ActivityNotFoundException is not
            // caught and reaches the caller.
            intent.data = Uri.parse(webUrl)
            context.startActivity(intent)
        }
    }
}
