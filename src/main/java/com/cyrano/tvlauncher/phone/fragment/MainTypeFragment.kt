/*
 * Pages through one category's titles from api/type.php into a three-column grid. Page 1 loads on
 * view creation, and each load-more asks for the next page until totalpage is reached. pageindex
 * and totalPage change only on a successful answer, so after a failed load-more the same page is
 * asked for again. A tap on a title opens VideoDetailPlayActivity with the id taken from nextlink,
 * the category and the state.
 */
package com.cyrano.tvlauncher.phone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import com.izpetb.owx.R
import com.ixdano.mzm.databinding.PhoneFragmentMainTypeBinding
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.phone.VideoDetailPlayActivity
import com.cyrano.tvlauncher.phone.dataList
import com.cyrano.tvlauncher.utils.OkHttpUtil
import com.cyrano.tvlauncher.vod.domain.VodDataInfo
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * The titles of one category ("MOVIE" or "TV"), a page at a time.
 */
class MainTypeFragment : Fragment() {

    companion object {
        /**
         * The category travels in the arguments bundle, so it survives fragment recreation.
         */
        fun newInstance(type: String) = MainTypeFragment().apply { arguments = bundleOf("type" to type) }
    }

    private lateinit var binding: PhoneFragmentMainTypeBinding
    /**
     * Read on first use; an absent argument gives "".
     */
    private val type by lazy { requireArguments().getString("type", "") }
    /**
     * The last page loaded successfully.
     */
    private var pageindex = 1
    /**
     * The server's page count; it stays 0 until the first answer, so a load-more before that ends
     * paging at once.
     */
    private var totalPage = 0
    private val adapter =
        object : BaseRecyclerAdapter<VodDataInfo>(R.layout.mv_type_details_item, ArrayList()) {
            override fun bindView(holder: BaseByViewHolder<VodDataInfo>?, bean: VodDataInfo?, position: Int) {
                // Null items are left unbound.
                if (bean == null)
                    return
                holder?.setText(R.id.video_name, bean.title)
                holder?.setText(R.id.video_state, bean.state)
                holder?.setText(R.id.video_score, bean.score)
                holder?.getView<SimpleDraweeView>(R.id.video_poster)?.setImageURI(bean.pic)
                holder?.itemView?.setOnClickListener {
                    // For example, a nextlink of "play.php?ids=42" gives "42"; without a match an
                    // empty id is passed.
                    val matcher = Pattern.compile("ids=(\\d+)").matcher(bean.nextlink)
                    VideoDetailPlayActivity.startLaunch(it.context, if (matcher.find()) matcher.group(1) else "", type, bean.state)
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhoneFragmentMainTypeBinding.inflate(inflater, container, false)
        binding.rvType.layoutManager = GridLayoutManager(context, 3)
        binding.rvType.adapter = adapter
        binding.rvType.setOnLoadMoreListener {
            // Example: after page 2 of 3, the next load-more asks for page 3; after page 3, 3 < 3
            // is false and paging ends.
            if (pageindex < totalPage) load(pageindex + 1) else binding.rvType.loadMoreEnd()
        }
        load(1)
        return binding.root
    }

    private fun load(page: Int) {
        OkHttpUtil.get("${GlobalVar.baseUrl}api/type.php?type=$type&page=$page", object : OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                // Every answer, success or failure, ends the current load-more indicator.
                binding.rvType.loadMoreComplete()
                pageindex = page
                // A null obj or a missing totalpage gives 0, which ends paging on the next
                // load-more.
                totalPage = obj?.optInt("totalpage") ?: 0
                // Page 1 replaces the list, so loading it again restarts the list; later pages
                // append.
                if (page == 1) adapter.setNewData(obj.dataList<VodDataInfo>()) else adapter.addData(obj.dataList<VodDataInfo>())
            }

            override fun onFailure(statusCode: Int, error: Exception?) {
                binding.rvType.loadMoreComplete()
            }
        })
    }
}
