/*
 * Fetches one page of search results for a keyword. The answer is parsed with Gson into
 * SearchResult and set on searchLiveData for observers. Setting value directly works because
 * OkHttpUtil calls back on the main thread.
 */
package com.cyrano.tvlauncher.phone.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.phone.base.BaseViewModel
import com.cyrano.tvlauncher.utils.OkHttpUtil
import com.cyrano.tvlauncher.vod.domain.VodDataInfo
import org.json.JSONObject

/**
 * Gson fills these by field name from the answer's data and totalpage keys.
 */
data class SearchResult(
    val data: List<VodDataInfo>,
    val totalpage: Int
)

class SearchViewModel : BaseViewModel() {
    /** One page of results, null when the request fails. */
    val searchLiveData = MutableLiveData<SearchResult?>()

    fun startSearch(keyword: String, page: Int) {
        // The keyword is encoded so spaces or & cannot break the query.
        OkHttpUtil.get("${GlobalVar.baseUrl}api/search.php?wd=${Uri.encode(keyword)}&page=$page", object : OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                // A body that is not a JSON object gives null, the same value as a failure.
                searchLiveData.value = obj?.let { Gson().fromJson(it.toString(), SearchResult::class.java) }
            }

            override fun onFailure(statusCode: Int, error: Exception?) {
                searchLiveData.value = null
            }
        })
    }
}
