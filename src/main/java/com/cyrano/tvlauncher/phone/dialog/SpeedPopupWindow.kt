/*
 * Shows a popup of six fixed playback speeds, from 0.75x to 3x, marks the one equal to
 * currentSpeed as selected and reports a tapped speed through itemSelectCallback. The height comes
 * from the caller, unlike the other side popups, which fill the parent. The window neither moves
 * the selected mark nor dismisses itself on a tap; both are left to the caller.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.content.Context
import android.graphics.Color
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
        height = mHeight

        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val tvSpeedThree: TextView = menuView.findViewById(R.id.tv_speed_three)
        val tvSpeedTwo: TextView = menuView.findViewById(R.id.tv_speed_two)
        val tvSpeedOneFive: TextView = menuView.findViewById(R.id.tv_speed_one_five)
        val tvSpeedOneTwoFive: TextView = menuView.findViewById(R.id.tv_speed_one_five_two)
        val tvSpeedOne: TextView = menuView.findViewById(R.id.tv_speed)
        val tvSpeedZeroSevenFive: TextView = menuView.findViewById(R.id.tv_speed_zone)

        // Uses exact float comparison. These values are exactly representable, so passing the same
        // literals matches, while a speed such as 1.3f leaves no option selected.
        tvSpeedThree.isSelected = currentSpeed == 3.0f
        tvSpeedTwo.isSelected = currentSpeed == 2.0f
        tvSpeedOneFive.isSelected = currentSpeed == 1.5f
        tvSpeedOneTwoFive.isSelected = currentSpeed == 1.25f
        tvSpeedOne.isSelected = currentSpeed == 1.0f
        tvSpeedZeroSevenFive.isSelected = currentSpeed == 0.75f


        // Each option passes its fixed speed as a Float; the callback's return value is ignored.
        tvSpeedThree.setOnClickListener { itemSelectCallback?.invoke(3.0f) }

        tvSpeedTwo.setOnClickListener { itemSelectCallback?.invoke(2.0f) }

        tvSpeedOneFive.setOnClickListener { itemSelectCallback?.invoke(1.5f) }

        tvSpeedOneTwoFive.setOnClickListener { itemSelectCallback?.invoke(1.25f) }

        tvSpeedOne.setOnClickListener { itemSelectCallback?.invoke(1.0f) }

        tvSpeedZeroSevenFive.setOnClickListener { itemSelectCallback?.invoke(0.75f) }

    }

}
