/*
 * Shows a web page: startLaunch puts the address into the url extra, and initView loads it into
 * the WebView.
 */
package com.cyrano.tvlauncher.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.base.BaseViewModel
import com.ixdano.mzm.databinding.PhoneActivityWebBinding

class WebActivity : BaseDbActivity<BaseViewModel, PhoneActivityWebBinding>(PhoneActivityWebBinding::inflate) {

    companion object {
        /**
         * url may be null; the page then loads an empty address.
         */
        fun startLaunch(context: Context, url: String?) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Links open inside this page instead of leaving for a browser.
        mDataBind.webView.webViewClient = WebViewClient()
        mDataBind.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
