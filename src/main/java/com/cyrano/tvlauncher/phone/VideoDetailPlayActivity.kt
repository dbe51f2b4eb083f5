/*
 * Plays one title's episodes and shows its details. The launch intent names the title and may also
 * give a source, an episode and a start position. loadDetail fetches the details; showDetail fills
 * the texts and the sources; changeSource picks a source and fills both episode lists; play starts
 * an episode and saves a history row. Collect rows use type 1 in VodDao, and history rows use type
 * 2, written on each play and on pause. A ticker runs every second to update the clock and seek
 * bar, and jumps to the next episode when the end skip is on.
 */
package com.cyrano.tvlauncher.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.izpetb.owx.R
import com.ixdano.mzm.databinding.PhoneActivityVideoDetailPlayBinding
import com.cyrano.tvlauncher.adapter.JujiAdapter
import com.cyrano.tvlauncher.adapter.SourceAdapter
import com.cyrano.tvlauncher.entity.PlayerSource
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.base.BaseViewModel
import com.cyrano.tvlauncher.phone.dialog.JujiPopupWindow
import com.cyrano.tvlauncher.phone.dialog.ScalePopupWindow
import com.cyrano.tvlauncher.phone.dialog.SkipPopupWindow
import com.cyrano.tvlauncher.phone.dialog.SourcePopupWindow
import com.cyrano.tvlauncher.phone.dialog.SpeedPopupWindow
import com.cyrano.tvlauncher.utils.OkHttpUtil
import com.cyrano.tvlauncher.vod.dao.VodDao
import com.cyrano.tvlauncher.vod.domain.AlbumRecord
import org.json.JSONObject
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

/**
 * Detail and player of one title. History and collect rows keep the position in collectionTime; opened from
 * one, it resumes there.
 */
class VideoDetailPlayActivity : BaseDbActivity<BaseViewModel, PhoneActivityVideoDetailPlayBinding>(PhoneActivityVideoDetailPlayBinding::inflate) {

    companion object {
        /**
         * Starts from scratch: the first episode of the first source, at position 0.
         */
        fun startLaunch(context: Context, id: String, type: String, state: String) =
            startLaunch(context, id, type, state, 0L, 0, 0)

        /**
         * sourceIndex and playIndex count from 0. collectionTime is in milliseconds: 90000 resumes
         * at 01:30, unless the start skip is later.
         */
        fun startLaunch(context: Context, albumId: String, albumType: String, state: String, collectionTime: Long, playIndex: Int, sourceIndex: Int) {
            context.startActivity(
                Intent(context, VideoDetailPlayActivity::class.java).putExtra("id", albumId).putExtra("type", albumType)
                    .putExtra("state", state).putExtra("collectionTime", collectionTime).putExtra("playIndex", playIndex)
                    .putExtra("sourceIndex", sourceIndex)
            )
        }
    }

    private val dao by lazy { VodDao(this) }
    /**
     * The skip settings are read from this file. play_jump_switch set to 1 turns skipping on, and
     * play_jump_Start and play_jump_End hold seconds.
     */
    private val sp by lazy { getSharedPreferences("cyrano", Context.MODE_PRIVATE) }
    private val albumId by lazy { intent.getStringExtra("id") ?: "" }
    private val albumType by lazy { intent.getStringExtra("type") ?: "" }
    /**
     * name and pic come from the detail answer and stay null until it arrives, so a collect row
     * saved before then carries null for both.
     */
    private var name: String? = null
    private var pic: String? = null
    private var sources: List<PlayerSource> = emptyList()
    private var sourceIndex = 0
    private var playIndex = 0
    /**
     * Milliseconds to seek to at the next prepare. It is cleared there, so the episodes after it
     * start at 0 or at the start skip.
     */
    private var startPosition = 0L
    private var speed = 1.0f
    private var sourceAdapter: SourceAdapter? = null
    /**
     * Index 0 feeds the horizontal row and index 1 feeds the four-column grid panel. changeSource
     * and play update both together.
     */
    private val jujiAdapters = List(2) { JujiAdapter(R.layout.item_juji_gride, 0, 0) }

