/*
 * Runs the launch screen: it finds a working server base URL, loads server settings and ad
 * settings in parallel, starts the ad SDK, may show an update dialog, and then shows an ad splash,
 * a server-provided splash image, or goes straight to MainActivity. Each OkHttpUtil callback is
 * wrapped in suspendCancellableCoroutine, so the coroutine in initView can run these steps in
 * order. The steps share state through GlobalVar: getRootUrl sets baseUrl, which the three set.php
 * requests build their URLs from, and getAdInfo stores adEntity before initAdSdk and
 * requestSplashAd read it.
 */
package com.cyrano.tvlauncher.phone

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.ixdano.mzm.databinding.PhoneActivitySplashBinding
import com.cyrano.tvlauncher.entity.AdEntity
import com.cyrano.tvlauncher.entity.ServerEntity
import com.cyrano.tvlauncher.entity.SplashEntity
import com.cyrano.tvlauncher.entity.TvEntity
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.dialog.DialogUpdate
import com.cyrano.tvlauncher.phone.viewmodel.SplashViewModel
import com.cyrano.tvlauncher.utils.OkHttpUtil
import com.cyrano.tvlauncher.utils.SysUtils
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SplashActivity : BaseDbActivity<SplashViewModel, PhoneActivitySplashBinding>(
    PhoneActivitySplashBinding::inflate
) {

    /**
     * Asks only for the permissions not yet granted, with request code 1000; the request is
     * asynchronous, so initView starts its loading coroutine without waiting for the user's
     * answer.
     */
    private fun initPermission() {
        //缺少的权限
        val missingPermissions: MutableList<String> = ArrayList()

        //列出需要的权限
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )

        //添加还未授予的权限
        for (i in permissions.indices) {
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permissions[i])
            }
        }
        // Nothing is requested when every permission is already granted.
        if (missingPermissions.isNotEmpty()) {
            //请求权限组
            requestPermissions(missingPermissions.toTypedArray(), 1000)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // When a launcher MAIN intent lands on a task that already has other activities, this copy
        // closes at once, so the existing task is simply brought back instead of starting again.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (intent.action != null && intent.action.equals(Intent.ACTION_MAIN, ignoreCase = false)) {
                    // Returning here skips super.onCreate and all that the base class does from
                    // it.
                    finish()
                    return
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {

        SysUtils.transparentStatusBar(this)
        initPermission()
        initListener()
        // The later steps in this block read values that getRootUrl sets (baseUrl), so it runs
        // first; its Boolean result is not checked, and the next requests use whatever baseUrl
        // then holds.
        lifecycleScope.launch {
            getRootUrl()
            val serverSettings = async { getServerUrl() }
            val adSettings = async { getAdInfo() }
            // Both must finish before checkUpdate, because the update check reads serverEntity and
            // the ad check below reads adEntity.
            listOf(serverSettings, adSettings).awaitAll() //并发运行预加载内容，等待完成

            checkUpdate()
            AdManage.requestInformationAd()
            // The SDK splash is used only when sfkq is "1" and mtid is set; requestSplashAd
            // returns at once, and its callbacks do the move to MainActivity.
            if (GlobalVar.adEntity?.sfkq == "1" && !GlobalVar.adEntity?.mtid.isNullOrEmpty()) {
                requestSplashAd()
                return@launch
            }

            var splashEntity: SplashEntity ?= null
            try {
                // An exception from the request is treated the same as a null result.
                splashEntity = getSplashImageInfo()
            } catch (_: Exception) {}
            if (splashEntity == null) {
                delay(1000)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
                return@launch
            }
            // With kq other than "1", e.g. "0", no image is shown and MainActivity opens after 1
            // s.
            if (splashEntity.kq != "1") {
                delay(1000)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
                return@launch
            }
            mDataBind.splashImage.visibility = View.VISIBLE
            mDataBind.splashImage.setImageURI(splashEntity.dz)
            mDataBind.splashImage.setOnClickListener {
                WebActivity.startLaunch(this@SplashActivity, splashEntity.tz)
                finish()
            }
            // The image stays for 3 s; if the activity is destroyed first, for instance after a
            // click, lifecycleScope cancels this delay and MainActivity is not started from here.
            delay(3000)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Both success and fail resume with Unit, so the caller goes on whether or not the SDK
     * started.
     */
    suspend fun initAdSdk() = suspendCancellableCoroutine<Unit> { continuation ->
        val config = TTAdConfig.Builder()
            .appId(GlobalVar.adEntity?.appid ?: "")
            .useMediation(true) //开启聚合功能
            .build()
        TTAdSdk.init(applicationContext, config)
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.i(TAG, "初始化-成功")
                continuation.resume(Unit)
            }

            override fun fail(code: Int, msg: String) {
                Log.i(TAG, "初始化-失败，msg = $msg")
                continuation.resume(Unit)
            }
        })
    }

    /**
     * A missing serverEntity or azbb counts as "0", so no dialog appears; with azbb "301" the
     * dialog shows and the coroutine stays suspended until it is dismissed.
     */
    private suspend fun checkUpdate() = suspendCancellableCoroutine<Unit> { continuation ->
        val azbb = GlobalVar.serverEntity?.azbb ?: "0"
        if (azbb.toInt() > 300) {
            val dialog = DialogUpdate(this)
            dialog.setOnDismissListener {
                continuation.resume(Unit)
            }
            dialog.show()
        } else {
            continuation.resume(Unit)
        }
    }

    /**
     * The slot asks for an image the size of the screen in pixels; 5000 is passed to loadSplashAd
     * as its timeout argument.
     */
    private fun requestSplashAd() {
        val dm = resources.displayMetrics
        val slot = AdSlot.Builder()
            .setCodeId(GlobalVar.adEntity?.mtid)
            .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        adNative.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // Nothing is shown on load success; display waits for onSplashRenderSuccess.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                Log.e(TAG, "onSplashLoadSuccess:")
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                Log.e(TAG, "onSplashLoadFail: ${csjAdError?.msg}")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }

            // Only a rendered ad is shown; load and render failures go on to the main screen.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                Log.e(TAG, "onSplashRenderSuccess:")
                showSplashAd(csjSplashAd)
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                Log.e(TAG, "onSplashRenderFail: ${csjAdError?.msg}")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }, 5000)
    }

    /**
     * With a null ad nothing is added and no navigation happens here.
     */
    private fun showSplashAd(csjSplashAd: CSJSplashAd?) {
        if (csjSplashAd != null) {
            csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {}

                override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {}

                // Closing the ad, whatever closeType is, is what moves on to MainActivity.
                override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }

            })

            mDataBind.flAd.visibility = View.VISIBLE
            // The ad view fills flAd, which is made visible only now.
            mDataBind.flAd.addView(csjSplashAd.splashView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    private fun initListener() {
        // Empty paths from the view model are ignored, so the image already set stays in place.
        mViewModel.splashPathLiveData.observe(this) {
            if (it.isNotEmpty()) {
                mDataBind.splashImage.setImageURI(it)
            }
        }
    }

    /**
     * Sends one request per mirror listed in msg; the first mirror that returns an http or https
     * wwwUrl resumes with true. It resumes with false when the list can't be had or every mirror
     * fails.
     */
    private suspend fun getRootUrl() = suspendCancellableCoroutine<Boolean> { continuation ->
        //开始获取服务器线路
        OkHttpUtil.get("https://config.example/azapp1.json", object :
            OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                val status = obj?.getStringOrNull("status")
                // Any status other than "1", or a missing one, resumes with false without trying a
                // mirror.
                if (status == "1") {
                    val msg = obj.optJSONArray("msg") ?: return continuation.resume(false)
                    val len = msg.length()
                    // failed is shared by every mirror callback: with 3 mirrors, 2 failures and 1
                    // success resume with true, while 3 failures make the third call of fail reach
                    // len and resume with false.
                    var failed = 0
                    fun fail() {
                        if (++failed == len && continuation.isActive) continuation.resume(false)
                    }
                    // An empty list resumes here, since no mirror callback would ever do it.
                    if (len == 0) continuation.resume(false)
                    msg.forEach(len) { _, mirror ->
                        if (!continuation.isActive) return@forEach
                        OkHttpUtil.get(mirror.toString(), object : OkHttpUtil.ApiCallback {
                            override fun onSuccess(obj: JSONObject?) {
                                val serverUrl = obj?.getStringOrNull("wwwUrl") ?: return fail()
                                if (!serverUrl.startsWith("https://") && !serverUrl.startsWith("http://")) return fail()
                                // Only the first valid mirror writes the globals; later valid
                                // answers return here.
                                if (!continuation.isActive) return

                                // The server list is reset to just this URL, with index 0 pointing
                                // at it.
                                GlobalVar.serverUrls.clear()
                                GlobalVar.serverUrls.add(serverUrl)
                                GlobalVar.serverIndex = 0
                                GlobalVar.baseUrl = serverUrl
                                GlobalVar.initData(this@SplashActivity)
                                GlobalVar.lastSuccessTime = System.currentTimeMillis()
                                // Calls restartRetry only when service is non-null.
                                mServiceConnection.service?.restartRetry()
                                // This reload runs in its own coroutine and is not awaited;
                                // initView will still run its own getServerUrl and getAdInfo
                                // afterwards.
                                if (GlobalVar.isNeedLoadData()) {
                                    lifecycleScope.launch {
                                        getServerUrl()
                                        getAdInfo()
                                    }
                                }
                                continuation.resume(true)
                            }

                            override fun onFailure(statusCode: Int, error: Exception?) {
                                fail()
                            }

                        })
                    }
                } else continuation.resume(false)
            }

            override fun onFailure(statusCode: Int, error: Exception?) {
                continuation.resume(false)
            }

        })
    }

    suspend fun getServerUrl() = suspendCancellableCoroutine<Boolean> { continuation ->
        OkHttpUtil.get(
            "${GlobalVar.baseUrl}extend/api/set.php?type=set",
            object : OkHttpUtil.ApiCallback {
                override fun onSuccess(obj: JSONObject?) {
                    val msg = obj?.optJSONObject("msg") ?: return continuation.resume(false)
                    var wwwUrl = msg.getStringOrNull("wwwUrl") ?: return continuation.resume(false)
                    wwwUrl = wwwUrl.replace("www.", "")
                    msg.put("wwwUrl", wwwUrl)
                    GlobalVar.updateFromJson(msg)
                    GlobalVar.serverEntity = Gson().fromJson(msg.toString(), ServerEntity::class.java)
                    continuation.resume(true)
                }

                override fun onFailure(statusCode: Int, error: Exception?) {
                    continuation.resume(false)
                }

            })
    }

    suspend fun getAdInfo() = suspendCancellableCoroutine<Boolean> { continuation ->
        OkHttpUtil.get(
            "${GlobalVar.baseUrl}extend/api/set.php?type=adaz",
            object : OkHttpUtil.ApiCallback {
                override fun onSuccess(obj: JSONObject?) {
                    val msg = obj?.optJSONObject("msg") ?: return continuation.resume(false)
                    // adEntity is set before initAdSdk runs, since the SDK config reads appid from
                    // it.
                    GlobalVar.updateFromJson(msg)
                    GlobalVar.adEntity = Gson().fromJson(msg.toString(), AdEntity::class.java)
                    Log.i(TAG, "adEntity = ${GlobalVar.adEntity}")
                    // Resumes once the SDK start has ended, so no ad is asked for before it.
                    lifecycleScope.launch {
                        initAdSdk()
                        continuation.resume(true)
                    }
                }

                override fun onFailure(statusCode: Int, error: Exception?) {
                    continuation.resume(false)
                }
            })
    }

    private suspend fun getSplashImageInfo() = suspendCancellableCoroutine<SplashEntity?> { continuation ->
        OkHttpUtil.get(
            "${GlobalVar.baseUrl}extend/api/set.php?type=diagram",
            object : OkHttpUtil.ApiCallback {
                override fun onSuccess(obj: JSONObject?) {
                    val msg = obj?.optJSONObject("msg") ?: return continuation.resume(null)
                    GlobalVar.updateFromJson(msg)
                    // The whole msg object is parsed as a TvEntity, and the SplashEntity is taken
                    // from its threeR field.
                    val tvEntity = Gson().fromJson(msg.toString(), TvEntity::class.java)
                    // Resumes with null when the response carries no threeR.
                    val entity = tvEntity.threeR ?: return continuation.resume(null)
                    continuation.resume(entity)
                }

                override fun onFailure(statusCode: Int, error: Exception?) {
                    continuation.resume(null)
                }

            })
    }
}
