/*
 * Starts a fresh MockWebServer before each test and sends each request's URL-decoded path to the
 * subclass's answer. After each test it clears cyrano.server and shuts the server down. idleUntil
 * lets a test wait on background-thread work while advancing the Robolectric main looper.
 */
package com.cyrano.tvlauncher

import android.os.Looper
import com.cyrano.tvlauncher.phone.GlobalVar
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.time.Duration

/** MockWebServer answering by decoded path, with cyrano.server pointing the app's server address at it. */
abstract class ServerTest {
    val server = MockWebServer()

    abstract fun answer(path: String): MockResponse

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(URLDecoder.decode(request.path!!, "UTF-8"))
        }
        server.start()
        System.setProperty("cyrano.server", server.url("/").toString().trimEnd('/'))
        GlobalVar.baseUrl = "http://app.example/"
    }

    @After
    fun stopServer() {
        System.clearProperty("cyrano.server")
        server.shutdown()
    }

    /**
     * Real 10 ms sleeps let other threads progress, and 50 ms of looper time fires posted
     * callbacks. The assertion fails once 30 s of real time pass.
     */
    fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
