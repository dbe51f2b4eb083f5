/*
 * Lists the player sources of one video with each source's name and episode count, and highlights
 * the row at selectIndex. Tapping a row first reports the source and its position to the click
 * listener, then moves the selection and rebinds every row so the old highlight is cleared.
 */
package com.cyrano.tvlauncher.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.entity.PlayerSource

/**
 * page only chooses the text colours of unselected rows: 0 gives one pair and any other value
 * gives another.
 */
class SourceAdapter(private val mData: List<PlayerSource>, private var page: Int = 0) :
    RecyclerView.Adapter<SourceAdapter.ViewHolder>() {

    private var onItemClickListener: ((PlayerSource, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((PlayerSource, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    // 创建新的ViewHolder实例
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_source, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * It starts at 0, so the first source is highlighted until another is chosen.
     */
    private var selectIndex = 0

    /**
     * It only stores the index, so the caller must refresh the adapter before rows already on
     * screen change colour.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item, position)
            selectIndex = position
            notifyDataSetChanged()
        }
        holder.tv_source.text = item.show
        // The episode count is the size of the source's list; for example, a source with 12
        // entries shows 共12集.
        holder.tv_juji.text = "共${item.list.size}集"
        // Both branches set both colours because views are recycled, and a row that was
        // highlighted before has to be reset.
        if (selectIndex == position) {
            holder.tv_source.setTextColor(Color.parseColor("#ff00a8ff"))
            holder.tv_juji.setTextColor(Color.parseColor("#ff00a8ff"))
        } else {
            holder.tv_source.setTextColor(if (page == 0) Color.parseColor("#333333") else Color.parseColor("#ffffff"))
            holder.tv_juji.setTextColor(if (page == 0) Color.parseColor("#99333333") else Color.parseColor("#99ffffff"))
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tv_source: TextView = itemView.findViewById(R.id.player_source_name)
        val tv_juji: TextView = itemView.findViewById(R.id.source_juji)
    }

}
