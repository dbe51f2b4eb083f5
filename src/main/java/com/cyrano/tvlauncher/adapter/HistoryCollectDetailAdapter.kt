/*
 * Shows AlbumRecord rows in a RecyclerView, using the layout the caller passes, which must contain
 * iv_poster, tv_name and tv_episode. setList replaces the whole list and redraws every row. A tap
 * hands the caller's listener that row's record and position.
 */
package com.cyrano.tvlauncher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.vod.domain.AlbumRecord

class HistoryCollectDetailAdapter(private val layoutId: Int) :
    RecyclerView.Adapter<HistoryCollectDetailAdapter.ViewHolder>() {

    private val mData = mutableListOf<AlbumRecord>()
    private var onItemClickListener: ((AlbumRecord, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((AlbumRecord, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The elements are copied into mData, so later changes to the caller's list are not shown
     * until setList is called again.
     */
    fun setList(list: List<AlbumRecord>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // The listener is replaced on every bind, so a recycled view reports the record it now
        // shows.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item, position) }
        holder.iv_poster.setImageURI(item.albumPoster)
        holder.tv_name.text = item.albumName
        // playIndex counts from 0 while the label counts from 1: a playIndex of 2 shows as 第3集.
        holder.tv_episode.text = "第${item.playIndex + 1}集"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_poster: SimpleDraweeView = itemView.findViewById(R.id.iv_poster)
        val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        val tv_episode: TextView = itemView.findViewById(R.id.tv_episode)
    }
}
