/*
 * Drives the search screen against a mock server whose answer builds paged search JSON from the
 * request's wd and page parameters. The single test walks the screen through a first search,
 * opening a result, loading the second page by scrolling, an empty result, and a failing search
 * started from a hot-word chip. It uses the server, idleUntil and answer hook inherited from
 * ServerTest.
 */
package com.cyrano.tvlauncher.phone

import android.view.View
import android.view.inputmethod.EditorInfo
import com.cyrano.tvlauncher.ServerTest
import com.cyrano.tvlauncher.entity.ServerEntity
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest : ServerTest() {
    override fun answer(path: String): MockResponse {
        // wd is the text between "wd=" and the next "&", while page is everything after "page="
        // parsed as an int, so page must be the last parameter or toInt throws.
        val wd = path.substringAfter("wd=").substringBefore("&")
        val page = path.substringAfter("page=").toInt()
        if (!path.startsWith("/api/search.php") || wd == "坏") return MockResponse().setResponseCode(500)
        // Page 1 yields ids 100..108 (nine rows) and any other page yields 109..111 (three rows),
        // 12 in all; the empty-result term yields none. Even ids are typed MOVIE, so id 100 opens
        // as MOVIE.
        val ids = if (wd == "空") 0 until 0 else if (page == 1) 100 until 109 else 109 until 112
        val data = ids.joinToString(",") {
            """{"title":"t$it","state":"s","score":"9","pic":"","nextlink":"detail.php?ids=$it","type":"${if (it % 2 == 0) "MOVIE" else "TV"}"}"""
        }
        return MockResponse().setBody("""{"data":[$data],"totalpage":2}""")
    }

    @Test
    fun searchPagesEmptyFailureAndDetail() {
        // rmss holds two hot words separated by '#', matching the two chips counted below; the
        // first is the term the dispatcher fails with 500.
        GlobalVar.serverEntity = Gson().fromJson("""{"rmss":"坏#空"}""", ServerEntity::class.java)
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val bind = activity.mDataBind
        val adapter = bind.rvSearch.adapter!!
        assertEquals(2, bind.tvHot.childCount)

        bind.tvSearch.setText("剧")
        bind.search.performClick()
        // The search runs asynchronously, so wait for the nine page-1 rows and at least one
        // laid-out child before touching a view holder.
        idleUntil { adapter.itemCount >= 9 && bind.rvSearch.childCount > 0 }
        assertEquals(View.GONE, bind.tvHot.visibility)
        bind.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("100", "MOVIE"), listOf(intent.getStringExtra("id"), intent.getStringExtra("type")))

        // Scrolling to the last page-1 row (position 8) makes the list fetch page 2, giving 9 + 3
        // = 12 items.
        bind.rvSearch.scrollToPosition(8)
        idleUntil { adapter.itemCount == 12 }
        bind.rvSearch.scrollToPosition(11)
        idleUntil { bind.rvSearch.findViewHolderForAdapterPosition(11) != null }
        // Only two requests were made, so reaching row 11 with totalpage 2 does not ask for a
        // third page.
        assertEquals(2, server.requestCount)

        bind.tvSearch.setText("空")
        // The keyboard search action must start a search just as the search button does.
        bind.tvSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { adapter.itemCount == 0 }
        assertEquals(View.VISIBLE, bind.tvHot.visibility)

        // Tapping the first chip copies its word into the search box and searches; the 500 answer
        // ends in the same not-found toast as an empty result.
        bind.tvHot.getChildAt(0).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "亲，没有搜索到相关内容!" }
        assertEquals("坏", bind.tvSearch.text.toString())
    }
}
