package com.cyrano.tvlauncher.phone.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.izpetb.owx.R

class SpeedPopupWindow(
    private val context: Context,
    private val mHeight: Int,
    private val currentSpeed: Float
) : PopupWindow(context) {

    init {
        setWindow()
    }

    /*倍速选择回调*/
    var itemSelectCallback: ((Float) -> Unit?)? = null

    private fun setWindow() {
        //加载布局并添加到contentView里
        val menuView = View.inflate(context, R.layout.popup_window_speed, null)

        contentView = menuView

        width = context.resources.getDimension(R.dimen.dp_160).toInt()
        // Height comes from the caller instead of MATCH_PARENT.
        height = mHeight

        isFocusable = true

        setBackgroundDrawable(ColorDrawable(0x0000))


        val speed_1: TextView = menuView.findViewById(R.id.tv_speed_three)
        val speed_2: TextView = menuView.findViewById(R.id.tv_speed_two)
        val speed_3: TextView = menuView.findViewById(R.id.tv_speed_one_five)
        val speed_4: TextView = menuView.findViewById(R.id.tv_speed_one_five_two)
        val speed_5: TextView = menuView.findViewById(R.id.tv_speed)
        val speed_6: TextView = menuView.findViewById(R.id.tv_speed_zone)

        // Exact float compare works because all six values are exactly representable, so a speed
        // built from the same literals matches; any other speed highlights nothing.
        speed_1.isSelected = currentSpeed == 3.0f
        speed_2.isSelected = currentSpeed == 2.0f
        speed_3.isSelected = currentSpeed == 1.5f
        speed_4.isSelected = currentSpeed == 1.25f
        speed_5.isSelected = currentSpeed == 1.0f
        speed_6.isSelected = currentSpeed == 0.75f


        // Clicks only report the speed; this window neither dismisses itself nor moves the
        // highlight.
        speed_1.setOnClickListener { itemSelectCallback?.invoke(3.0f) }

        speed_2.setOnClickListener { itemSelectCallback?.invoke(2.0f) }

        speed_3.setOnClickListener { itemSelectCallback?.invoke(1.5f) }

        speed_4.setOnClickListener { itemSelectCallback?.invoke(1.25f) }

        speed_5.setOnClickListener { itemSelectCallback?.invoke(1.0f) }

        speed_6.setOnClickListener { itemSelectCallback?.invoke(0.75f) }

    }

}
