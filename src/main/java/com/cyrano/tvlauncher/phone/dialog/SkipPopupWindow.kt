/*
 * Shows a side popup where the user turns intro and ending skipping on or off and sets how many
 * seconds to skip at each end. Every control loads its value from shared preferences when the
 * window is built and writes back on each change. The stored settings therefore stay current
 * without a confirm step, and any other reader of the same keys sees them. setWindow runs from
 * init, and the window keeps no state of its own beyond its views.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit
import com.izpetb.owx.R

class SkipPopupWindow(
    private val context: Context
) : PopupWindow(context) {

    init {
        setWindow()
    }

    private fun setWindow() {
        //加载布局并添加到contentView里
        val menuView = View.inflate(context, R.layout.popup_window_skip, null)
        // Skip settings persist in the private "cyrano" preferences; renaming a key below loses
        // the stored value.
        val sp = context.getSharedPreferences("cyrano", Context.MODE_PRIVATE)

        contentView = menuView

        width = context.resources.getDimension(R.dimen.dp_260).toInt()
        height = WindowManager.LayoutParams.MATCH_PARENT

        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val switch_jump: SwitchCompat = menuView.findViewById(R.id.switch_skip)
        val seekbar_start: SeekBar = menuView.findViewById(R.id.seekbar_start)
        val seekbar_end: SeekBar = menuView.findViewById(R.id.seekbar_end)
        val tv_start_count: TextView = menuView.findViewById(R.id.tv_start_count)
        val tv_end_count: TextView = menuView.findViewById(R.id.tv_end_count)

        // The switch is stored as an int, 1 for on and 0 for off; a missing key reads as 0, so
        // skipping starts disabled.
        switch_jump.isChecked = sp.getInt("play_jump_switch", 0) == 1
        switch_jump.setOnCheckedChangeListener { _, isChecked ->
            sp.edit {
                putInt("play_jump_switch", if (isChecked) 1 else 0)
            }
        }
        // Both lengths default to 0 seconds when nothing is stored.
        val jump_Start = sp.getInt("play_jump_Start", 0)
        val jump_End = sp.getInt("play_jump_End", 0)
        // Progress is set before the listeners are attached, so loading the stored values does not
        // trigger a write back.
        seekbar_start.progress = jump_Start
        seekbar_end.progress = jump_End

        tv_start_count.text = "${jump_Start}s"
        tv_end_count.text = "${jump_End}s"

        // Show and store the skip length as the slider moves
        seekbar_start.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and programmatic changes alike; e.g. dragging to 15 shows "15s"
            // and stores 15 under play_jump_Start. Each step issues its own edit, which with the
            // androidx edit defaults is an asynchronous apply.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_start_count.text = "${progress}s"
                sp.edit {
                    putInt("play_jump_Start", progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        seekbar_end.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Same handling for the ending length, stored under play_jump_End.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_end_count.text = "${progress}s"
                sp.edit {
                    putInt("play_jump_End", progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    }

}
