/*
 * Builds a full-width dialog anchored to the bottom of the screen with two panels: the base panel,
 * and a second panel, clOut, that slides up over it from below the screen. Each panel has a
 * password field, an agreement checkbox, two links that open DialogMY with type 1 or 2, and a
 * submit button. A submit reports to onLoginListener only when that panel's checkbox is ticked,
 * passing true from the base panel and false from clOut. Otherwise a toast asks the user to agree
 * first. All views and listeners are wired inside onCreate, so onLoginListener can be set at any
 * time before a submit click.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.izpetb.owx.R
import com.cyrano.tvlauncher.application.MyApplication

class DialogLoginRegister(context: Context) : Dialog(context) {
    /**
     * Receives the panel flag and the entered text. If it is left null, submits still check the
     * box, and the base panel still dismisses, but nothing is reported.
     */
    var onLoginListener: ((Boolean, String) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加载布局
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_login_logout, null)
        setContentView(view)

        setCanceledOnTouchOutside(true)    //外部点击取消
        setCancelable(true)    // 可以用“返回键”取消
        //设置窗口的属性
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        // Reassigning the attributes object is what makes the window apply the screen-wide width
        // and the wrap-content height.
        window?.attributes = window?.attributes?.apply {
            width = context.resources.displayMetrics.widthPixels
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val tvSwitch = view.findViewById<TextView>(R.id.tv_switch)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvLoginOut = view.findViewById<TextView>(R.id.tv_login_out)
        val etPassword = view.findViewById<TextView>(R.id.et_password)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val cbAgree = view.findViewById<CheckBox>(R.id.cb_agree)
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val tvAgree2 = view.findViewById<TextView>(R.id.tv_agree_2)
        val tvOut = view.findViewById<TextView>(R.id.tv_out)
        val etPasswordOut = view.findViewById<TextView>(R.id.et_password_out)
        val cbAgreeOut = view.findViewById<CheckBox>(R.id.cb_agree_out)
        val ivCloseOut = view.findViewById<ImageView>(R.id.iv_close_out)
        val clOut = view.findViewById<ConstraintLayout>(R.id.cl_out)
        val tvSwitchOut = view.findViewById<TextView>(R.id.tv_switch_out)
        val tvAgreeOut = view.findViewById<TextView>(R.id.tv_agree_out)
        val tvAgree2Out = view.findViewById<TextView>(R.id.tv_agree_2_out)

        // Places clOut one screen height below its resting spot (for example 1920 px on a 1920 px
        // tall display), makes it visible, then animates it up to 0 over 300 ms.
        tvSwitch.setOnClickListener {
            clOut.translationY = MyApplication.application.resources.displayMetrics.heightPixels.toFloat()
            clOut.visibility = View.VISIBLE
            clOut.animate().translationY(0f).setDuration(300).start()
        }
        tvLoginOut.setOnClickListener {
            if (cbAgree.isChecked) {
                onLoginListener?.invoke(true, etPassword.text.toString())
                dismiss() // 关闭对话框
            } else {
                Toast.makeText(context, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show()
            }
        }
        // Unlike the base panel's button, this one leaves the dialog open after reporting.
        tvOut.setOnClickListener {
            if (cbAgreeOut.isChecked) {
                onLoginListener?.invoke(false, etPasswordOut.text.toString())
            } else {
                Toast.makeText(context, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show()
            }
        }
        // Slides clOut back down by a screen height and sets it to GONE only when the animation
        // ends, so the panel stays visible while moving and takes no clicks afterwards.
        // tvSwitchOut below runs the same reverse slide.
        ivCloseOut.setOnClickListener {
            clOut.animate().translationY(MyApplication.application.resources.displayMetrics.heightPixels.toFloat())
                .setDuration(300)
                .withEndAction {
                    clOut.visibility = View.GONE
                }.start()
        }
        tvSwitchOut.setOnClickListener {
            clOut.animate().translationY(MyApplication.application.resources.displayMetrics.heightPixels.toFloat())
                .setDuration(300)
                .withEndAction {
                    clOut.visibility = View.GONE
                }.start()
        }
        ivClose.setOnClickListener { dismiss() }
        tvAgree.setOnClickListener { DialogMY(this.context,1).show() }
        tvAgree2.setOnClickListener { DialogMY(this.context,2).show() }
        tvAgreeOut.setOnClickListener { DialogMY(this.context,1).show() }
        tvAgree2Out.setOnClickListener { DialogMY(this.context,2).show() }


    }
}