    /* ScalePopupWindow keeps its highlight, so one window serves the whole visit */
    private val scalePopup by lazy {
        ScalePopupWindow(this).apply {
            // it is the chosen option's position: 0 fits the video inside, 1 fills, 2 stretches to
            // the parent.
            itemSelectCallback = {
                val aspects = intArrayOf(IjkVideoView.AR_ASPECT_FIT_PARENT, IjkVideoView.AR_ASPECT_FILL_PARENT, IjkVideoView.AR_MATCH_PARENT)
                mDataBind.iVideoView.setAspectRatio(aspects[it])
            }
        }
    }

    /**
     * Read again on each use, so a changed setting counts from the next tick or prepare.
     */
    private val skipOn get() = sp.getInt("play_jump_switch", 0) == 1

    /* Shows the position every second and leaves an episode early when the end skip is on */
    private val ticker = object : Runnable {
        override fun run() {
            val player = mDataBind.iVideoView
            val position = player.currentPosition
            mDataBind.includeControlBottom.apply {
                tvPosition.text = time(position)
                // Skipped while the bar is pressed, so the ticker does not move the thumb out from
                // under the user's drag.
                if (!seekBar.isPressed) seekBar.progress = position
            }
            showPlaying()
            // Stored in seconds and used in milliseconds: a setting of 90 leaves the episode once
            // it is within 90000 ms of its end.
            val end = sp.getInt("play_jump_End", 0) * 1000
            // Requiring isPlaying keeps a paused or preparing player from jumping. Past the last
            // episode, play returns without any change.
            if (player.isPlaying && skipOn && end > 0 && position >= player.duration - end) play(playIndex + 1)
            // Reposts itself every second until onDestroy removes it.
            mDataBind.root.postDelayed(this, 1000)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before loadDetail, because showDetail passes sourceIndex and playIndex on to
        // changeSource.
        sourceIndex = intent.getIntExtra("sourceIndex", 0)
        playIndex = intent.getIntExtra("playIndex", 0)
        startPosition = intent.getLongExtra("collectionTime", 0L)
        mDataBind.apply {
            // A type-1 row for this id means the title is collected.
            ivCollect.isSelected = dao.query(albumId, 1) != null
            llCollect.setOnClickListener {
                // Collecting saves the current player position, so a later launch from that row
                // resumes there.
                if (ivCollect.isSelected) dao.delete(albumId, 1) else dao.save(record(1, iVideoView.currentPosition.toLong()))
                ivCollect.isSelected = !ivCollect.isSelected
            }
            // the info, source and episode panels cover the detail until closed
            listOf(Triple(tvIntro, tvIntroClose, ctlInfoContent), Triple(llSource, tvSourceClose, ctlSourceContent),
                Triple(tvVideoListMore, tvJuJiClose, ctlJuJiContent)).forEach { (open, close, panel) ->
                open.setOnClickListener { panel.visibility = View.VISIBLE }
                close.setOnClickListener { panel.visibility = View.GONE }
            }
            // The lock hides both control bars and keeps them hidden. The bottom bar copies the
            // top bar's visibility, so the two stay in step.
            ivLock.setOnClickListener {
                ivLock.isSelected = !ivLock.isSelected
                includeControlTop.root.visibility = if (ivLock.isSelected) View.GONE else View.VISIBLE
                includeControlBottom.root.visibility = includeControlTop.root.visibility
            }
            rvSource.layoutManager = LinearLayoutManager(this@VideoDetailPlayActivity)
            rvJuJi.layoutManager = LinearLayoutManager(this@VideoDetailPlayActivity, RecyclerView.HORIZONTAL, false)
            recyclerViewTrunk.layoutManager = GridLayoutManager(this@VideoDetailPlayActivity, 4)
            rvJuJi.adapter = jujiAdapters[0]
            recyclerViewTrunk.adapter = jujiAdapters[1]
            // A tap in either list plays that episode, and play then moves the highlight in both
            // lists.
            jujiAdapters.forEach { it.setOnItemClickListener { _, position -> play(position) } }
            // The shared ad view may still sit in an earlier page's layout. A view can have only
            // one parent, so it is detached before being added here.
            AdManage.informationAdView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                flAd.addView(it)
            }
            includeControlTop.ivBack.setOnClickListener { finish() }
        }
        // The listeners are set before loadDetail, whose answer can start playback.
        initPlayer()
        loadDetail()
        // post runs the first tick after layout; from then on it repeats every second.
        mDataBind.root.post(ticker)
    }

