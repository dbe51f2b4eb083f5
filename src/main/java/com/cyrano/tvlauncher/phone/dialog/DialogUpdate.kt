/*
 * Shows an update notice whose body is GlobalVar.serverEntity?.gxnr, with one button that starts
 * an APK download from gxdz and another that dismisses the dialog. Back presses and outside taps
 * do not cancel it, so those two buttons are its only exits. Download progress reaches the dialog
 * through the UpdateHandler built at construction. That handler writes totalSize and currentSize,
 * relabels the more button with a percentage, and calls installApk with a file path when told to.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.izpetb.owx.R
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.utils.Utils
import java.io.File
import java.io.IOException

class DialogUpdate(context: Context) : Dialog(context) {
    private val handler = UpdateHandler(context, this)
    /**
     * Set by UpdateHandler from download messages; only their ratio is displayed.
     */
    var currentSize = 0F
    var totalSize = 0F

    companion object {}

    /**
     * Assigned in onCreate, and UpdateHandler reads it, so a progress message arriving before the
     * dialog is created would throw UninitializedPropertyAccessException.
     */
    lateinit var view: View
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载布局
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.dialog_gong_gao, null)
        setContentView(view)

        setCanceledOnTouchOutside(false)    //外部点击不取消
        setCancelable(false)    // 不可用“返回键”取消
        //设置窗口的属性
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        window?.attributes = window?.attributes?.apply {
            width = context.resources.displayMetrics.widthPixels
            height = context.resources.displayMetrics.heightPixels / 2
        }
        view.findViewById<TextView>(com.kwad.sdk.R.id.title).text = "软件更新"
        view.findViewById<TextView>(R.id.txt).text = GlobalVar.serverEntity?.gxnr
        view.setBackgroundColor(Color.parseColor("#00000000"))
        val update = view.findViewById<TextView>(R.id.close)
        update.text = "立即更新"
        update.setOnClickListener {
            Utils.startDownloadApk(context, GlobalVar.serverEntity?.gxdz ?: "", handler)
        }
        val later = view.findViewById<TextView>(R.id.more)
        later.text = "稍后再说"
        later.setOnClickListener { dismiss() }
    }

    fun installApk(file: String) {

        // Trims leading and trailing characters at or below a space, control characters included,
        // before building the File.
        val path = file.trim { it <= ' ' }
        var updateFile = File(path)
        try {
            // A failed chmod only prints the stack trace; the install intent is still sent.
            Runtime.getRuntime().exec(arrayOf("chmod", "604", updateFile.path))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The installer reads the file through this app's FileProvider; a file:// URI would throw.
        intent.setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", updateFile), "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
