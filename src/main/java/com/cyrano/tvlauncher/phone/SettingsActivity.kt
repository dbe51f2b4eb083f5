/*
 * Shows account, version and cache details and links to the legal dialogs and the about page. The
 * user name comes from the "data" SharedPreferences and is read once, when the activity is
 * constructed. Logging out writes an empty name and updates the views, and the logout button is
 * hidden instead of the field being changed.
 */
package com.cyrano.tvlauncher.phone

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import com.izpetb.owx.R
import com.ixdano.mzm.databinding.PhoneActivitySettingsBinding
import com.cyrano.tvlauncher.application.MyApplication
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.base.BaseViewModel
import com.cyrano.tvlauncher.phone.dialog.DialogMY
import com.cyrano.tvlauncher.utils.Utils

class SettingsActivity : BaseDbActivity<BaseViewModel, PhoneActivitySettingsBinding>(PhoneActivitySettingsBinding::inflate) {

    companion object {
        fun startLaunch(activity: Context) {
            val intent = Intent(activity, SettingsActivity::class.java)
            activity.startActivity(intent)
        }
    }


    /**
     * Uses the application context, so the preferences can be read during property initialisation,
     * before onCreate.
     */
    private val sp by lazy {
        MyApplication.application.getSharedPreferences("data", Context.MODE_PRIVATE)
    }

    /**
     * An empty name means logged out. It drives the logout button, the user label and the logout
     * check.
     */
    private var userName:String  = sp.getString("userName","")?:""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    private fun initData() {
        mDataBind.tvLogout.visibility = if (userName.length>0) View.VISIBLE else View.GONE
        mDataBind.tvUser.text = if (userName.length>0) userName else "未登录"
        mDataBind.tvVersionNum.text = Utils.getVersion(this)
        mDataBind.tvCacheSize.text = Utils.getAppCacheSize(this)

        mDataBind.tvMZ.setOnClickListener {
            DialogMY(this,1).show()
        }
        mDataBind.tvYS.setOnClickListener {
            DialogMY(this,2).show()
        }
        mDataBind.flAbout.setOnClickListener {
            val url = GlobalVar.serverEntity?.aboutUs?:""
            // A missing server entity or an empty about URL shows an invalid-URL toast. Any other
            // value is opened with ACTION_VIEW.
            if (url.length > 0) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }else{
                Toast.makeText(this,"无效的网址",Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initListener() {
        mDataBind.tvLogout.setOnClickListener {
            if (userName.length > 0) {
                val logoutDialog = AlertDialog.Builder(this)
                    .setTitle("退出登录")
                    .setMessage("您确定要退出登录吗？")
                    .setPositiveButton("确定") { dialog, which ->
                        sp.edit {
                            // Only the stored value is cleared. The userName field keeps the old
                            // name.
                            putString("userName","")
                        }
                        mDataBind.tvUser.text = "未登录"
                        Toast.makeText(this,"退出登录成功",Toast.LENGTH_SHORT).show()
                        mDataBind.tvLogout.visibility = View.GONE
                    }
                    .setNegativeButton("取消",null)
                    .show()
                // Builder.show() returns the dialog after it is shown, and only then do getButton
                // calls find the buttons to recolour.
                logoutDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.blue_user))
                logoutDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.black_60_333))
            }else{
                Toast.makeText(this,"请先登录",Toast.LENGTH_SHORT).show()
            }
        }
        mDataBind.ivBack.setOnClickListener {
            finish()
        }
        mDataBind.flVersion.setOnClickListener {
            val versionName = Utils.getVersion(this)
            // Compares with plain string inequality, so any difference, including a null server
            // entity, reports a new version.
            if (versionName!=GlobalVar.serverEntity?.azbb){
                Toast.makeText(this,"检测到新版本，请到官网下载！",Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this,"已是最新版本",Toast.LENGTH_SHORT).show()
            }
        }
        mDataBind.tvClearCache.setOnClickListener {
            Utils.clearAppCache(this)
            // Reads the size again after clearing so the label shows what is left.
            mDataBind.tvCacheSize.text = Utils.getAppCacheSize(this)
        }
    }
}
