/*
 * Update prompt filled from an AppUpdateModel.AppInfo: initData passes the constructor's appInfo
 * to showAppInfo, which sets the version text, the release notes and the store package. Update
 * opens the store for packageName and dismisses. Later only dismisses, and it is hidden when the
 * update is forced, which leaves update as the only way out.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.databinding.DialogUpdateAppBinding
import com.melbeto.remote.tv.R
import app.ui.base.BaseDialog
import com.melbeto.remote.tv.model.response.AppUpdateModel
import utils.StringUtils

class UpdateAppDialog(
    context: Context,
    private val appInfo: AppUpdateModel.AppInfo
): BaseDialog<DialogUpdateAppBinding>(context), View.OnClickListener {

    /**
     * Default store package, replaced in showAppInfo when the info names a new package.
     */
    private var packageName = "com.melbeto.remote.tv"

    override fun initData() {
        showAppInfo(appInfo)
    }

    override fun initView() {
        setCancelable(false)
        // setCancelable(false) blocks back presses, and outside touches are also turned off here.
        setCanceledOnTouchOutside(false)
        with(binding) {
            later.setOnClickListener(this@UpdateAppDialog)
            update.setOnClickListener(this@UpdateAppDialog)
        }
    }

    override fun layoutId() = R.layout.dialog_update_app

    override fun onClick(v: View?) {
        with(binding) {
            when(v) {
                later -> {
                    dismiss()
                }
                update -> {
                    StringUtils.openStore(context, packageName)
                    dismiss()
                }
            }
        }
    }

    fun showAppInfo(info: AppUpdateModel.AppInfo) {
        // A null newPackageName keeps the current value, so with no new package the default stays
        // in use.
        packageName = info.newPackageName ?: packageName
        binding.versionName.text = info.versionName
        binding.whatNews.text = info.getWhatNew()
        // Visibility is set in both branches, so a later call to showAppInfo with a non-forced
        // update shows the later button again.
        if (info.getForceUpdate()) binding.later.visibility = View.GONE
        else binding.later.visibility = View.VISIBLE
    }

}
