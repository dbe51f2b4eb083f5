/*
 * Lists the episode names of one source and colours each row, with selectIndex marking the
 * highlighted row. A tap first calls the listener, then moves the highlight to the tapped row and
 * redraws all rows. setData replaces the list and redraws, while setSelectIndex leaves redrawing
 * to its caller. page only chooses the colour of unselected rows.
 */
package com.cyrano.tvlauncher.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.vod.domain.VodUrl

/**
 * Episodes; the selected one is blue, the others dark on page 0 and white on other pages.
 */
class JujiAdapter(private val layoutId: Int, private val page: Int, private var selectIndex: Int) :
    RecyclerView.Adapter<JujiAdapter.ViewHolder>() {

    /**
     * Public and mutable: changes made from outside are not drawn until a notify call.
     */
    val mData: MutableList<VodUrl> = mutableListOf()
    private var onItemClickListener: ((VodUrl, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((VodUrl, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setData(list: List<VodUrl>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    /** Only stores the index; the caller notifies. */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item, position)
            // The highlight follows the tap even when no listener is set.
            selectIndex = position
            notifyDataSetChanged()
        }
        holder.tv_juji_name.text = item.name
        holder.tv_juji_name.setTextColor(
            when {
                // The order matters: the selected row is blue on every page, and only unselected
                // rows take the page's colour, e.g. dark grey on page 0 and white on page 1.
                selectIndex == position -> Color.parseColor("#ff00a8ff")
                page == 0 -> Color.parseColor("#333333")
                else -> Color.parseColor("#ffffff")
            }
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_juji_name: TextView = itemView.findViewById(R.id.tv_juji_name)
    }
}
