package com.cyrano.tvlauncher.phone

import android.content.Context
import com.cyrano.tvlauncher.entity.AdEntity
import com.cyrano.tvlauncher.entity.ServerEntity
import org.json.JSONObject

object GlobalVar {
    /** The app's server; ends with "/". */
    var baseUrl: String = ""
    val serverUrls: MutableList<String> = mutableListOf()
    var serverIndex: Int = 0
    var lastSuccessTime: Long = 0L
    var serverEntity: ServerEntity? = null
    var adEntity: AdEntity? = null

    /** Drops the settings of an earlier server, so that the newly chosen server's settings get loaded. */
    fun initData(context: Context) {
        serverEntity = null
        adEntity = null
    }

    /** True while the server or ad settings are missing and must be fetched. */
    fun isNeedLoadData(): Boolean = serverEntity == null || adEntity == null

    /** Takes an http(s) `wwwUrl` of a server answer into serverUrls when it is not there yet. */
    fun updateFromJson(json: JSONObject) {
        val url = json.getStringOrNull("wwwUrl") ?: return
        if ((url.startsWith("http://") || url.startsWith("https://")) && url !in serverUrls) serverUrls.add(url)
    }
}
