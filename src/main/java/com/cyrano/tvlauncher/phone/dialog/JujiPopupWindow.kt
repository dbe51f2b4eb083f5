/*
 * Shows a focusable side popup listing a title's episodes and reports the chosen one by its index
 * in the original data list. setWindow runs from init and connects a JujiAdapter to the list. A
 * header toggle reverses the adapter's list in place and flips positiveOrder, and the click
 * handler undoes that reversal, so the callback index always counts from the start of data.
 * Listeners read positiveOrder and itemSelectCallback only when they fire, which is after
 * construction has finished.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.adapter.JujiAdapter
import com.cyrano.tvlauncher.vod.domain.VodUrl

class JujiPopupWindow(
    private val context: Context,    //上下文
    val data: List<VodUrl>,          //数据源
    private val juJiIndex: Int    //当前选集
) : PopupWindow(context) {

    init {
        setWindow()
    }

    /*集数选择回调*/
    var itemSelectCallback: ((Int) -> Unit?)? = null

    private fun setWindow() {
        //加载布局并添加到contentView里
        val menuView = View.inflate(context, R.layout.popup_window_juji, null)

        contentView = menuView

        width = context.resources.getDimension(R.dimen.dp_160).toInt()
        height = WindowManager.LayoutParams.MATCH_PARENT

        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val rcv_juji: RecyclerView = menuView.findViewById(R.id.rcv_pop)
        val ll_order_switch: LinearLayout = menuView.findViewById(R.id.ll_order_switch)
        val iv_order: ImageView = menuView.findViewById(R.id.iv_order)
        val tv_order: TextView = menuView.findViewById(R.id.tv_order)

        rcv_juji.layoutManager = LinearLayoutManager(context)
        val juJiAdapter = JujiAdapter(R.layout.item_juji_gride, 1, juJiIndex).apply {
            // In reversed order the adapter position is mirrored back: with 10 episodes, position
            // 0 maps to 10 - 1 - 0 = 9, the last entry of data.
            setOnItemClickListener { item, position ->
                itemSelectCallback?.invoke(if (positiveOrder) position else (this@JujiPopupWindow.data.size - 1 - position))
                dismiss()
            }
        }

        rcv_juji.adapter = juJiAdapter

        juJiAdapter.setData(data)

        // Switching to reversed moves the highlight to the mirrored slot, e.g. 10 episodes and
        // juJiIndex 3 highlight position 6. The list is then reversed in place, so the highlight
        // stays on the same episode.
        ll_order_switch.setOnClickListener {
            if (positiveOrder) {
                iv_order.isSelected = true
                tv_order.text = "倒序"
                juJiAdapter.apply {
                    setSelectIndex(this@JujiPopupWindow.data.size - 1 - juJiIndex)
                }
            } else {
                iv_order.isSelected = false
                tv_order.text = "正序"
                juJiAdapter.apply {
                    setSelectIndex(juJiIndex)
                }
            }
            positiveOrder = !positiveOrder
            juJiAdapter.mData.reverse()
            juJiAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Declared after init, so it still holds false while setWindow runs and becomes true only
     * afterwards; setWindow itself never reads it, only the click listeners do.
     */
    private var positiveOrder = true
}
