/*
 * Shows a list of locally stored video records of one type, chosen by the "type" extra, in a
 * RecyclerView. getData queries VodDao on the IO dispatcher and hands the result to the adapter on
 * the main thread. The list loads once in initView and again on every later resume. The clear
 * button wipes history and then reloads. Tapping a row opens VideoDetailPlayActivity for that
 * record.
 */
package com.cyrano.tvlauncher.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdano.mzm.databinding.PhoneActivityHistoryCollectBinding
import com.vodapp.resources.R
import com.cyrano.tvlauncher.adapter.HistoryCollectDetailAdapter
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.viewmodel.SplashViewModel
import com.cyrano.tvlauncher.vod.dao.VodDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryCollectActivity : BaseDbActivity<SplashViewModel, PhoneActivityHistoryCollectBinding>(PhoneActivityHistoryCollectBinding::inflate) {
    /**
     * Built on first use, with this activity as its context.
     */
    private val dao by lazy { VodDao(this) }

    companion object {
        /**
         * The int passed here picks both the title and the records queryAllByType returns. A
         * missing extra reads as 0.
         */
        fun startLaunch(activity: Context, type: Int) {
            val intent = Intent(activity, HistoryCollectActivity::class.java)
            intent.putExtra("type",type)
            activity.startActivity(intent)
        }
    }

    /**
     * The first onResume is skipped because initView has already called getData.
     */
    private var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.btn_grey)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.ivBack.setOnClickListener {
            finish()
        }
        mDataBind.ivClear.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO){
                // getData runs only after clearHistory returns in this coroutine, so the reload
                // query sees the cleared table.
                dao.clearHistory(this@HistoryCollectActivity)
                getData()
            }
        }
        // Types 1 and 2 get their own titles. Any other value, including a missing extra read as
        // 0, gets the fallback title.
        val typeStr = intent.getIntExtra("type",0).let {
            when (it) {
                1 -> "收藏"
                2 -> "观看历史"
                else -> "其他"
            }
        }
        mDataBind.tvTitle.text = typeStr
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = HistoryCollectDetailAdapter(R.layout.item_history_collect_big).apply {
            setOnItemClickListener { item, position ->
                VideoDetailPlayActivity.startLaunch(
                    this@HistoryCollectActivity,
                    item.albumId,
                    item.albumType,
                    "1",
                    item.collectionTime,
                    item.playIndex,
                    item.albumSourceType?.takeIf { it.isNotEmpty() }?.toInt()?:0
                )
            }
        }
        mDataBind.recyclerView.adapter = adapter
        getData()
    }

    /**
     * Assigned in initView. It must be set before any getData result reaches setList.
     */
    private lateinit var adapter:HistoryCollectDetailAdapter
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            return
        }
        getData()
    }

    private fun getData() {
        // The query runs off the main thread. setList is switched to Main because the adapter
        // changes views.
        lifecycleScope.launch(Dispatchers.IO){
            val records = dao.queryAllByType(intent.getIntExtra("type",0))
                withContext(Dispatchers.Main){
                    adapter.setList(records)
                }
        }
    }
}
