package com.cyrano.tvlauncher.utils

import android.os.Handler
import android.os.Looper
import com.cyrano.tvlauncher.phone.dialog.StringCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * GET requests with their answers on the main thread. The system property `cyrano.server`
 * (e.g. http://127.0.0.1:8765) sends every request to that server, keeping its path and query.
 */
object OkHttpUtil {

    interface ApiCallback {
        /** obj is null when the body is not a JSON object. */
        fun onSuccess(obj: JSONObject?)
        fun onFailure(statusCode: Int, error: Exception?)
    }

    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    fun get(url: String, callback: ApiCallback) = get(url) { code, body, error ->
        if (body != null) callback.onSuccess(runCatching { JSONObject(body) }.getOrNull())
        else callback.onFailure(code, error)
    }

    fun get(url: String, callback: StringCallback) = get(url) { _, body, _ -> callback.onResult(body ?: "") }

    /** Runs the request on the calling thread; the caller closes the response. */
    fun execute(url: String): Response =
        client.newCall(request(url) ?: throw IOException("invalid url: $url")).execute()

    /* done gets the body of a 2xx answer, or the status (-1 without one) and the error */
    private fun get(url: String, done: (Int, String?, Exception?) -> Unit) {
        val request = request(url)
        if (request == null) {
            main.post { done(-1, null, IOException("invalid url: $url")) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { done(-1, null, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    response.use { if (it.isSuccessful) it.body?.string() ?: "" else null }
                } catch (e: IOException) {
                    return onFailure(call, e)
                }
                main.post { done(response.code, body, null) }
            }
        })
    }

    private fun request(url: String): Request? {
        val target = serverUrl(url) ?: return null
        return Request.Builder().url(target).build()
    }

    private fun serverUrl(url: String): HttpUrl? {
        val given = url.toHttpUrlOrNull() ?: return null
        val server = System.getProperty("cyrano.server")?.toHttpUrlOrNull() ?: return given
        return given.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }
}
