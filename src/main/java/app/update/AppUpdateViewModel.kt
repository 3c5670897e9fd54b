/*
 * Decides whether to offer an app update by fetching a remote list of app entries or by reading a
 * JSON copy of that list cached on disk. checkForUpdate picks the source from connectivity and
 * from two Prefs keys. A network success writes the list to app_version.json, copies one key's
 * value into the other, and then hands the list to showUpdateIfNeeded. Both paths end in the same
 * versionCode comparison, which opens UpdateAppDialog when the entry for this app has a higher
 * version than the installed build.
 */
package app.update

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import com.melbeto.remote.tv.model.response.AppUpdateModel.AppInfo
import com.melbeto.remote.tv.model.response.AppUpdateModel.Data
import com.bazooka.networklibs.core.network.NetResponse
import com.bazooka.networklibs.core.network.NetworkCallback
import com.bazooka.networklibs.core.network.NetworkError
import com.bazooka.networklibs.core.network.RestClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import api.AppUpdateApi
import utils.AdLog
import utils.Prefs
import utils.StringUtils
import storage.FileStorage
import app.dialog.UpdateAppDialog
import java.io.File

class AppUpdateViewModel : ViewModel() {

    /**
     * Carries the generic List<AppInfo> type so Gson can rebuild the cached list with its element
     * type intact.
     */
    class AppInfoListType : TypeToken<List<AppInfo>>()

    private class AppUpdateCallback(
        private val context: Context,
        private val viewModel: AppUpdateViewModel
    ) : NetworkCallback<NetResponse<Data>>() {

        override fun onSuccess(response: NetResponse<Data>?) {
            val gson = Gson()
            try {
                val directory = File(FileStorage.cacheDirectory(context), "/JsonCache/")
                if (!directory.exists()) directory.mkdirs()

                // If response, data or appInfo is null, Gson writes the text null, so the cache
                // file is still non-empty and a later load parses it to a null list that shows
                // nothing.
                val jsonCache: List<AppInfo>? = response?.data?.appInfo
                val json = gson.toJson(jsonCache)
                FileStorage.saveFile(context, json, "app_version.json")
                // After a successful fetch both keys hold the same value, and that pair is what
                // checkForUpdate passes to Prefs.isVersionChanged.
                Prefs.putString(
                    "version_app_info",
                    Prefs.getString("REMOTE_SONY_TV_REQUEST_CHECK_UPDATE_APP_APP_VERSION", "")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when the caching step threw, because it reads from the response directly.
            viewModel.showUpdateIfNeeded(context, response?.getData()?.appInfo)
        }

        /**
         * Failures are only logged, and no cache fallback is tried here.
         */
        override fun onFailed(error: NetworkError) {
            AdLog.error(AppUpdateViewModel::class.java.simpleName, error.message.toString())
        }
    }

    fun checkForUpdate(context: Context) {
        val isConnected = StringUtils.isNetworkAvailable(context)

        if (isConnected) {
            val needsUpdate = Prefs.isVersionChanged(
                "REMOTE_SONY_TV_REQUEST_CHECK_UPDATE_APP_APP_VERSION",
                "version_app_info"
            )

            // When nothing has changed, the cache is preferred and the network is used only if no
            // cached text exists. Offline, a missing cache means no check at all.
            if (needsUpdate) {
                requestUpdateCheck(context)
            } else {
                // load from cache
                if (!loadCachedUpdate(context)) {
                    // fallback need update.
                    requestUpdateCheck(context)
                }
            }
        } else {
            // fallback offline → lấy cache
            loadCachedUpdate(context)
        }
    }

    private fun loadCachedUpdate(context: Context): Boolean {
        val gson = Gson()
        val cachedType = AppInfoListType().type

        val cachedData = FileStorage.readFile(context, "app_version.json")
        // Returns true for any non-empty file, even one whose parse gives null.
        if (cachedData?.isNotEmpty() == true) {
            val apps: List<AppInfo>? = gson.fromJson(cachedData, cachedType)
            showUpdateIfNeeded(context, apps)
            return true // có cache và đã xử lý
        }
        return false // không có cache
    }

    private fun requestUpdateCheck(context: Context) {
        (RestClient
            .getInstance(AppUpdateApi::class.java)
            .customService as AppUpdateApi)
            .checkAppUpdate("remote-sony-tv-check-update-app", "YOUR_API_KEY")
            ?.enqueue(AppUpdateCallback(context, this))
    }

    /** Logic so sánh versionCode dùng chung */
    private fun showUpdateIfNeeded(context: Context, apps: List<AppInfo>?) {
        apps?.find { it.packageName.equals("com.melbeto.remote.tv", ignoreCase = false) }?.let { info ->

            val currentCode = PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0))
            // For example, installed 41 against remote 42 shows the dialog, while 42 against 42
            // does not.
            if (currentCode < info.version) {
                showUpdateDialog(context, info)
            }

        }
    }

    private fun showUpdateDialog(context: Context, appInfo: AppInfo) {
        UpdateAppDialog(context, appInfo).show()
    }
}
