/*
 * Shows the stored user name, or 未登录 when there is none, and opens history (type 2), collect (type
 * 1) and settings. The name is kept under "userName" in the "data" preferences. When it is empty,
 * a tap on the user row opens DialogLoginRegister, whose listener sends login or register with the
 * password to api/user.php. Code 1 stores the returned name and closes the dialog. Any other
 * answer shows the server's msg as a toast, and a network failure does nothing.
 */
package com.cyrano.tvlauncher.phone.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.ixdano.mzm.databinding.PhoneFragmentMineBinding
import com.cyrano.tvlauncher.application.MyApplication
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.phone.HistoryCollectActivity
import com.cyrano.tvlauncher.phone.SettingsActivity
import com.cyrano.tvlauncher.phone.dialog.DialogLoginRegister
import com.cyrano.tvlauncher.utils.OkHttpUtil
import org.json.JSONObject

class MineFragment : Fragment() {
    private lateinit var binding: PhoneFragmentMineBinding
    /**
     * Opened lazily through the application, so the preferences do not depend on the fragment's
     * context.
     */
    private val sp by lazy {
        MyApplication.application.getSharedPreferences("data", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhoneFragmentMineBinding.inflate(inflater, container, false)
        binding.tvUser.setOnClickListener {
            // A tap does nothing while a name is stored.
            if (sp.getString("userName", "").isNullOrEmpty()) {
                val dialog = DialogLoginRegister(requireContext())
                dialog.onLoginListener = { isLogin, password -> login(dialog, isLogin, password) }
                dialog.show()
            }
        }
        // 2 and 1 are the same type numbers VodDao uses for history and collect rows.
        binding.tvHistory.setOnClickListener { HistoryCollectActivity.startLaunch(requireContext(), 2) }
        binding.tvCollect.setOnClickListener { HistoryCollectActivity.startLaunch(requireContext(), 1) }
        binding.tvSettings.setOnClickListener { SettingsActivity.startLaunch(requireContext()) }
        return binding.root
    }

    // Read on every resume, so a logout in Settings shows here.
    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        // Both null and "" fall back to the not-logged-in label.
        binding.tvUser.text = sp.getString("userName", "").takeUnless { it.isNullOrEmpty() } ?: "未登录"
    }

    private fun login(dialog: DialogLoginRegister, isLogin: Boolean, password: String) {
        // isLogin picks the act parameter; only the password is sent.
        val act = if (isLogin) "login" else "register"
        // Uri.encode keeps characters such as & or = in the password from splitting the query.
        OkHttpUtil.get("${GlobalVar.baseUrl}api/user.php?act=$act&password=${Uri.encode(password)}", object : OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                if (obj?.optInt("code") == 1) {
                    // obj is known non-null here because the code check on it passed.
                    sp.edit { putString("userName", obj.optString("userName")) }
                    showUser()
                    // The register panel stays open until the server accepts.
                    dialog.dismiss()
                } else {
                    // The application context lets the toast show even if the fragment has been
                    // detached.
                    Toast.makeText(MyApplication.application, obj?.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(statusCode: Int, error: Exception?) {}
        })
    }
}
