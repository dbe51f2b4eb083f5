/*
 * Robolectric tests of MainActivity against its own MockWebServer, whose dispatcher logs each
 * request and answers the recommendation, category and user endpoints. The activity is set up only
 * after the server address is published, so its first loads reach the mock. The tests cover tab
 * switching and search, recommendation spans and clicks, paged category loading that stops at the
 * last page, and the mine page's login, register and navigation rows.
 */
package com.cyrano.tvlauncher.phone

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrano.tvlauncher.phone.fragment.MainFragment
import com.cyrano.tvlauncher.phone.fragment.MainTypeFragment
import com.izpetb.owx.R
import com.youth.banner.Banner
import java.time.Duration
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The 1000dp-tall screen lets the lists lay out enough rows for
 * findViewHolderForAdapterPosition(4) to find a holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MainActivityTest {
    private val server = MockWebServer()
    /**
     * The list is synchronized because the dispatcher adds to it from server threads while the
     * test reads it.
     */
    private val paths = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Maps each password to a user name. Registration adds entries, so the first new account is
     * named 用户2.
     */
    private val accounts = mutableMapOf("123456" to "影迷小王")
    /**
     * The controller is built with the test instance, but ctl.setup() runs only in start, after
     * the server address is set.
     */
    private val ctl = Robolectric.buildActivity(MainActivity::class.java)
    private val a get() = ctl.get()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // Each request is logged as encodedPath?query, for example
                // /api/type.php?type=MOVIE&page=1.
                paths += "${url.encodedPath}?${url.query}"
                // A missing query parameter throws through !!, failing that request.
                val q = { k: String -> url.queryParameter(k)!! }
                // rec.php returns five items of types 1, 101, 3, 4 and 5. type.php returns three
                // items per page, with totalpage 1 for TV and 2 otherwise, and each nextlink ends
                // in the page then the item number, so page 2 item 2 is 22. All other paths go to
                // user.
                return MockResponse().setBody(when (url.encodedPath) {
                    "/api/rec.php" -> """{"data":[{"type":1,"imgData":[{"imgUrl":"","movieId":"7"}]},{"type":101,"titleData":"电影"},
                        {"type":3,"hotData":{"id":3}},{"type":4,"hotMovieData":{"vod_id":4}},{"type":5,"hotMovieData":{"vod_id":5}}]}"""
                    "/api/type.php" -> (1..3).joinToString(",", """{"totalpage":${if (q("type") == "TV") 1 else 2},"data":[""", "]}") {
                        """{"title":"t","state":"s","score":"9","pic":"","nextlink":"x?ids=${q("page")}$it","type":""}"""
                    }
                    else -> user(q("act"), q("password"))
                })
            }
        }
        server.start()
        System.setProperty("cyrano.server", server.url("/").toString().trimEnd('/'))
        GlobalVar.baseUrl = "http://app.example/"
        ctl.setup()
    }

    /**
     * An empty password always fails, and a login looks the password up. Any other act registers:
     * it fails if the password is taken, and otherwise names the account 用户 plus the new count.
     */
    private fun user(act: String, pwd: String): String {
        val name = when {
            pwd.isEmpty() -> null
            act == "login" -> accounts[pwd]
            pwd in accounts -> null
            else -> "用户${accounts.size + 1}".also { accounts[pwd] = it }
        }
        return if (name != null) """{"code":1,"userName":"$name"}"""
        else """{"code":0,"msg":"${if (pwd.isEmpty()) "请输入密码" else "密码错误"}"}"""
    }

    @After
    fun stop() {
        System.clearProperty("cyrano.server")
        server.shutdown()
    }

    /**
     * Works like ServerTest.idleUntil, but steps 20 ms of looper time and fails with
     * IllegalStateException.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Takes the oldest unread started intent, so each check consumes one launch.
     */
    private fun started(): Intent = shadowOf(a).nextStartedActivity

    private fun detail(id: String, type: String) = started().run {
        assertEquals(VideoDetailPlayActivity::class.java.name, component!!.className)
        assertEquals(id to type, getStringExtra("id") to getStringExtra("type"))
    }

    private val main get() = a.supportFragmentManager.fragments.filterIsInstance<MainFragment>()[0]

    @Test
    fun tabsSwitchPagesAndSearchOpens() {
        // Clicks the tab's clickable container, two levels above its title view.
        val tabs = a.mDataBind.tlTabs
        (tabs.getTitleView(1).parent.parent as View).performClick()
        assertEquals(1, a.mDataBind.viewpage.currentItem)
        (tabs.getTitleView(0).parent.parent as View).performClick()
        assertEquals(0, a.mDataBind.viewpage.currentItem)
        // Setting the pager directly must move the tab strip too, and tab 1 is titled 我的.
        a.mDataBind.viewpage.currentItem = 1
        assertEquals("我的", tabs.getTitleView(tabs.currentTab).text)
        a.mDataBind.viewpage.currentItem = 0
        main.binding.tvSearch.performClick()
        assertEquals(SearchActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun recommendationsOpenDetailAndMore() {
        val rv = a.findViewById<RecyclerView>(R.id.rv_rec)
        waitFor { rv.findViewHolderForAdapterPosition(4) != null }
        val spans = (rv.layoutManager as GridLayoutManager).spanSizeLookup
        // The banner and title rows span 3, and the three hot items take 1 each.
        assertEquals(listOf(3, 3, 1, 1, 1), (0..4).map { spans.getSpanSize(it) })
        // Types 3 and 5 open as TV and type 4 as MOVIE, each with its own id.
        for ((pos, exp) in listOf(2 to ("3" to "TV"), 3 to ("4" to "MOVIE"), 4 to ("5" to "TV"))) {
            rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
            detail(exp.first, exp.second)
        }
        // The banner's first page sits inside ViewPager2's inner RecyclerView, and its movie 7
        // opens as TV.
        val pager = (rv.findViewHolderForAdapterPosition(0)!!.itemView as Banner<*, *>).viewPager2
        (pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        detail("7", "TV")
        // More on the 电影 title row should select the 电影 category tab, page 1 of the main pager.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_more).performClick()
        val tl = main.binding.tlType
        assertEquals("电影", tl.getTitleView(tl.currentTab).text)
        assertEquals(1, main.binding.vpMain.currentItem)
    }

    @Test
    fun categoryLoadsMoreUntilLastPage() {
        val pages = main.childFragmentManager.fragments.filterIsInstance<MainTypeFragment>()
        val counts = { pages.associate { it.requireArguments().getString("type") to (it.requireView() as RecyclerView).adapter!!.itemCount } }
        // MOVIE has 2 pages of 3 items, and TV has 1 page.
        waitFor { counts() == mapOf("MOVIE" to 6, "TV" to 3) }
        // Extra looper time gives any further page request a chance to fire before the log is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The log is sorted because the categories load in no fixed order. A MOVIE page 3 or TV
        // page 2 would fail this.
        assertEquals(listOf("MOVIE&page=1", "MOVIE&page=2", "TV&page=1"),
            paths.filter { "type.php" in it }.map { it.substringAfter("type=") }.sorted())
        val rv = pages.first { it.requireArguments().getString("type") == "MOVIE" }.requireView() as RecyclerView
        // Position 4 is page 2's second item, whose id is 22.
        rv.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        detail("22", "MOVIE")
    }

    @Test
    fun mineLoginRegisterAndRows() {
        a.mDataBind.viewpage.currentItem = 1
        val user = a.findViewById<TextView>(R.id.tv_user)
        assertEquals("未登录", user.text)
        // Opens the dialog from tv_user and submits it. Registering uses the _out views of the
        // same dialog.
        fun send(pwd: String, register: Boolean = false, tick: Boolean = true) {
            user.performClick()
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<CheckBox>(if (register) R.id.cb_agree_out else R.id.cb_agree).isChecked = tick
            d.findViewById<TextView>(if (register) R.id.et_password_out else R.id.et_password).text = pwd
            d.findViewById<View>(if (register) R.id.tv_out else R.id.tv_login_out).performClick()
        }
        // With the agreement unticked, only a toast appears, and the path check below shows that
        // no request was sent.
        send("123456", tick = false)
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast())
        for ((pwd, msg) in listOf("" to "请输入密码", "9" to "密码错误")) {
            send(pwd)
            waitFor { ShadowToast.getTextOfLatestToast() == msg }
        }
        // Only the two ticked attempts reached the server, the empty password included.
        assertEquals(listOf("act=login&password=", "act=login&password=9"), paths.filter { "user" in it }.map { it.substringAfter('?') })
        send("123456")
        waitFor { user.text == "影迷小王" }
        a.findViewById<View>(R.id.tv_settings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started()).setup().get()
        assertEquals("影迷小王", settings.findViewById<TextView>(R.id.tv_user).text)

        for (register in listOf(true, false)) {
            // commit writes synchronously, so the pause and resume right after see the cleared
            // name.
            a.getSharedPreferences("data", 0).edit().putString("userName", "").commit()
            ctl.pause().resume()
            assertEquals("未登录", user.text)
            send("abc", register)
            // The first pass registers abc as 用户2, and the second logs in with abc and must get
            // the same name.
            waitFor { user.text == "用户2" }
        }
        assertEquals("act=login&password=abc", paths.last().substringAfter('?'))

        // History must open the list with type 2, and collect with type 1.
        for ((id, type) in listOf(R.id.tv_history to 2, R.id.tv_collect to 1)) {
            a.findViewById<View>(id).performClick()
            started().run {
                assertEquals(HistoryCollectActivity::class.java.name, component!!.className)
                assertEquals(type, getIntExtra("type", 0))
            }
        }
    }
}
