package com.cyrano.tvlauncher.phone

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.cyrano.tvlauncher.application.MyApplication

object AdManage {
    /** The loaded feed ad's view for the detail page's ad box, null when none. */
    var informationAdView: View? = null

    /** Loads a feed ("information") ad when the ad settings turn ads on and give its id. */
    fun requestInformationAd() {
        val ad = GlobalVar.adEntity ?: return
        if (ad.sfkq != "1" || ad.xxlid.isNullOrEmpty()) return
        val context = MyApplication.application
        val slot = AdSlot.Builder()
            .setCodeId(ad.xxlid)
            .setImageAcceptedSize(context.resources.displayMetrics.widthPixels, 0)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(slot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e("AdManage", "feed ad: $code $msg")
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                informationAdView = ads?.firstOrNull()?.adView
            }
        })
    }
}
