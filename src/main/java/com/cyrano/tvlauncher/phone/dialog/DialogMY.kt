/*
 * Shows one of two texts fetched from URLs held in GlobalVar.serverEntity: type 1 picks yonghuxy
 * and any other value picks yinsi. getString turns the callback-based OkHttpUtil.get into a
 * suspend call, which resumes when the StringCallback resumes its continuation. The fetch runs in
 * a coroutine on the dialog's own MainScope, so the result is written into the txt view on the
 * main thread. onStop cancels that scope.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.utils.OkHttpUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DialogMY(context: Context,val type:Int) : Dialog(context) {
    private val mainScope = MainScope()

    // 定义挂起函数
    private suspend fun getString(url: String): String = suspendCancellableCoroutine { continuation ->
        OkHttpUtil.get(url,StringCallback(continuation))
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载布局
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_mz, null)
        setContentView(view)

        setCanceledOnTouchOutside(true)    //外部点击取消
        setCancelable(true)    // 可以用“返回键”取消
        //设置窗口的属性
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        window?.attributes = window?.attributes?.apply {
            width = context.resources.displayMetrics.widthPixels
            // The window takes the full screen width and half the screen height, e.g. 1080 by 960
            // px on a 1080x1920 display.
            height = context.resources.displayMetrics.heightPixels / 2
        }
        mainScope.launch {
            // If serverEntity or the chosen field is null, the URL becomes empty, and that empty
            // URL is still passed to the request.
            val result: String = if(type==1) getString(GlobalVar.serverEntity?.yonghuxy?:"") else getString(GlobalVar.serverEntity?.yinsi?:"")
            view.findViewById<TextView>(R.id.txt).text=result
        }
        view.setBackgroundColor(Color.parseColor("#00000000"))
        view.findViewById<TextView>(R.id.close).setOnClickListener { dismiss() }

    }

    // Each caller shows a new dialog, so the request ends with this one.
    override fun onStop() {
        super.onStop()
        mainScope.cancel()
    }
}
