package com.cyrano.tvlauncher.phone

import android.content.Intent
import android.widget.TextView
import com.cyrano.tvlauncher.ServerTest
import com.cyrano.tvlauncher.vod.dao.VodDao
import com.cyrano.tvlauncher.vod.domain.AlbumRecord
import com.izpetb.owx.R
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryCollectActivityTest : ServerTest() {
    override fun answer(path: String) = MockResponse().setResponseCode(404)

    @Test
    fun historyRowsResumeOpenAndClear() {
        val app = RuntimeEnvironment.getApplication()
        val dao = VodDao(app)
        dao.save(AlbumRecord(2, "1", "TV", "甲", null, 5000, 3, "1"))
        dao.save(AlbumRecord(2, "2", "MOVIE", "乙", null, 0, 0, null))
        dao.save(AlbumRecord(1, "3", "TV", "丙", null, 1, 0, null))
        val controller = Robolectric.buildActivity(
            HistoryCollectActivity::class.java, Intent(app, HistoryCollectActivity::class.java).putExtra("type", 2)
        ).setup()
        val activity = controller.get()
        val rv = activity.mDataBind.recyclerView
        fun names() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        idleUntil { names() == listOf("乙", "甲") }

        dao.save(AlbumRecord(2, "1", "TV", "甲", null, 6000, 4, "1"))
        controller.pause().resume()
        idleUntil { names() == listOf("甲", "乙") }
        assertEquals("第5集", rv.getChildAt(0).findViewById<TextView>(R.id.tv_episode).text.toString())
        rv.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailPlayActivity::class.java.name, intent.component!!.className)
        assertEquals(
            listOf<Any?>("1", "TV", "1", 6000L, 4, 1),
            with(intent) {
                listOf(getStringExtra("id"), getStringExtra("type"), getStringExtra("state"),
                    getLongExtra("collectionTime", 0), getIntExtra("playIndex", 0), getIntExtra("sourceIndex", 0))
            }
        )

        activity.mDataBind.ivClear.performClick()
        idleUntil { rv.adapter!!.itemCount == 0 }
        assertEquals(listOf("3"), dao.queryAllAppsByType(1).map { it.albumId })
    }
}
