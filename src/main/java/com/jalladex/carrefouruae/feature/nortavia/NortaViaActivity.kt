/*
 * Shows the live-shopping video shows. onCreate injects the view model, attaches the list adapter,
 * shows the loader and asks the view model for one show when the intent has a non-empty "show-id"
 * extra, or for the full list otherwise. The observer renders each state. In list mode the first
 * live show goes to the live panel and the other shows go to the archived list. In single-show
 * mode the first item is rendered as live or archived. The live panel runs a one-second countdown
 * to the show's end and reloads when it finishes. Only one timer exists at a time, and it is
 * cancelled on destroy.
 */
package com.jalladex.carrefouruae.feature.nortavia

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.timer.CountDownModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.cysanex.base.feature.showspage.VideoShow
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.viewmodel.UiResult
import destinations.DeepLinkNavigator
import di.mainAppComponent
import java.util.Calendar
import javax.inject.Inject
import ui.shows.ShowsAdapter
import nortavia.NortaViaViewModel

class NortaViaActivity : SearchBaseActivity() {

    @Inject
    lateinit var nortaViaViewModel: NortaViaViewModel

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only in loadRequestedShows and never reset. It decides which branch of the observer
     * handles every later result, including reloads started when the countdown finishes.
     */
    private var hasRequestedShowId = false
    /**
     * A tapped archived show opens its ctaUrlMobile deep link, but only when that link is
     * non-empty.
     */
    private var showsAdapter = ShowsAdapter(onItemClick = { show ->
        if(!TextUtils.isEmpty(show.ctaUrlMobile)) {
            show.ctaUrlMobile?.let {
                DeepLinkNavigator.navigate(it)
            }
        }
    })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before observeShows, which reads the lateinit nortaViaViewModel.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_video_shows)
        setupSearchBar()
        observeShows()
        findViewById<RecyclerView>(R.id.rvNortaVia)!!.apply {
            adapter = showsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        ImageLoader.loadMafLoader(this, findViewById<ImageView>(R.id.ivLoader))
        // The loader is shown before the request starts, and every observed state hides it again.
        showLoader()
        loadRequestedShows()
    }

    private fun loadRequestedShows() {
        // An extra that is present but empty falls back to the full list, the same as a missing
        // extra.
        if (intent.hasExtra("show-id") && !intent.getStringExtra("show-id").isNullOrEmpty()) {
            hasRequestedShowId = true
            nortaViaViewModel.loadVideoShow(intent.getStringExtra("show-id")!!)
        } else {
            nortaViaViewModel.loadNortaVia()
        }
    }

    override fun hideLoader() {
        findViewById<View>(R.id.ivLoader)!!.setGone()
    }

    private fun observeShows() {
        nortaViaViewModel.getNortaViaState().observe(this) { state ->
            when (state) {
                is UiResult.MessageSuccess -> {
                    // Null data skips all rendering, but the loader is still hidden below.
                    state.data?.let { shows ->
                        if (!hasRequestedShowId) {
                            val liveVideoShow = shows.find { it.isLive() }
                            liveVideoShow?.let {
                                // Copies the list so that removing the live show leaves the
                                // state's own list untouched. remove drops the first equal
                                // element.
                                val nortaViaRemovingLiveShow = ArrayList(shows)
                                nortaViaRemovingLiveShow.remove(liveVideoShow)
                                renderLiveShow(it)
                                renderArchivedShows(nortaViaRemovingLiveShow)
                            } ?: run {
                                findViewById<View>(R.id.live_video_view)!!.setGone()
                                renderArchivedShows(shows)
                            }
                        } else {
                            // Takes the first item of the returned list as the requested show.
                            val requestedVideoShow = shows[0]
                            if (requestedVideoShow.isLive()) {
                                renderLiveShow(requestedVideoShow)
                            } else {
                                findViewById<View>(R.id.live_video_view)!!.setGone()
                                // A requested show that is not live is rendered, together with the
                                // rest of the returned list, in the archived section.
                                renderArchivedShows(shows)
                            }
                        }
                    }
                    hideLoader()
                }
                else  -> {
                    // Any state other than MessageSuccess hides the loader and both content
                    // sections.
                    hideLoader()
                    findViewById<View>(R.id.live_video_view)!!.setGone()
                    findViewById<View>(R.id.archived_shows_container)!!.setGone()
                }
            }
        }
    }

    private fun renderArchivedShows(shows: List<VideoShow>) {
        // An empty list returns early, so the archived container keeps its current visibility.
        if (shows.isEmpty()) return
        findViewById<View>(R.id.archived_shows_container)!!.setVisible()
        showsAdapter.updateShows(shows)
    }

    private fun renderLiveShow(show: VideoShow) {
        findViewById<View>(R.id.live_video_view)!!.setVisible()

        val liveStartTime = show.showStartMillis()
        val liveEndTime = show.showEndMillis()
        val currentTime = Calendar.getInstance().timeInMillis

        // Passes the elapsed milliseconds since the start to getTimeAgo. For example, a show that
        // started 5 minutes ago passes 300000.
        findViewById<TextView>(R.id.tvStartedAt)!!.text =
            String.format(getString(R.string.started), DateUtils.getTimeAgo(this, currentTime - liveStartTime))

        ImageLoader.loadImgWithGlide(
            findViewById<ImageView>(R.id.ivVideoShowImage)!!.context,
            show.liveThumbnail,
            findViewById(R.id.ivVideoShowImage),
            null
        )

        findViewById<View>(R.id.btn_view)!!.setOnClickListener {
            if(!show.ctaUrlMobile.isNullOrEmpty()) {
                show.ctaUrlMobile?.let {
                    DeepLinkNavigator.navigate(it)
                }
            }
        }

        // Cancelling first keeps a single countdown running when the live panel is rendered again
        // after a reload.
        countDownTimer?.cancel()
        // Counts down from the time left until the show ends, ticking every 1000 ms. For example,
        // an end time 90000 ms from now gives about 90 ticks, then onFinish reloads in the same
        // mode as the first load.
        countDownTimer = object : CountDownTimer(liveEndTime - currentTime, 1000) {
            override fun onFinish() = loadRequestedShows()
            override fun onTick(millisUntilFinished: Long) {
                // Each unit of the remaining time is formatted with "%02d" from the same
                // millisUntilFinished value.
                val countDownModel = CountDownModel(
                    days = DateUtils.formatDays("%02d", millisUntilFinished),
                    hours = DateUtils.formatHours("%02d", millisUntilFinished),
                    minutes = DateUtils.formatMinutes("%02d", millisUntilFinished),
                    seconds = DateUtils.formatSeconds("%02d", millisUntilFinished)
                )
                findViewById<TextView>(R.id.tvTimeLeftToJoing)!!.text =
                    String.format(getString(R.string.left_to_join), countDownModel.formatDisplay())
            }
        }.start()
    }

    override fun showLoader() {
        findViewById<View>(R.id.ivLoader)!!.setVisible()
    }

    private fun setupSearchBar() {
        // Configures the shared bar with a back arrow and a title, and no logo, search field or
        // cart.
        applySearchState(logo = false, backArrow = true, searchView = false, title = true, cart = false)
        setToolbarTitle(null, getString(R.string.live_shopping))
    }

    override fun getActionItemId(): Int = R.id.more_action_item

    override fun setupToolbar(toolbar: Toolbar?, title: TextView?) = Unit

    fun shouldShowToolbar(): Boolean = false

    // The content is built in onCreate.
    override fun setupContent() = Unit

    override fun logScreenOpenEvent() = Unit

    override fun onDestroy() {
        // Stops the timer so that no tick or reload runs after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
