// Stand-in for the unserved me.jingbin.library: its adapter over a list, binding through the holders.
package me.jingbin.library.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseByRecyclerViewAdapter<T, VH : BaseByViewHolder<T>>(var data: MutableList<T> = ArrayList()) :
    RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.onBaseBindView(holder, data[position], position)

    fun setNewData(list: List<T>) {
        data = ArrayList(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        data.addAll(list)
        notifyItemRangeInserted(data.size - list.size, list.size)
    }
}
