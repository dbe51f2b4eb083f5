/*
 * Runs the splash screen end to end against a MockWebServer whose dispatcher serves each startup
 * step: the mirror list, two mirrors, the set, adaz and diagram settings, and the splash picture.
 * The answers are built from mutable fields, so each test changes a field before building the
 * activity. The server address reaches the app through the cyrano.server system property set in
 * start. The tests check each route out of the splash screen: to MainActivity, to WebActivity from
 * the picture, through the splash ad, past the update dialog, and past failing steps.
 */
package com.cyrano.tvlauncher.phone

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cyrano.tvlauncher.phone.dialog.DialogUpdate
import com.izpetb.owx.R
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server = MockWebServer()
    private lateinit var base: String
    /**
     * kq, sfkq, azbb and appid are read on every dispatch, so a test must set them before calling
     * splash().
     */
    private var kq = "0"
    private var sfkq = "0"
    private var azbb = "300"
    private var appid = "a"
    /**
     * Any request path containing this substring gets an empty JSON object; "none" matches no
     * path.
     */
    private var failing = "none"

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val body = when {
                    // This check comes first, so it overrides every other case, including the 404
                    // default.
                    failing in path -> "{}"
                    // The mirror list points at two paths on this same server, m1 and m2.
                    path == "/azapp1.json" -> """{"status":"1","msg":["${base}m1","${base}m2"]}"""
                    path == "/m1" -> """{"wwwUrl":"$base"}"""
                    // m2 names a different wwwUrl and answers 100 ms late, so m1's answer arrives
                    // first; the mirror test relies on this.
                    path == "/m2" -> return MockResponse().setBody("""{"wwwUrl":"http://127.0.0.2/"}""")
                        .setHeadersDelay(100, TimeUnit.MILLISECONDS)
                    // With azbb left at 300 the splash goes straight on; 301 brings up the update
                    // dialog.
                    path.endsWith("type=set") -> """{"msg":{"azbb":"$azbb","gxnr":"n","wwwUrl":"$base"}}"""
                    path.endsWith("type=adaz") -> return MockResponse() // answers after the server settings
                        .setBody("""{"msg":{"sfkq":"$sfkq","mtid":"m","appid":"$appid"}}""").setHeadersDelay(100, TimeUnit.MILLISECONDS)
                    // kq "1" turns the splash picture on; dz is the image URL and tz is the URL
                    // that tapping the picture opens.
                    path.endsWith("type=diagram") -> """{"msg":{"threeR":{"kq":"$kq","dz":"${base}p.png","tz":"${base}t"}}}"""
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
        server.start()
        // base ends with "/"; the property gets it trimmed, while the JSON bodies append paths to
        // base directly.
        base = server.url("/").toString()
        System.setProperty("cyrano.server", base.trimEnd('/'))
        // The permissions are granted up front, so every test runs as if the user had allowed
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE,
            permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.READ_PHONE_STATE)
    }

    @After
    fun stop() {
        // Clearing the property keeps the next test class from inheriting this server's address.
        System.clearProperty("cyrano.server")
        server.shutdown()
    }

    /**
     * Polls until cond holds, failing after 30 s of wall-clock time. Each round sleeps 20 ms of
     * real time so OkHttp threads can answer, then advances the main looper by 50 ms of fake time
     * so posted callbacks and delays run.
     */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextStarted(a: Activity): String {
        var i: Intent? = null
        // nextStartedActivity consumes the intent it returns, so it is captured inside the loop
        // rather than read again afterwards.
        idleUntil { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!.component!!.className
    }

    @Test
    fun withoutPictureReachesMain() {
        // With the defaults (kq "0", sfkq "0", azbb "300") nothing interrupts the splash, and it
        // opens MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted(splash()))
    }

    @Test
    fun pictureShowsAndTapOpensTzInWebActivity() {
        kq = "1"
        val a = splash()
        // The picture loads asynchronously, so wait until it is shown before tapping it.
        idleUntil { a.mDataBind.splashImage.visibility == View.VISIBLE }
        a.mDataBind.splashImage.performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(WebActivity::class.java.name, i.component!!.className)
        assertEquals("${base}t", i.getStringExtra("url"))
    }

    @Test
    fun splashAdShowsInFlAdAndItsCloseReachesMain() {
        sfkq = "1"
        val a = splash()
        // The splash ad is added as a child view of flAd once it loads.
        idleUntil { a.mDataBind.flAd.childCount > 0 }
        assertEquals(View.VISIBLE, a.mDataBind.flAd.visibility)
        // Clicking the ad's view closes it; idling runs the posted navigation to MainActivity.
        a.mDataBind.flAd.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedStepsAndSplashAdStillReachMain() {
        // Each step fails in turn; "/m" covers both mirrors. The part is used as the assertion
        // message, so a failure names the step that broke.
        for (part in listOf("/azapp1.json", "/m", "type=set", "type=adaz", "type=diagram")) {
            failing = part
            assertEquals(part, MainActivity::class.java.name, nextStarted(splash()))
        }
        // Resetting failing keeps every step answering, so only the ad settings differ in this
        // last run.
        failing = "none"
        sfkq = "1"
        appid = "" // the SDK does not start, so the splash ad fails to load
        assertEquals(MainActivity::class.java.name, nextStarted(splash()))
    }

    @Test
    fun updateDialogComesFirstAndLaterGoesOn() {
        azbb = "301"
        val a = splash()
        // azbb "301" brings up the update dialog once the settings arrive.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogUpdate)
        // Three seconds of fake time pass with nothing started, showing that the dialog holds
        // navigation back until it is answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(a).nextStartedActivity)
        val later = dialog.findViewById<TextView>(R.id.more)
        assertEquals("稍后再说", later.text.toString())
        later.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(a))
    }

    @Test
    fun firstMirrorSetsBaseUrlAndSecondIsIgnored() {
        nextStarted(splash())
        // A real-time wait is needed because m2's delay runs on the server thread, not on the
        // looper clock.
        Thread.sleep(300) // the second mirror answers 100 ms late
        shadowOf(Looper.getMainLooper()).idle()
        // baseUrl and serverUrls still hold only m1's address, so m2's late answer changed
        // nothing.
        assertEquals(base, GlobalVar.baseUrl)
        assertEquals(listOf(base), GlobalVar.serverUrls)
    }

    @Test
    fun webActivityLoadsItsUrl() {
        // startLaunch needs a live Activity to start from; its recorded intent is then used to
        // build WebActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.startLaunch(host, "${base}page")
        val a = Robolectric.buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("${base}page", shadowOf(a.mDataBind.webView).lastLoadedUrl)
    }
}
