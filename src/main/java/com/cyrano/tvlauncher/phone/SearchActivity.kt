/*
 * Runs paged keyword searches and shows the results in a three-column grid. A search can start
 * from the keyboard's search action, the search button or a hot-tag chip, and each one calls the
 * view model. The fields pageindex and totalPage are shared by these triggers, the load-more
 * listener and the LiveData observer. A new search resets them to 1 and 0, load more raises
 * pageindex while it is below totalPage, and the observer uses pageindex to replace or append rows
 * and stores the server's total. A touch outside the focused EditText hides the keyboard.
 */
package com.cyrano.tvlauncher.phone

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.izpetb.owx.R
import com.ixdano.mzm.databinding.PhoneActivitySearchBinding
import com.cyrano.tvlauncher.application.MyApplication
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.viewmodel.SearchViewModel
import com.cyrano.tvlauncher.utils.SysUtils
import com.cyrano.tvlauncher.vod.domain.VodDataInfo
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter
import java.util.regex.Pattern

class SearchActivity : BaseDbActivity<SearchViewModel, PhoneActivitySearchBinding>(PhoneActivitySearchBinding::inflate) {

    companion object {
        fun startLaunch(activity: Context,type:String) {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("type",type)
            activity.startActivity(intent)
        }
    }

    /**
     * The 1-based page most recently requested. When a result arrives, the observer checks whether
     * this equals 1 to decide between replacing the list and appending to it.
     */
    private var pageindex = 1
    /**
     * Stays 0 until the first result arrives, so a load-more before then goes straight to
     * loadMoreEnd because 1 < 0 is false.
     */
    private var totalPage = 0
    private val adapter =
        object : BaseRecyclerAdapter<VodDataInfo>(R.layout.mv_type_details_item, ArrayList()) {
            override fun bindView(holder: BaseByViewHolder<VodDataInfo>?, bean: VodDataInfo?, position: Int) {
                if (bean == null)
                    return
                holder?.setText(R.id.video_name, bean.title)
                holder?.setText(R.id.video_state, bean.state)
                holder?.setText(R.id.video_score, bean.score)
                holder?.getView<SimpleDraweeView>(R.id.video_poster)?.setImageURI(bean.pic)


                holder?.itemView?.setOnClickListener {
                    // Takes the digits after "ids=" in nextlink, so "...?ids=123&p=1" gives "123".
                    // With no match, an empty id is passed on.
                    val matcher = Pattern.compile("ids=(\\d+)").matcher(bean.nextlink)
                    val sid: String = if (matcher.find()) matcher.group(1) else ""
                    // Any type string containing MOVIE opens as a movie, and every other type
                    // opens as TV.
                    VideoDetailPlayActivity.startLaunch(this@SearchActivity, sid, if (bean.type.contains("MOVIE")) "MOVIE" else "TV",bean.state.toString())
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        SysUtils.transparentStatusBar(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDataBind.rvSearch.layoutManager = GridLayoutManager(this, 3)
        mDataBind.rvSearch.adapter = adapter
        // Gets left and right offset pairs for three columns, built from the 16dp and 8dp
        // dimensions, and looks them up by column.
        val itemOffsetArray = Utility.getItemOffsetArray((MyApplication.application.resources.getDimension(R.dimen.dp_16)), (MyApplication.application.resources.getDimension(R.dimen.dp_8)), 3)
        mDataBind.rvSearch.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                // position % 3 picks the column, so position 4 uses the middle column's pair. Each
                // cell gets an 8dp top gap and no bottom gap.
                outRect.set(itemOffsetArray[position % 3].first.toInt(), (MyApplication.application.resources.getDimension(R.dimen.dp_8)).toInt(), itemOffsetArray[position % 3].second.toInt(), 0)
            }
        })
        mDataBind.rvSearch.setOnLoadMoreListener {
            // For example, with totalPage 3 and pageindex 3 no request is sent, and the list is
            // told there is nothing more to load.
            if (pageindex<totalPage) {
                pageindex++
                mViewModel.startSearch(
                    mDataBind.tvSearch.text.toString(), pageindex
                )
            }else{
                mDataBind.rvSearch.loadMoreEnd()
            }
        }
    }

    private fun initListener() {
        mDataBind.tvSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = mDataBind.tvSearch.text.toString()
                if (keyword.isNotEmpty()) {
                    // Clears paging so the observer treats the next result as page 1 and replaces
                    // the old list.
                    pageindex = 1
                    totalPage = 0
                    mViewModel.startSearch(
                        keyword,pageindex
                    )
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            // Returns false, so the action is not consumed and the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }

        mDataBind.search.setOnClickListener {
            val keyword = mDataBind.tvSearch.text.toString()
            if (keyword.isNotEmpty()) {
                pageindex = 1
                totalPage = 0
                mViewModel.startSearch(
                    keyword,pageindex
                )
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mDataBind.search.windowToken, 0)
            }
        }


        mViewModel.searchLiveData.observe(this) {
            // Ends the pending load-more state first, so the list can ask for more pages again.
            mDataBind.rvSearch.loadMoreComplete()
            // The hot title and tags show on a failed result or an empty first page. An empty
            // later page keeps them hidden.
            mDataBind.tvHotTitle.visibility = if (it==null||(it.data.isEmpty()&&pageindex==1)) View.VISIBLE else View.GONE
            mDataBind.tvHot.visibility = if (it==null||(it.data.isEmpty()&&pageindex==1)) View.VISIBLE else View.GONE
            if (it==null){
                // A failed later page is asked for again on the next load more.
                if (pageindex>1) pageindex--
                Toast.makeText(this,"亲，没有搜索到相关内容!",Toast.LENGTH_SHORT).show()
            }
            it?.let { result ->
                totalPage = result.totalpage
                if (pageindex==1){
                    adapter.setNewData(result.data)
                }else{
                    adapter.addData(result.data)
                }
            }
        }
        mDataBind.ivBack.setOnClickListener {
            finish()
        }
        // Hot tags come from one '#'-separated string, so "a#b" gives two chips.
        val tags = (GlobalVar.serverEntity?.rmss?:"").split("#")
        for (tag in tags) {
            val textView = TextView(this)
            textView.text = tag
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.application.resources.getDimension(R.dimen.sp_6))
            textView.setPadding(
                MyApplication.application.resources.getDimensionPixelSize(R.dimen.dp_10),
                MyApplication.application.resources.getDimensionPixelSize(R.dimen.dp_5),
                MyApplication.application.resources.getDimensionPixelSize(R.dimen.dp_10),
                MyApplication.application.resources.getDimensionPixelSize(R.dimen.dp_5)
            ) // 设置内边距
            textView.background = ContextCompat.getDrawable(MyApplication.application, R.drawable.shape_foot_bar_default)
            textView.setOnClickListener {
                // Puts the tag in the field so that later pages, which read the field, search for
                // the same word.
                mDataBind.tvSearch.setText(tag)
                pageindex = 1
                totalPage = 0
                mViewModel.startSearch(tag,pageindex)
            }
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, not dimension resources like the padding above.
            layoutParams.setMargins(0, 0, 16, 16) // 设置四周的 margin
            textView.layoutParams = layoutParams
            mDataBind.tvHot.addView(textView)
        }
    }

    /**
     * Only ACTION_DOWN is checked. super is always called, so the touch still reaches its target
     * after the keyboard closes.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                // 获取当前的EditText在窗口中的位置和大小信息
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)

                // 如果触摸点在EditText之外，收起键盘
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
