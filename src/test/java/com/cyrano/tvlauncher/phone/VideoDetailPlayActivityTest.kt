/*
 * Tests the detail and playback screen against a mock detail answer with two sources, of three and
 * two episodes. Each test opens the screen through startLaunch on a host activity and waits until
 * it either shows the error tip or is playing. Helpers then click list rows, open popups and read
 * what is playing. The text of the player view's first child is treated as the current URL. This
 * covers opening, failure, source and episode switching, speed and scale, skip settings,
 * collecting and history.
 */
package com.cyrano.tvlauncher.phone

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import com.cyrano.tvlauncher.vod.dao.VodDao
import com.izpetb.owx.R
import com.cyrano.tvlauncher.ServerTest
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoDetailPlayActivityTest : ServerTest() {
    /**
     * The status code of every answer; open sets it before the screen fetches.
     */
    private var code = 200
    private lateinit var controller: ActivityController<VideoDetailPlayActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Source 1 has episodes u1-1..u1-3 and source 2 has u2-1..u2-2, so each choice can be checked
     * by the URL it plays.
     */
    private val detail = """{"data":{"name":"剧A","intro":"短介","actor":"甲","area":"大陆","director":"乙","type":"剧情",
        "year":"2020","introduction":"长介绍","pic":"p","sources":[
        {"show":"源1","list":[{"name":"第1集","url":"u1-1"},{"name":"第2集","url":"u1-2"},{"name":"第3集","url":"u1-3"}]},
        {"show":"源2","list":[{"name":"第1集","url":"u2-1"},{"name":"第2集","url":"u2-2"}]}]}}"""

    /**
     * Every path gets the same body; only the status changes, so a 500 still carries the detail
     * JSON.
     */
    override fun answer(path: String): MockResponse = MockResponse().setResponseCode(code).setBody(detail)

    /**
     * Advances the main looper's fake clock by ms; with 0 it only runs tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The history variant passes "1", position 65000 and source and episode index 1, which should
     * resume u2-2 at 65 s. The wait ends either on the error tip or once loading is hidden and
     * something is playing.
     */
    private fun open(history: Boolean = false, code: Int = 200): VideoDetailPlayActivity {
        this.code = code
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        if (history) VideoDetailPlayActivity.startLaunch(from, "7", "TV", "1", 65000L, 1, 1)
        else VideoDetailPlayActivity.startLaunch(from, "7", "TV", "0")
        controller = Robolectric.buildActivity(VideoDetailPlayActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val activity = controller.get()
        idleUntil {
            activity.mDataBind.tvErrorTip.visibility == View.VISIBLE ||
                (activity.mDataBind.ivLoading.visibility != View.VISIBLE && activity.playing() != "")
        }
        return activity
    }

    private fun VideoDetailPlayActivity.playing() = (mDataBind.iVideoView.getChildAt(0) as TextView).text.toString()

    /**
     * Robolectric does not lay out a RecyclerView on its own, so it is forced to an exact 1000 x
     * 1000 to create view holders. The idle afterwards runs the work the click posts.
     */
    private fun RecyclerView.click(position: Int) {
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        measure(spec, spec)
        layout(0, 0, 1000, 1000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Returns the content of the most recent PopupWindow, which is expected to be the one the
     * button just opened.
     */
    private fun popup(button: View): View {
        button.performClick()
        return shadowOf(app).latestPopupWindow.contentView
    }

    @Test
    fun openingShowsInfoSourcesEpisodesAndPlaysFirst() {
        val a = open()
        // The first recorded request carries the id and type given to startLaunch.
        assertEquals("/api/detail.php?id=7&type=TV", server.takeRequest().path)
        with(a.mDataBind) {
            assertEquals("剧A", tvVideoName.text.toString())
            assertEquals("长介绍", tvVideoIntroduce.text.toString())
            assertTrue(tvVideoIntroLeader.text.contains("乙"))
            assertEquals(2, rvSource.adapter!!.itemCount)
            assertEquals(3, rvJuJi.adapter!!.itemCount)
            assertEquals("剧A 第1集", includeControlTop.tvTitle.text.toString())
        }
        assertEquals("u1-1", a.playing())
    }

    @Test
    fun failedDetailShowsErrorTip() {
        assertEquals(View.VISIBLE, open(code = 500).mDataBind.tvErrorTip.visibility)
    }

    @Test
    fun sourceAndEpisodeChoicesPlayTheChosenUrl() {
        val a = open()
        val bar = a.mDataBind.includeControlBottom
        // llSource shows the source list; choosing index 1 plays that source's first episode,
        // u2-1.
        a.mDataBind.llSource.performClick()
        a.mDataBind.rvSource.click(1)
        assertEquals("u2-1", a.playing())
        a.mDataBind.rvJuJi.click(1)
        assertEquals("u2-2", a.playing())
        // Choosing source 0 from the control-bar popup plays u1-1 and refills the episode list
        // with its three entries.
        popup(bar.tvCtrlSource).findViewById<RecyclerView>(R.id.rcv_pop).click(0)
        assertEquals("u1-1", a.playing())
        assertEquals(3, a.mDataBind.rvJuJi.adapter!!.itemCount)
        val juji = popup(bar.tvCtrlJuji)
        // The order switch reverses the episode list, so position 0 is now the last episode, u1-3.
        juji.findViewById<View>(R.id.ll_order_switch).performClick()
        juji.findViewById<RecyclerView>(R.id.rcv_pop).click(0)
        assertEquals("u1-3", a.playing())
    }

    @Test
    fun speedAndScaleReachThePlayer() {
        val a = open()
        val player = a.mDataBind.iVideoView
        val speeds = popup(a.mDataBind.includeControlBottom.tvCtrlSpeed)
        // The popup is measured at the video area's height to check that the speed-zone label
        // still gets at least one line of height.
        speeds.measure(0, View.MeasureSpec.makeMeasureSpec(a.mDataBind.flVideo.height, View.MeasureSpec.EXACTLY))
        speeds.layout(0, 0, speeds.measuredWidth, speeds.measuredHeight)
        speeds.findViewById<TextView>(R.id.tv_speed_zone).let { assertTrue(it.height >= it.lineHeight) }
        speeds.findViewById<View>(R.id.tv_speed_two).performClick()
        assertEquals("2.0X", a.mDataBind.tvSpeedPlaying.text.toString())
        // At 2.0X, 10 s of looper time moves the position by 20000 ms.
        val start = player.currentPosition
        idle(10000)
        assertEquals(20000, player.currentPosition - start)
        popup(a.mDataBind.includeControlBottom.tvCtrlScale).findViewById<View>(R.id.tv_scale_xy).performClick()
        // aspectRatio is read by reflection, as the player offers no getter for it here.
        assertEquals(IjkVideoView.AR_MATCH_PARENT, ReflectionHelpers.getField<Int>(player, "aspectRatio"))
        popup(a.mDataBind.includeControlBottom.tvCtrlScale).findViewById<View>(R.id.tv_scale_fill).performClick()
        assertEquals(IjkVideoView.AR_ASPECT_FILL_PARENT, ReflectionHelpers.getField<Int>(player, "aspectRatio"))
    }

    @Test
    fun skipSettingsMoveStartAndEndAndCompletionPlaysNext() {
        // Skipping is on, with a 90 s start skip and a 60 s end skip.
        app.getSharedPreferences("cyrano", Context.MODE_PRIVATE).edit {
            putInt("play_jump_switch", 1); putInt("play_jump_Start", 90); putInt("play_jump_End", 60)
        }
        val a = open()
        val player = a.mDataBind.iVideoView
        assertEquals(90, player.currentPosition / 1000)
        // 62 s before the end: after 1 s, 61 s are left, above the 60 s end skip, so u1-1 still
        // plays; 2 s later 59 s are left and playback jumps to u1-2.
        player.seekTo(player.duration - 62000)
        idle(1000)
        assertEquals("u1-1", a.playing())
        idle(2000)
        assertEquals("u1-2", a.playing())
        // With skipping off, the episode plays to its end (1.5 s away); the next episode, u1-3,
        // then starts from 0 because the start skip no longer applies.
        app.getSharedPreferences("cyrano", Context.MODE_PRIVATE).edit { putInt("play_jump_switch", 0) }
        player.seekTo(player.duration - 1500)
        idle(2000)
        assertEquals("u1-3", a.playing())
        assertEquals(0, player.currentPosition / 1000)
    }

    @Test
    fun collectTogglesAndLeavingStoresHistory() {
        val a = open()
        val dao = VodDao(a)
        // Collecting writes a row for id "7" with type 1, and clicking again deletes it.
        a.mDataBind.llCollect.performClick()
        assertEquals("剧A", dao.query("7", 1)!!.albumName)
        assertTrue(a.mDataBind.ivCollect.isSelected)
        a.mDataBind.llCollect.performClick()
        assertNull(dao.query("7", 1))
        // Playing episode index 2 for 5 s and then pausing stores a history row of type 2. Its
        // collectionTime holds 5000 ms (5 after dividing by 1000), playIndex 2 and albumSourceType
        // "0".
        a.mDataBind.rvJuJi.click(2)
        idle(5000)
        controller.pause()
        val row = dao.query("7", 2)!!
        assertEquals(listOf(5L, 2, "0"), listOf(row.collectionTime / 1000, row.playIndex, row.albumSourceType))
    }

    @Test
    fun openingFromHistoryResumesSourceEpisodeAndPosition() {
        // The history values passed in open resume source 2, episode 2, at 65000 ms.
        val a = open(history = true)
        assertEquals("u2-2", a.playing())
        assertEquals(65000, a.mDataBind.iVideoView.currentPosition)
    }
}
