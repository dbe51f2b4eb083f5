/*
 * A bound Service whose binder returns the service itself, so a client holding
 * RetryServiceConnection can call restartRetry. Each restart starts a new round that probes the
 * set endpoint on GlobalVar.baseUrl. On a failure it moves GlobalVar.serverIndex forward
 * cyclically, switches baseUrl and tries again. Only the current round records a success in
 * GlobalVar.lastSuccessTime.
 */
package com.cyrano.tvlauncher.phone.base

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.cyrano.tvlauncher.phone.GlobalVar
import com.cyrano.tvlauncher.utils.OkHttpUtil
import org.json.JSONObject

/**
 * Keeps a working server: tries GlobalVar.baseUrl and, when it fails, each next entry of
 * GlobalVar.serverUrls in turn until one answers or all have failed.
 */
class RetryService : Service() {

    inner class RetryBinder : Binder() {
        val service: RetryService get() = this@RetryService
    }

    /* A newer round makes the answers of an older one stale */
    private var round = 0

    override fun onBind(intent: Intent?): IBinder = RetryBinder()

    fun restartRetry() {
        // Incrementing round first makes every callback still in flight from earlier rounds stop
        // at its round check.
        tryServer(++round, 0)
    }

    private fun tryServer(r: Int, tried: Int) {
        OkHttpUtil.get("${GlobalVar.baseUrl}extend/api/set.php?type=set", object : OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                if (r == round) GlobalVar.lastSuccessTime = System.currentTimeMillis()
            }

            override fun onFailure(statusCode: Int, error: Exception?) {
                val urls = GlobalVar.serverUrls
                // With three urls, failures at tried 0 and 1 each switch servers and the failure
                // at tried 2 stops, so a round makes at most serverUrls.size requests.
                if (r != round || tried + 1 >= urls.size) return
                GlobalVar.serverIndex = (GlobalVar.serverIndex + 1) % urls.size
                GlobalVar.baseUrl = urls[GlobalVar.serverIndex]
                tryServer(r, tried + 1)
            }
        })
    }
}

class RetryServiceConnection : ServiceConnection {
    var service: RetryService? = null
        private set

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // as? yields null instead of throwing when the binder is not a RetryBinder.
        service = (binder as? RetryService.RetryBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
