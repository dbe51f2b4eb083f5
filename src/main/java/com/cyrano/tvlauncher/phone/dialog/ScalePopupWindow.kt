/*
 * Shows a side popup with three picture scale choices, numbered 0, 1 and 2, and reports the picked
 * number through itemSelectCallback. setWindow runs from init and colours the current choice
 * blue_user and the others white. It then gives each option a click handler that fires the
 * callback, records the choice in selectIndex, recolours all three options and dismisses the
 * popup. selectIndex changes only through these clicks, so it reflects the last pick made in this
 * instance.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.izpetb.owx.R

class ScalePopupWindow(
    private val context: Context
) : PopupWindow(context) {

    /**
     * Starts at 0 and is read during setWindow, so a new window always opens with the first option
     * highlighted.
     */
    var selectIndex: Int = 0
        private set

    init {
        setWindow()
    }

    /*畫面缩放比例选择回调*/
    var itemSelectCallback: ((Int) -> Unit?)? = null

    private fun setWindow() {
        //加载布局并添加到contentView里
        val menuView = View.inflate(context, R.layout.popup_window_scale, null)

        contentView = menuView

        width = context.resources.getDimension(R.dimen.dp_160).toInt()
        height = WindowManager.LayoutParams.MATCH_PARENT

        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val tvScaleDefault: TextView = menuView.findViewById(R.id.tv_scale_default)
        val tvScaleFill: TextView = menuView.findViewById(R.id.tv_scale_fill)
        val tvScaleXy: TextView = menuView.findViewById(R.id.tv_scale_xy)

        // Each option turns blue_user when its number equals selectIndex and white otherwise.
        tvScaleDefault.setTextColor(
            if (selectIndex == 0)
                ContextCompat.getColor(context, R.color.blue_user)
            else ContextCompat.getColor(context, R.color.white)
        )

        tvScaleFill.setTextColor(
            if (selectIndex == 1)
                ContextCompat.getColor(context, R.color.blue_user)
            else ContextCompat.getColor(context, R.color.white)
        )

        tvScaleXy.setTextColor(
            if (selectIndex == 2)
                ContextCompat.getColor(context, R.color.blue_user)
            else ContextCompat.getColor(context, R.color.white)
        )

        // The callback runs before selectIndex is updated, so code that reads selectIndex inside
        // the callback still sees the previous choice.
        tvScaleDefault.setOnClickListener {
            itemSelectCallback?.invoke(0)
            selectIndex = 0
            tvScaleDefault.setTextColor(ContextCompat.getColor(context, R.color.blue_user))
            tvScaleFill.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvScaleXy.setTextColor(ContextCompat.getColor(context, R.color.white))
            dismiss()
        }

        // Same steps as the first option, for choice 1.
        tvScaleFill.setOnClickListener {
            itemSelectCallback?.invoke(1)
            selectIndex = 1
            tvScaleDefault.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvScaleFill.setTextColor(ContextCompat.getColor(context, R.color.blue_user))
            tvScaleXy.setTextColor(ContextCompat.getColor(context, R.color.white))
            dismiss()
        }
        // Same steps for choice 2; each handler sets all three colours, so exactly one option
        // stays highlighted.
        tvScaleXy.setOnClickListener {
            itemSelectCallback?.invoke(2)
            selectIndex = 2
            tvScaleDefault.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvScaleFill.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvScaleXy.setTextColor(ContextCompat.getColor(context, R.color.blue_user))
            dismiss()
        }
    }
}
