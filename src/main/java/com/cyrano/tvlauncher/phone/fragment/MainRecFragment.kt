/*
 * Fetches the recommendation sections from api/rec.php on each view creation and shows them in a
 * three-column grid. A more-tap on a section switches the parent MainFragment's pager to the
 * matching page. A failed request leaves the grid empty.
 */
package com.cyrano.tvlauncher.phone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdano.mzm.databinding.PhoneFragmentMainRecBinding
import com.cyrano.tvlauncher.adapter.MainRecAdapter
import com.cyrano.tvlauncher.entity.MainRecEntity
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.phone.dataList
import com.cyrano.tvlauncher.utils.OkHttpUtil
import org.json.JSONObject

class MainRecFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PhoneFragmentMainRecBinding.inflate(inflater, container, false)
        // The more-click handler casts the parent to MainFragment, so this fragment must be a
        // child of MainFragment or a tap throws.
        val adapter = MainRecAdapter()
        // Titles 101 (电影) and 102 (电视剧) lead to home pages 1 and 2.
        adapter.moreClickListener = { (requireParentFragment() as MainFragment).binding.vpMain.currentItem = it - 100 }
        // The adapter's span sizes need the grid set before it.
        binding.rvRec.layoutManager = GridLayoutManager(context, 3)
        binding.rvRec.adapter = adapter
        // OkHttpUtil delivers the answer on the main thread, so the adapter is updated directly.
        OkHttpUtil.get("${GlobalVar.baseUrl}api/rec.php", object : OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                adapter.setNewData(obj.dataList<MainRecEntity>())
            }

            // Failures are ignored; no retry or message.
            override fun onFailure(statusCode: Int, error: Exception?) {}
        })
        return binding.root
    }
}
