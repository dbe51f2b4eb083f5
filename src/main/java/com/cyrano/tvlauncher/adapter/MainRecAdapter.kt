/*
 * Feeds a ByRecyclerView with a mixed recommendation list in which each MainRecEntity's type picks
 * the row: a looping image banner, a poster card or a section title. getItemViewType reads that
 * type, onCreateViewHolder maps it to one of three inner holders, and onAttachedToRecyclerView
 * makes a GridLayoutManager give cards one span and every other row the full width. Cards and
 * banner slides open VideoDetailPlayActivity with an id and a category string. A title's more
 * button reports its own type through moreClickListener, which the host must set before those taps
 * do anything.
 */
package com.cyrano.tvlauncher.adapter

import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.izpetb.owx.R
import com.cyrano.tvlauncher.application.MyApplication
import com.cyrano.tvlauncher.entity.MainRecEntity
import com.cyrano.tvlauncher.phone.VideoDetailPlayActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class MainRecAdapter :
    BaseByRecyclerViewAdapter<MainRecEntity, BaseByViewHolder<MainRecEntity>>() {

    companion object

    /**
     * Set by the host; it receives the type of the title row whose more button was tapped, so one
     * callback can tell the sections apart.
     */
    var moreClickListener: ((type: Int) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 设置组头
        val manager = recyclerView.layoutManager
        // Only a grid layout gets the span rule, and the adapter must then sit in a
        // ByRecyclerView, as the cast below assumes.
        if (manager is GridLayoutManager) {
            val byRecyclerView = recyclerView as ByRecyclerView
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Adapter positions include the ByRecyclerView's custom header views, so they
                    // are shifted back to data indices. For example, with one header and spanCount
                    // 3, position 0 becomes -1, gets type -1 and fills the row, while position 1
                    // becomes index 0 and, if that entry has type 4, takes 1 of the 3 spans.
                    val itemPosition = position - byRecyclerView.customTopItemViewCount
                    // 普通Item占一格，其余占满整行
                    return when (getItemViewType(itemPosition)) {
                        3, 4, 5 -> 1
                        else -> manager.spanCount
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<MainRecEntity> {
        // 1: 轮播图  3/4/5: 普通Item  100/101/102: 标题
        return when (viewType) {
            1 -> BannerViewHolder(parent, R.layout.item_recommend_banner)
            3, 4, 5 -> ItemViewHolder(parent, R.layout.item_recommend)
            100, 101, 102 -> TitleViewHolder(parent, R.layout.item_recommend_title)
            else -> ItemViewHolder(parent, R.layout.item_recommend)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the data, such as the shifted header positions, yield -1, which gets a
        // full row in the span lookup and a card holder through the default branch of
        // onCreateViewHolder.
        return if (data.isEmpty() || position !in 0 until data.size) -1
        else data[position].type
    }

    //banner
    inner class BannerViewHolder constructor(itemView: ViewGroup, layoutId: Int) :
        BaseByViewHolder<MainRecEntity>(itemView, layoutId) {

        override fun onBaseBindView(
            holder: BaseByViewHolder<MainRecEntity>?,
            bean: MainRecEntity?,
            position: Int
        ) {
            val banner: Banner<MainRecEntity.ImgData, BannerImageAdapter<MainRecEntity.ImgData>>? =
                holder?.getView(R.id.banner_rec)
            // Inside apply, this is the imgData list, which becomes the banner's slide data; when
            // imgData is null no banner setup runs on this bind.
            bean?.imgData?.apply {
                //轮播图指示器
                val circleIndicator = CircleIndicator(itemView.context)
                // A new indicator is built on every bind, with its radius taken from the dp_4
                // dimension and the selected dot coloured red.
                circleIndicator.indicatorConfig.apply {
                    setRadius(MyApplication.application.resources.getDimension(R.dimen.dp_4).toInt())
                    setSelectedColor(ContextCompat.getColor(itemView.context, R.color.red))
                }
                // The chain sets the adapter, then the indicator, a 3000 ms loop time and the
                // click handler; every step is skipped if the banner view was not found.
                banner?.setAdapter(object : BannerImageAdapter<MainRecEntity.ImgData>(this) {
                    // Each slide is a SimpleDraweeView filling the banner, which is why onBindView
                    // can cast holder.imageView back to it and load imgUrl into it.
                    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                        val imageView = SimpleDraweeView(itemView.context)
                        imageView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        return BannerImageHolder(imageView)
                    }

                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: MainRecEntity.ImgData,
                        position: Int,
                        size: Int
                    ) {
                        (holder.imageView as SimpleDraweeView).setImageURI(data.imgUrl)
                    }
                })
                    ?.setIndicator(circleIndicator)?.setLoopTime(3000)
                    ?.setOnBannerListener { data, position  ->
                        data as MainRecEntity.ImgData
                        // A tapped slide's data is cast to ImgData, and its movieId opens the
                        // detail screen with the category TV and a fixed last argument of 0.
                        VideoDetailPlayActivity.startLaunch(
                            this@BannerViewHolder.itemView.context,
                            data.movieId,
                            "TV",
                            "0"
                        )
                    }
            }
        }
    }

    //普通Item
    inner class ItemViewHolder constructor(itemView: ViewGroup, layoutId: Int) :
        BaseByViewHolder<MainRecEntity>(itemView, layoutId) {

        override fun onBaseBindView(
            holder: BaseByViewHolder<MainRecEntity>?,
            bean: MainRecEntity?,
            position: Int
        ) {
            val type = bean?.type
            // Types 4 and 5 read name and poster from hotMovieData, type 3 reads them from
            // hotData, and any other type reaching this holder binds neither view.
            if (type == 4 || type == 5) {
                holder?.setText(R.id.details_recommend_name, bean.hotMovieData?.vod_name)
                holder?.getView<SimpleDraweeView>(R.id.details_recommend_poster)
                    ?.setImageURI(bean.hotMovieData?.vod_pic)
            } else if (type == 3) {
                holder?.setText(R.id.details_recommend_name, bean.hotData?.tjinfo)
                holder?.getView<SimpleDraweeView>(R.id.details_recommend_poster)
                    ?.setImageURI(bean.hotData?.tjpicslideurl)
            }
            // A listener is set for every type, but only 3, 4 and 5 launch anything: 4 passes the
            // movie id with MOVIE, 5 passes the same id with TV, and 3 passes the hotData id with
            // TV.
            holder?.itemView?.setOnClickListener {
                when (bean?.type) {
                    4 -> {
                        VideoDetailPlayActivity.startLaunch(
                            itemView.context,
                            bean.hotMovieData?.vod_id.toString(),
                            "MOVIE",
                            "0"
                        )
                    }
                    5 -> {
                        VideoDetailPlayActivity.startLaunch(
                            itemView.context,
                            bean.hotMovieData?.vod_id.toString(),
                            "TV",
                            "0"
                        )
                    }
                    3 -> {
                        VideoDetailPlayActivity.startLaunch(
                            itemView.context,
                            bean.hotData?.id.toString(),
                            "TV",
                            "0"
                        )
                    }
                }
            }
        }
    }

    //标题Item
    inner class TitleViewHolder constructor(itemView: ViewGroup, layoutId: Int) :
        BaseByViewHolder<MainRecEntity>(itemView, layoutId) {

        override fun onBaseBindView(holder: BaseByViewHolder<MainRecEntity>?, bean: MainRecEntity?, position: Int) {
            // The more link is hidden for type 100 and shown for 101 and 102; its click passes the
            // row's type on, or 101 if the bean or its type is null.
            holder?.setText(R.id.tv_title, bean?.titleData)
            holder?.getView<TextView>(R.id.tv_more)?.apply {
                isVisible = bean?.type != 100
                setOnClickListener {
                    moreClickListener?.invoke(bean?.type?: 101)
                }
            }
        }
    }
}