    private fun initPlayer() {
        val player = mDataBind.iVideoView
        player.setOnPreparedListener {
            mDataBind.ivLoading.visibility = View.GONE
            mDataBind.includeControlBottom.tvDuration.text = time(player.duration)
            mDataBind.includeControlBottom.seekBar.max = player.duration
            player.setSpeed(speed)
            val skipStart = if (skipOn) sp.getInt("play_jump_Start", 0) * 1000L else 0L
            // The later of the saved position and the start skip wins: a saved 5000 ms with a
            // 30-second skip seeks to 30000.
            val position = maxOf(startPosition, skipStart)
            if (position > 0) player.seekTo(position.toInt())
            startPosition = 0
        }
        // Moves to the next episode. After the last one, play finds nothing and playback stops.
        player.setOnCompletionListener { play(playIndex + 1) }
        mDataBind.includeControlBottom.apply {
            ivPlay.setOnClickListener {
                if (player.isPlaying) player.pause() else player.start()
                showPlaying()
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                // Seeks only when the thumb is released, not while it is being dragged.
                override fun onStopTrackingTouch(seekBar: SeekBar) = player.seekTo(seekBar.progress)
            })
            tvCtrlSource.setOnClickListener {
                show(SourcePopupWindow(this@VideoDetailPlayActivity, sources, sourceIndex).apply {
                    // A new source always starts from its first episode.
                    itemSelectCallback = { changeSource(it, 0) }
                })
            }
            tvCtrlJuji.setOnClickListener {
                // Without loaded sources the popup is not opened.
                val list = sources.getOrNull(sourceIndex)?.list ?: return@setOnClickListener
                show(JujiPopupWindow(this@VideoDetailPlayActivity, list, playIndex).apply {
                    itemSelectCallback = { play(it) }
                })
            }
            tvCtrlSpeed.setOnClickListener {
                show(SpeedPopupWindow(this@VideoDetailPlayActivity, mDataBind.flVideo.height, speed).apply {
                    // Kept in speed, so the prepared listener applies it to each later episode
                    // too.
                    itemSelectCallback = {
                        speed = it
                        player.setSpeed(it)
                        mDataBind.tvSpeedPlaying.text = "${it}X"
                        mDataBind.tvSpeedPlaying.visibility = View.VISIBLE
                        dismiss()
                    }
                })
            }
            tvCtrlScale.setOnClickListener { show(scalePopup) }
            tvCtrlSkip.setOnClickListener { show(SkipPopupWindow(this@VideoDetailPlayActivity)) }
        }
    }

    private fun showPlaying() = mDataBind.includeControlBottom.ivPlay.setImageResource(
        if (mDataBind.iVideoView.isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
    )

    /**
     * Every popup opens against the end edge of the root view.
     */
    private fun show(popup: PopupWindow) = popup.showAtLocation(mDataBind.root, Gravity.END, 0, 0)

    private fun loadDetail() {
        OkHttpUtil.get("${GlobalVar.baseUrl}api/detail.php?id=$albumId&type=$albumType", object : OkHttpUtil.ApiCallback {
            override fun onSuccess(obj: JSONObject?) {
                // An answer without a data object counts as a failure and shows the error tip.
                obj?.optJSONObject("data")?.let { showDetail(it) } ?: onFailure(0, null)
            }

            override fun onFailure(statusCode: Int, error: Exception?) {
                mDataBind.ivLoading.visibility = View.GONE
                mDataBind.tvErrorTip.visibility = View.VISIBLE
            }
        })
    }

    private fun showDetail(data: JSONObject) {
        // optString gives an empty string for a missing key, so the labels show blanks rather than
        // null.
        name = data.optString("name")
        pic = data.optString("pic")
        mDataBind.apply {
            tvVideoName.text = name
            tvVideoNameIntro.text = name
            tvVideoInfo.text = "${data.optString("year")} / ${data.optString("area")} / ${data.optString("type")}"
            tvVideoIntro.text = data.optString("intro")
            tvVideoIntroActor.text = "主演：${data.optString("actor")}"
            tvVideoIntroArea.text = "地区：${data.optString("area")}"
            tvVideoIntroLeader.text = "导演：${data.optString("director")}"
            tvVideoIntroType.text = "类型：${data.optString("type")}"
            tvVideoIntroYear.text = "年份：${data.optString("year")}"
            tvVideoIntroduce.text = data.optString("introduction")
        }
        // A missing sources array becomes an empty list, after which changeSource returns and
        // nothing plays.
        sources = Gson().fromJson(data.optJSONArray("sources")?.toString() ?: "[]", Array<PlayerSource>::class.java).toList()
        // The list highlights row 0 at first; changeSource then moves the highlight to
        // sourceIndex.
        sourceAdapter = SourceAdapter(sources, 0).apply { setOnItemClickListener { _, position -> changeSource(position, 0) } }
        mDataBind.rvSource.adapter = sourceAdapter
        // Uses the source and episode from the intent, so a history row resumes where it stopped.
        // An index out of range leaves nothing playing.
        changeSource(sourceIndex, playIndex)
    }

    private fun changeSource(index: Int, episode: Int) {
        // An index out of range is ignored and nothing changes.
        val source = sources.getOrNull(index) ?: return
        sourceIndex = index
        sourceAdapter?.apply { setSelectIndex(index); notifyDataSetChanged() }
        mDataBind.tvSource.text = "播放源：${source.show}"
        mDataBind.tvVideoListMore.text = "共${source.list.size}集 >"
        jujiAdapters.forEach { it.setData(source.list) }
        play(episode)
    }

    private fun play(index: Int) {
        // A missing episode, e.g. index 10 in a list of 10, returns with nothing changed.
        val episode = sources.getOrNull(sourceIndex)?.list?.getOrNull(index) ?: return
        playIndex = index
        // setSelectIndex only stores the index, so each adapter is redrawn here.
        jujiAdapters.forEach { it.setSelectIndex(index); it.notifyDataSetChanged() }
        mDataBind.rvJuJi.scrollToPosition(index)
        mDataBind.includeControlTop.tvTitle.text = "$name ${episode.name}"
        mDataBind.ivLoading.visibility = View.VISIBLE
        mDataBind.iVideoView.setVideoPath(episode.url)
        mDataBind.iVideoView.start()
        // Saves a history row on each start with startPosition: the resume point for the first
        // episode, and 0 for later ones, since the prepared listener clears it.
        dao.save(record(2, startPosition))
    }

    private fun record(type: Int, time: Long) =
        AlbumRecord(type, albumId, albumType, name, pic, time, playIndex, sourceIndex.toString())

    /**
     * Minutes do not wrap at 60: 3725000 ms shows as 62:05.
     */
    private fun time(ms: Int) = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)

    override fun onPause() {
        super.onPause()
        // Only written once sources have arrived, so leaving before the details load writes no
        // history row.
        if (sources.isNotEmpty()) dao.save(record(2, mDataBind.iVideoView.currentPosition.toLong()))
        mDataBind.iVideoView.pause()
    }

    override fun onDestroy() {
        // Stops the ticker, which would otherwise keep reposting itself on the destroyed view.
        mDataBind.root.removeCallbacks(ticker)
        super.onDestroy()
    }
}
