/*
 * Robolectric tests of the history and collect lists on the shared mock server, which returns one
 * fixed title for every request. One test collects a title while it plays and checks that the
 * collect list reopens it at the same second. The other seeds VodDao directly and checks row
 * order, the episode label, the extras passed to the player, and that clearing history keeps
 * collected records.
 */
package com.cyrano.tvlauncher.phone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryCollectActivityTest : ServerTest() {
    /**
     * Every request gets the same detail, title 丙 with one source holding one episode, so any
     * played item loads.
     */
    override fun answer(path: String) =
        MockResponse().setBody("""{"data":{"name":"丙","sources":[{"show":"源1","list":[{"name":"第1集","url":"u"}]}]}}""")

    /**
     * Builds the player from the intent that from launched last and waits until its loading view
     * is gone.
     */
    private fun play(from: Activity) =
        Robolectric.buildActivity(VideoDetailPlayActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            .also { a -> idleUntil { a.mDataBind.ivLoading.visibility == View.GONE } }

    @Test
    fun collectedTitleReopensWhereItWasCollected() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoDetailPlayActivity.startLaunch(from, "3", "TV", "0")
        val player = play(from)
        // Five seconds of looper time let playback advance before the title is collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        player.mDataBind.llCollect.performClick()
        val list = Robolectric.buildActivity(
            HistoryCollectActivity::class.java, Intent(from, HistoryCollectActivity::class.java).putExtra("type", 1)
        ).setup().get()
        idleUntil { list.mDataBind.recyclerView.childCount == 1 }
        list.mDataBind.recyclerView.getChildAt(0).performClick()
        // Integer division means any position from 5000 to 5999 ms reads as 5.
        assertEquals(5, play(list).mDataBind.iVideoView.currentPosition / 1000)
    }

    @Test
    fun historyRowsResumeOpenAndClear() {
        val app = RuntimeEnvironment.getApplication()
        val dao = VodDao(app)
        // There are two records with first argument 2 and one with 1. Only the first two belong in
        // the type 2 list.
        dao.save(AlbumRecord(2, "1", "TV", "甲", null, 5000, 3, "1"))
        dao.save(AlbumRecord(2, "2", "MOVIE", "乙", null, 0, 0, null))
        dao.save(AlbumRecord(1, "3", "TV", "丙", null, 1, 0, null))
        val controller = Robolectric.buildActivity(
            HistoryCollectActivity::class.java, Intent(app, HistoryCollectActivity::class.java).putExtra("type", 2)
        ).setup()
        val activity = controller.get()
        val rv = activity.mDataBind.recyclerView
        fun names() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        // 乙 was saved after 甲 and is expected first, so the most recently saved row leads.
        idleUntil { names() == listOf("乙", "甲") }

        // Saving 甲 again should move it to the top once pause and resume reload the list.
        dao.save(AlbumRecord(2, "1", "TV", "甲", null, 6000, 4, "1"))
        controller.pause().resume()
        idleUntil { names() == listOf("甲", "乙") }
        // The saved index 4 is shown as 第5集.
        assertEquals("第5集", rv.getChildAt(0).findViewById<TextView>(R.id.tv_episode).text.toString())
        rv.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailPlayActivity::class.java.name, intent.component!!.className)
        // getLongExtra and getIntExtra default to 0, so a missing extra fails the 6000, 4 and 1
        // checks.
        assertEquals(
            listOf<Any?>("1", "TV", "1", 6000L, 4, 1),
            with(intent) {
                listOf(getStringExtra("id"), getStringExtra("type"), getStringExtra("state"),
                    getLongExtra("collectionTime", 0), getIntExtra("playIndex", 0), getIntExtra("sourceIndex", 0))
            }
        )

        activity.mDataBind.ivClear.performClick()
        idleUntil { rv.adapter!!.itemCount == 0 }
        // Clearing empties the history list but must keep the record with album id 3.
        assertEquals(listOf("3"), dao.queryAllByType(1).map { it.albumId })
    }
}
