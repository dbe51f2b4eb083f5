// Stand-in for the unserved me.jingbin.library: its view holder, inflating its layout, with lookups by id.
package me.jingbin.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class BaseByViewHolder<T>(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    abstract fun onBaseBindView(holder: BaseByViewHolder<T>?, bean: T?, position: Int)

    fun <V : View> getView(id: Int): V = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?): BaseByViewHolder<T> {
        getView<TextView>(id).text = text
        return this
    }
}
