// Stand-in for the unserved me.jingbin.library: its adapter of one item layout, bound by bindView.
package me.jingbin.library.adapter

import android.view.ViewGroup

abstract class BaseRecyclerAdapter<T>(private val layoutId: Int, data: MutableList<T>) :
    BaseByRecyclerViewAdapter<T, BaseByViewHolder<T>>(data) {

    abstract fun bindView(holder: BaseByViewHolder<T>?, bean: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<T> =
        object : BaseByViewHolder<T>(parent, layoutId) {
            override fun onBaseBindView(holder: BaseByViewHolder<T>?, bean: T?, position: Int) =
                bindView(holder, bean, position)
        }
}
