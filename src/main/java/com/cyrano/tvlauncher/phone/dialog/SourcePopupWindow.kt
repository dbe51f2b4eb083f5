/*
 * Shows a side popup listing playback sources and reports the tapped one's position through
 * itemSelectCallback before dismissing. It reuses the episode popup layout with its order switch
 * and title hidden. The list therefore keeps data's order, and a position is passed on unchanged.
 */
package com.cyrano.tvlauncher.phone.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.adapter.SourceAdapter
import com.cyrano.tvlauncher.entity.PlayerSource

class SourcePopupWindow(
    private val context: Context,    //上下文
    private val data: List<PlayerSource>,          //数据源
    private val playerSourceIndex: Int    //当前播放源
) : PopupWindow(context) {

    init {
        setWindow()
    }

    /*播放源选择回调*/
    var itemSelectCallback: ((Int) -> Unit?)? = null

    private fun setWindow() {
        //加载布局并添加到contentView里
        val menuView = View.inflate(context, R.layout.popup_window_juji, null)

        contentView = menuView

        width = context.resources.getDimension(R.dimen.dp_160).toInt()
        height = WindowManager.LayoutParams.MATCH_PARENT

        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val rcv_source: RecyclerView = menuView.findViewById(R.id.rcv_pop)
        val ll_order_switch: LinearLayout = menuView.findViewById(R.id.ll_order_switch)
        val tv_juji: TextView = menuView.findViewById(R.id.tv_juji)

        // Hidden because sources are never reversed; without this the switch would still show but
        // have no listener.
        ll_order_switch.visibility = View.GONE
        tv_juji.visibility = View.GONE

        rcv_source.layoutManager = LinearLayoutManager(context)
        // The current source is highlighted by its index in data, so playerSourceIndex must be a
        // position within the list.
        val sourceAdapter = SourceAdapter(data, 1).apply {
            setSelectIndex(playerSourceIndex)
            // itemSelectCallback is read at click time, so the caller may assign it after
            // construction.
            setOnItemClickListener { item, position ->
                itemSelectCallback?.invoke(position)
                dismiss()
            }
        }

        rcv_source.adapter = sourceAdapter

    }

}
