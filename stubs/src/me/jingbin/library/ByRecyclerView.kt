// Stand-in for the unserved me.jingbin.library: its RecyclerView with load more (no header or footer views).
package me.jingbin.library

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls the load more listener once the last item shows (after scrolling or a layout), until
 * loadMoreComplete; after loadMoreEnd it stays quiet until the next loadMoreComplete.
 */
class ByRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    /** Rows shown before the data; this stand-in has none. */
    val customTopItemViewCount = 0

    private var onLoadMore: (() -> Unit)? = null
    private var loading = false
    private var end = false

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    fun loadMoreComplete() {
        loading = false
        end = false
    }

    fun loadMoreEnd() {
        end = true
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val count = adapter?.itemCount ?: 0
        val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: NO_POSITION
        if (loading || end || count == 0 || last != count - 1) return
        loading = true
        // Posted: the listener may change the adapter, which a layout in progress forbids.
        post { onLoadMore?.invoke() }
    }
}
