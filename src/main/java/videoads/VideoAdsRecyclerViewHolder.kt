/*
 * Shows a sponsored video ad above a horizontal product carousel inside a recycler list, and
 * reports ad and product impressions. Criteo data from the view model supplies the video URL,
 * fallback image and click link. Its observer prepares the VideoView, and the prepared listener
 * restores position, mute state and playback from VideoStateStore, keyed by placementId. A
 * runnable polls the player every 500 ms and fires each progress tracking point once. Lifecycle
 * callbacks, fragment covering and external pause or resume calls save state to the store and then
 * either restart or re-prepare the player, gated by the shared flags playerSetUp, playerPrepared
 * and pausedExternally. Cart and order actions from the carousel adapter are forwarded to lazily
 * created view models.
 */
package videoads

import di.getMainAppComponent
import app.adapter.CategoryProductAdapter as ProductsByCategoryAdapter
import postorder.amend.AmendOrderListener
import app.analytics8.AnalyticsUtils
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.criteo.toCriteo
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.bumptech.glide.Glide
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireCompleteVideoTracking
import com.cysanex.base.utils.fireFirstVideoQuartileTracking
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.utils.fireMidPointVideoTracking
import com.cysanex.base.utils.fireMuteVideoTracking
import com.cysanex.base.utils.fireStartVideoTracking
import com.cysanex.base.utils.fireThirdVideoQuartileTracking
import com.cysanex.base.utils.fireUnMuteVideoTracking
import com.cysanex.base.utils.fireViewTracking
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.base.AppComponentHolder
import app.databinding3.VideoPlayerBinding
import app.di11.ActivityComponentFactory
import di.AppComponent
import app.ui.binding.hide
import app.ui.binding.show
import app.impression.ScrollStateManager
import app.impression.callWhenVisible
import app.impression.trackEnteringViewport
import app.impression.trackScrollImpressions
import app.impression.trackVisibleItems
import javax.inject.Inject
import app.logging.Logger
import app.di12.FeatureModule
import destinations.DeepLinkNavigator
import playback.ProductActionListener
import playback.VideoStateStore
import app.cart2.ProductImpressionTracker
import app.ad.criteo.bindTitle
import app.deeplink.AppUtils
import app.di.PromotionViewHolder
import app.di.LifecycleRegistryFactory
import app.di.ViewHolderComponent
import app.flagship.FlagshipViewModel

/**
 * One holder owns one VideoView and one product adapter. All playback state that must outlive a
 * rebind or a stop is written to VideoStateStore under placementId, not kept only in these fields.
 */
class VideoAdsRecyclerViewHolder(parent: ViewGroup, screenType: String,
        listScreenType: String? = null,
        autoPlay: Boolean = false,
) : PromotionViewHolder<FlagshipViewModel>(
    R.layout.video_ads_component_recycler_view_item,
    parent, screenType, listScreenType
), MelsaRen {

    /**
     * Key for VideoStateStore and part of the impression source. It is taken from the first child
     * component in bindItem, so it stays null until the first bind.
     */
    private var placementId: String? = null
    private var listScreenType: String? = null
    private var sponsoredLabelText: String? = null
    /**
     * True while progressRunnable is scheduled. It keeps startProgressTracking from posting the
     * runnable twice.
     */
    private var playbackStarted = false
    /**
     * Set only in a prepared listener and cleared when setup starts. Resume paths check it before
     * touching the player, because seeking or starting an unprepared VideoView has no effect.
     */
    private var playerPrepared: Boolean = false

    @Inject
    lateinit var baseHelper: BaseSharedPreferences

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    private var lifecycleOwner: LifecycleOwner? = null
    private var mutedObserver: Observer<Boolean>? = null
    /**
     * Set by the playback view model observer or by onFragmentCovered. When it is true, the
     * prepared listener pauses the video instead of seeking and starting it.
     */
    private var pausedExternally = false
    /**
     * Marks that preparePlayer has already pointed the VideoView at a URL. Together with the view
     * tag, it stops a second setup for the same URL. It is cleared on setup errors so a retry can
     * happen.
     */
    private var playerSetUp = false
    private var criteoData: CriteoData? = null
    lateinit var binding: VideoPlayerBinding
    /**
     * Captured from the prepared callback, so it stays null until the first prepare. setMuted
     * skips the volume change while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var boundId: String? = null
    private lateinit var productsByCategoryAdapter: ProductsByCategoryAdapter
    private var layoutType: String? = null

    var screenType: String = screenType
        private set
    private val autoPlay: Boolean = autoPlay
    private var isMuted = true
    /**
     * Last known playback position in milliseconds. The value -1 means nothing has been saved yet.
     * onStart2 overwrites it from the store, falling back to 0.
     */
    private var savedPosition: Int = -1
    private var products: List<SingleSourceContract> = ArrayList()
    /**
     * Progress percentages already reported (1, 25, 50, 75 and 100). Each point fires its Criteo
     * event only once for this holder.
     */
    private val trackedProgressPoints = mutableSetOf<Int>()
    /**
     * Placement for which the player was last set up. observeCriteoData compares it with
     * placementId to decide whether to prepare again, and bindItem uses it to drop the old
     * placement's stored state.
     */
    private var lastPlacementId: String = ""

    private val cartRepository by lazy {
        getMainAppComponent().cartViewModel()
    }
    private val orderEditor by lazy {
        getMainAppComponent().editOrderViewModel()
    }

    private val impressionTracker = ScrollStateManager()

    /**
     * Read once when the holder is built. A toggle change therefore reaches only holders created
     * afterwards.
     */
    private val impressionTrackingEnabled = FeatureToggleHelperImp.isFeatureSupported(
        "adtech.impression_tracking_1px.enabled"
    )

    private val playbackViewModel by lazy {
        getMainAppComponent().videoPlaybackViewModel()
    }

    /**
     * Media URL the player should show. It is compared with the VideoView tag to tell whether the
     * prepared player still matches the current ad.
     */
    private var pendingVideoTag: String = ""

    // restarts the video when it completes
    private val loopVideo = true

    private val logTag = VideoAdsRecyclerViewHolder::class.simpleName

    private val parent: ViewGroup = parent

    init {
        // Starts muted without firing mute or unmute tracking. Tracking events are meant only for
        // taps on the mute button.
        setMuted(isMuted, emitTalkback = false)
        bindClickListeners()
        initView(itemView)
    }

    private val handler = Handler(Looper.getMainLooper())

    private fun bindClickListeners() {
        binding.muteButton.setOnClickListener {
            onMuteClicked(it)
        }
    }

    /**
     * Flips the state and passes emitTalkback = true. Only a user tap sends the Criteo mute or
     * unmute event and persists the new state for the placement.
     */
    private fun onMuteClicked(view: View?) {
        isMuted = !isMuted
        setMuted(isMuted, emitTalkback = true)
    }

    /**
     * Both checks are posted to the item view so they run after the current layout pass, when
     * adapter positions and visible ranges are known.
     */
    private fun scheduleVisibilityChecks() {
        itemView.post { checkImpressionVisible() }
        itemView.post { checkCarouselVisibility() }
    }

    /**
     * When the holder scrolls into view, fires the Criteo load tracking from the view model's
     * current criteo value. Nothing is sent if that value is still null.
     */
    private fun checkImpressionVisible() {
        val recyclerView = parent as? RecyclerView ?: return
        recyclerView.trackScrollImpressions(impressionTracker, impressionTrackingEnabled) { position ->
            if (recyclerView.findViewHolderForAdapterPosition(position) is VideoAdsRecyclerViewHolder) {
                val criteo = viewModel.getCriteoLiveData().value?.toCriteo()
                if (criteo != null)
                    criteo.fireLoadTracking()
            }
        }
    }

    /**
     * When this holder enters the viewport, fires view tracking for every product currently
     * visible in its inner carousel. The row must have a LinearLayoutManager, otherwise it is
     * skipped.
     */
    private fun checkCarouselVisibility() {
        val recyclerView = parent as? RecyclerView ?: return
        recyclerView.trackEnteringViewport(impressionTrackingEnabled) { position ->
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is VideoAdsRecyclerViewHolder) {
                val layoutManager = holder.binding.cmsRecyclerView.layoutManager as? LinearLayoutManager
                    ?: return@trackEnteringViewport
                val startIndex = layoutManager.findFirstVisibleItemPosition()
                val endIndex = layoutManager.findLastVisibleItemPosition()
                // With no visible items both ends are NO_POSITION (-1). The loop then runs once
                // and the check below skips it.
                for (i in startIndex .. endIndex) {
                    if (i != RecyclerView.NO_POSITION) {
                        Logger.i("$logTag : ProductCarouselViewHolder:: $i")
                        trackProductImpression(i)
                    }
                }
            }
        }
    }

    /**
     * Same load tracking as checkImpressionVisible, but it is always enabled regardless of the
     * feature toggle and passes an extra 0.5f argument. It is scheduled from bindItem.
     */
    private fun trackVisibleCarousel() {
        val recyclerView = parent as? RecyclerView ?: return
        recyclerView.trackScrollImpressions(impressionTracker, true, 0.5f) { position ->
            if (recyclerView.findViewHolderForAdapterPosition(position) is VideoAdsRecyclerViewHolder) {
                val criteo = viewModel.getCriteoLiveData().value?.toCriteo()
                if (criteo != null)
                    criteo.fireLoadTracking()
            }
        }
    }

    /**
     * Points the VideoView at the URL and installs prepared, completion and error listeners.
     * Playback itself starts later, inside the prepared listener, based on the stored state and
     * pausedExternally. The URL is stored in the view tag, which later resume paths compare with
     * pendingVideoTag.
     */
    private fun preparePlayer(messagingApiMediaUrl: String) {
        //Skip if player is already setup for pending video
        val alreadySetupForSameVideo = playerSetUp && binding.videoView.tag == messagingApiMediaUrl
        if (alreadySetupForSameVideo) {
            Logger.d("$logTag : setupPlayerForVideoAds:: Player already set up for $messagingApiMediaUrl, skipping setup.")
            return
        }

        // Setup needs an attached view. If it is skipped here, playerSetUp stays false, so a later
        // call from a resume path can try again.
        if (!itemView.isAttachedToWindow) {
            Logger.i("$logTag : setupPlayerForVideoAds:: VideoView is not attached to window \u2014 skipping setup.")
            return
        }
        playerSetUp = true
        playerPrepared = false
        binding.videoView.tag = messagingApiMediaUrl

        // State saved for this placement before an earlier stop or pause. A null state means a
        // first play: muted, start from 1 ms, autoplay.
        val state = placementId?.let { VideoStateStore.getState(it) }
        state?.let {
            Logger.i("$logTag :" +
                    " setupPlayerForVideoAds:: Previous stored state is mediaUrl: ${state.getMediaUrl()}, position: ${state.getPosition()}, playing : ${state.getWasPlaying()}, muted : ${state.isMuted()}")
        }

        try {
            // Shows the thumbnail and hides the spinner and mute button until the first frame
            // renders.
            resetPlayerViews()
            binding.videoView.apply {
                setVideoPath(messagingApiMediaUrl)

                setOnPreparedListener { mp ->
                    mediaPlayer = mp
                    playerPrepared = true
                    // Mute state comes from the store. It falls back to muted when nothing is
                    // stored.
                    isMuted = state?.isMuted() ?: true
                    setMuted(isMuted, emitTalkback = false)
                    try {
                        mp.setVolume(if (isMuted) 0f else 1f, if (isMuted) 0f else 1f)
                    } catch (e: IllegalStateException) {
                        Logger.e(e, "$logTag : setupPlayerForVideoAds:: Failed to set volume")
                    }
                    // Seeks to the stored position and schedules a start, both after 500 ms and
                    // after 100 ms. The second condition, resume, is true exactly when the first
                    // one is: there is no state, or the state says it was playing. Progress
                    // polling starts right away and only counts while isPlaying is true.
                    if (!pausedExternally) { // only if host didn't request pause
                        val resumePos = state?.getPosition() ?: 1
                        binding.videoView.seekTo(resumePos)
                        if (state?.getWasPlaying() != false) binding.videoView.postDelayed({
                            binding.videoView.apply {
                                start()
                                show()
                            }
                        }, 500)
                        val resume = (state != null && state.getWasPlaying()) || state == null
                        if (resume) {
                            binding.videoView.seekTo(resumePos)
                            binding.videoView.postDelayed({
                                binding.videoView.apply {
                                    start()
                                    show()
                                }
                            }, 100)
                        }
                        startProgressTracking()

                    } else {
                        // When the host has asked for a pause, the player is left prepared but
                        // paused at its current position.
                        binding.videoView.pause()

                    }

                    // Views swap from thumbnail to video only when the first frame actually
                    // renders, which avoids a black frame during buffering. Every info code is
                    // reported as handled.
                    mp.setOnInfoListener { _, what, _ ->
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                Logger.d("$logTag : setupPlayerForVideoAds:: Video rendering started")
                                showVideoView()
                                true
                            }

                            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                                Logger.d("$logTag : setupPlayerForVideoAds:: Buffering started")
                                true
                            }

                            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                                Logger.d("$logTag : setupPlayerForVideoAds:: Buffering ended")
                                true
                            }
                            else -> true
                        }
                    }
                }

                // Reports completion once, even if the video loops. It stops polling, then
                // restarts playback because loopVideo is true. Polling is not restarted here, so
                // the quartile points after the first loop are not re-sent.
                setOnCompletionListener { _ ->
                    if (!trackedProgressPoints.contains(100)) {
                        trackedProgressPoints.add(100)
                        reportProgress(100)
                    }
                    stopProgressTracking()

                    if (loopVideo) start()// loop if needed
                }

                // Returning true marks the error as handled, so VideoView does not report it
                // itself. Clearing playerSetUp lets the next resume or criteo update prepare the
                // player again.
                setOnErrorListener { _, what, extra ->
                    Logger.e("s$logTag : etupPlayerForVideoAds:: Video error: what=$what, extra=$extra")
                    // Reset UI to the thumbnail
                    resetPlayerViews()

                    // Allow the player to be set up again
                    playerSetUp = false
                    true
                }

                requestFocus()

            }
        } catch (e: Exception) {
            // Any failure during setup is logged, sent to Crashlytics and left showing the
            // thumbnail. Clearing playerSetUp allows another attempt.
            Logger.e(e, "$logTag : setupPlayerForVideoAds:: Exception during setup")
            playerSetUp = false
            e.let { FirebaseCrashlytics.getInstance().recordException(it) }

            resetPlayerViews()
        }
    }

    private fun resetPlayerViews() {
        binding.apply {
            videoThumbnail.show()
            progressBar.hide()
            muteButton.hide()
        }
    }

    /**
     * Each of these Criteo helpers converts the latest criteoData and fires one event. They do
     * nothing until the criteo observer has delivered data.
     */
    private fun trackCriteoClick() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireClickTracking()
    }

    private fun trackCriteoStart() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireStartVideoTracking()
    }

    private fun trackCriteoMute() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireMuteVideoTracking()
    }

    private fun trackCriteoUnmute() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireUnMuteVideoTracking()
    }

    private fun trackCriteoProgress25() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireFirstVideoQuartileTracking()
    }

    private fun trackCriteoProgress50() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireMidPointVideoTracking()
    }

    private fun trackCriteoProgress75() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireThirdVideoQuartileTracking()
    }

    private fun trackCriteoProgress100() {
        val criteo = criteoData?.toCriteo()
        if (criteo != null)
            criteo.fireCompleteVideoTracking()
    }

    private fun getMainAppComponent(): AppComponent {
        return CarrefourApplication.getInstance().getMainAppComponent()
    }

    private fun hideShimmer() {
        InStoreHelper.hideView(binding.shimmerView)
    }

    private fun showVideoView() {
        binding.videoThumbnail.hide()
        binding.progressBar.hide()
        binding.muteButton.show()
    }

    /**
     * Applies a mute state everywhere it matters: the icon, the player volume if a player exists,
     * optional Criteo tracking, and the per-placement store. The store update means a later
     * prepare or resume restores the same state.
     */
    private fun setMuted(isMuted: Boolean, emitTalkback: Boolean) {
        this.isMuted = isMuted

        // icons
        updateMuteIcon(isMuted)

        // volume
        mediaPlayer?.let { safeSetVolume(it, isMuted) }

        // tracking
        if (emitTalkback) {
            if (isMuted) trackCriteoMute() else trackCriteoUnmute()
        }

        // persist the mute state for this placement
        placementId?.let {
            VideoStateStore.updateState(it) { st -> st.setMuted(isMuted) }
        }

    }

    private fun updateMuteIcon(isMuted: Boolean) {
        binding.muteButton.setImageResource(
            if (isMuted) R.drawable.ic_silent_mode else R.drawable.ic_silent_mode_off
        )
    }

    /**
     * Used as a guard before setVolume, which throws in the same invalid states.
     */
    private fun isPlayerReady(mediaPlayer: MediaPlayer): Boolean {
        return try {
            mediaPlayer.currentPosition // Forces IllegalStateException if not in prepared state
            true
        } catch (e: IllegalStateException) {
            Logger.e(e, "$logTag : mediaPlayerReady:: Media player is failed")
            false
        }
    }

    /**
     * Observes products only when the view's context is a LifecycleOwner. A non-empty list fills
     * the carousel and an empty or null list hides the whole item. The shimmer is hidden as soon
     * as observation is registered, not when data arrives.
     */
    private fun observeProducts() {
        val lifeCycleOwner : LifecycleOwner? = if(binding.root.context is LifecycleOwner) {
            binding.root.context as LifecycleOwner
        } else{
            null
        }

        if(lifeCycleOwner != null) {
            viewModel.getProductsLiveData().observe(lifeCycleOwner) { res ->
                if ((res?.size ?: 0) > 0) {
                    // The list is also kept in products for the adapter built in initView, and
                    // promo badges are added before binding.
                    products = res as ArrayList<SingleSourceContract>
                    ProductPriceHelper.addPromoBadges(res, binding.root.context, itemViewType)
                    bindProducts(res)
                } else {
                    onNoProducts()
                }
            }
            hideShimmer()
        }
    }

    /**
     * Each criteo update makes the video container visible, sets the sponsored title, and prepares
     * the player when a background video URL exists and the placement differs from the last one
     * set up. For the same placement the running player is left untouched.
     */
    private fun observeCriteoData() {
        val lifeCycleOwner : LifecycleOwner? = if(binding.root.context is LifecycleOwner) {
            binding.root.context as LifecycleOwner
        } else{
            null
        }

        if(lifeCycleOwner != null) {
            viewModel.getCriteoLiveData().observe(lifeCycleOwner) { res ->
                criteoData = res

                binding.videoContainer.show()

                binding.videoComponentTitle.bindTitle(binding.root.context.resources.getString(BaseR.string.sponsored))


                criteoData?.mobileBackgroundVideo?.let { mobileBackgroundUrl ->

                    if (lastPlacementId != placementId.toString()) {
                        lastPlacementId = placementId.toString()
                        pendingVideoTag = mobileBackgroundUrl
                        // Clearing playerSetUp forces preparePlayer past its same-URL check,
                        // because the placement changed even if the URL did not.
                        playerSetUp = false
                        Logger.d("$logTag: setup player is needed as placement id changes")
                        preparePlayer(mobileBackgroundUrl)

                        //Load fallback image
                        loadFallbackImage()
                    } else {
                        Logger.d("$logTag : Same placementId. Skipping setup.")
                    }
                }
            }
        }


    }

    /**
     * Fires the product's own view tracking. Positions outside the current list, or a null list,
     * are ignored.
     */
    private fun trackProductImpression(position: Int) {

        (viewModel.getProductsLiveData().value as ArrayList<SingleSourceContract>?)
            ?.let { list ->
                if (position in list.indices) list[position].fireViewTracking()
            }

    }

    /**
     * Prepared listener used by onResume2. It restores position and volume, then starts playback
     * only after the seek completes, so the video does not play briefly from the wrong spot.
     */
    private fun onPlayerPreparedForResume(resumePos: Int, wasPlaying: Boolean, mp: MediaPlayer) {
        mediaPlayer = mp
        playerPrepared = true
        mp.seekTo(resumePos)

        try {
            setMuted(isMuted, emitTalkback = false)
            mp.setVolume(
                if (isMuted) 0f else 1f,
                if (isMuted) 0f else 1f
            )
        } catch (e: IllegalStateException) {
            Logger.e(e, "$logTag : setupPlayerForVideoAds:: Failed to set volume")
        }

        mp.setOnSeekCompleteListener { player ->
            setMuted(isMuted, emitTalkback = false)
            // Volume is set again 600 ms after the seek completes, on top of the setMuted call
            // just before it.
            Handler(Looper.getMainLooper()).postDelayed({
                reapplyVolume(player)
            }, 600)
            // Starts only if the saved state says it was playing and the player is not already
            // running, which avoids a second start.
            if (wasPlaying && !player.isPlaying) {
                player.start()
            }
            showVideoView()
            binding.videoView.show()

        }
    }

    private fun reapplyVolume(mp: MediaPlayer) {
        safeSetVolume(mp, isMuted)
    }

    /**
     * Sets both channels to 0 or 1. If the player is null or in an invalid state, it logs and
     * changes nothing.
     */
    private fun safeSetVolume(player: MediaPlayer?, shouldMute: Boolean) {
        try {
            if (player != null && isPlayerReady(player)) {
                val vol = if (shouldMute) 0f else 1f
                player.setVolume(vol, vol)
                Logger.d("$logTag :safeSetVolume:: Volume set to ${if (shouldMute) "muted" else "unmuted"}")
            } else {
                Logger.i("safeSetVolume: MediaPlayer is null or not ready. Volume not set.")
            }
        } catch (e: IllegalStateException) {
            Logger.e(e, "$logTag : safeSetVolume:: MediaPlayer.setVolume() failed")
        }
    }

    /**
     * Writes position, playing flag, mute state and the pending URL into the store entry for this
     * placement. Without a placementId nothing is saved.
     */
    private fun saveVideoState() {
        val id = placementId ?: return
        val st = VideoStateStore.getState(id)

        st.setPosition(binding.videoView.currentPosition)
        st.setWasPlaying(binding.videoView.isPlaying)
        st.setMuted(isMuted)           // remember mute
        st.setMediaUrl(pendingVideoTag)

    }

    /**
     * Re-attaches the holder's own adapter when it exists, then configures whatever adapter is
     * set. COMPACT layouts get 7 columns and every other layout gets 0. Impression tracking is
     * rebound with an empty source each time.
     */
    private fun bindProducts(products: ArrayList<SingleSourceContract>?) {
        if (::productsByCategoryAdapter.isInitialized) {
            binding.cmsRecyclerView.adapter = productsByCategoryAdapter
        }
        (binding.cmsRecyclerView.adapter as ProductsByCategoryAdapter).apply {

            if(layoutType == "COMPACT")
                setColumnCount(7)
            else setColumnCount(0)

            setProducts(products)
            setRecommendationSource(screenType)

            attachImpressionTracking("", this)
        }

    }

    /**
     * Thumbnail shown behind and before the video. It uses the Criteo fallback image when one is
     * given, otherwise a bundled placeholder.
     */
    private fun loadFallbackImage() {
        val fallbackUrl = criteoData?.fallbackImage
        if (!fallbackUrl.isNullOrEmpty()) {
            Glide.with(binding.root.context)
                .load(fallbackUrl)
                .fitCenter()
                .into(binding.videoThumbnail)
        } else {
            binding.videoThumbnail.setImageResource(R.drawable.video_placeholder)
        }
    }

    /**
     * Resets the shared impression helper before setting page and screen data, so values from an
     * earlier binding do not carry over.
     */
    private fun attachImpressionTracking(
        source: String,
        adapter: ProductsByCategoryAdapter,
    ) {
        val baseData = impressionHelper
        baseData.reset()
        baseData.setPageId(screenType)
        baseData.setScreenName(sharedPreferences.getScreenName())
        baseData.setScreenType(sharedPreferences.getScreenType())

        baseData.bindRecyclerView(
            binding.cmsRecyclerView,
            adapter,
            source,
            false,
        )
    }
    /**
     * Binds the layout and builds the horizontal product carousel with a 13-column adapter and
     * grid spacing. It also starts impression tracking, using a source made of placementId and a
     * snake-cased suffix joined by a pipe. If binding fails, the carousel setup is skipped but the
     * video click listener is still installed.
     */
    override fun initView(view: View) {
        Logger.d(logTag + ": setupView() method triggered")
        val viewBinding = DataBindingUtil.bind<VideoPlayerBinding>(itemView.rootView)
        val spacing by lazy { itemView.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin4) }

        if (viewBinding != null) {
            this.binding = viewBinding
            binding.videoContainer.clipToOutline = true
             val layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            productsByCategoryAdapter = ProductsByCategoryAdapter(
                binding.root.context,
                products,
                false,
                13,
                listScreenType ?: "",
                this,
                listScreenType
            )
            productsByCategoryAdapter.setCriteoData(null)

            productsByCategoryAdapter.setColumnCount(13)

            AppUtils.addGridSpacingDecoration(binding.cmsRecyclerView, spacing, spacing, spacing, itemView.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin4))

            // The callback only logs whether the ad video is playing when a product reports a
            // loaded video.
            productsByCategoryAdapter.setVideoCallback(object : ProductActionListener {
                override fun onVideoLoaded(product: SingleSourceContract) {
                    val isPlaying = binding.videoView.isPlaying
                    Logger.d("$logTag : currentPlayingState -  $isPlaying")
                }
            })
            binding.cmsRecyclerView.layoutManager = layoutManager
            binding.cmsRecyclerView.adapter = productsByCategoryAdapter

            val baseData = impressionHelper
            baseData.reset()
            baseData.setScreenName(sharedPreferences.getScreenName())
            baseData.setScreenType(sharedPreferences.getScreenType())
            baseData.setPageId(screenType ?: "")
            baseData.bindRecyclerView(
                binding.cmsRecyclerView,
                productsByCategoryAdapter,
                placementId + "|" + AnalyticsUtils.toSnakeCase(""),
                false,
            )
        }

        binding.videoView.setOnClickListener {
            onVideoClicked(it)
        }
    }

    /**
     * Fires Criteo click tracking, then opens the app deep link without a web fallback. An absent
     * link is passed on as an empty string.
     */
    private fun onVideoClicked(view: View?) {
        val wasPlaying = binding.videoView.isPlaying
        Logger.d("$logTag: Video was playing - $wasPlaying")
        trackCriteoClick()
        DeepLinkNavigator.navigate(criteoData?.redirectUrlApp?:"", noWebFallback = true)
    }

    /**
     * Registers the pause observer only on the first call. A later call stores the new owner but
     * keeps observing with the first one.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner){
        this.lifecycleOwner = lifecycleOwner
        if (mutedObserver == null) {
            mutedObserver = Observer { paused -> applyPausedState(paused) }
            playbackViewModel.getVideoPausedLiveData().observe(lifecycleOwner, mutedObserver!!)
        }
    }

    /**
     * Only records the request. It takes effect the next time the player is prepared.
     */
    private fun applyPausedState(shouldPause: Boolean) {
        pausedExternally = shouldPause
    }

    override fun clearCart() {}

    fun setListScreenType(screenType: String) {
        this.listScreenType = screenType
    }

    fun setFlagshipData(limitsData: Map<String, FlagshipData>?) {
        viewModel.loadFlagship(limitsData?.toMutableMap())
    }

    /**
     * A null body is dropped without calling the callback.
     */
    override fun amendOrder(body: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        orderEditor.amendOrder(body ?: return, editOrdersCallback)
    }

    /**
     * The first run is posted on the VideoView. Later runs reschedule themselves through handler,
     * so stopProgressTracking removes callbacks from both.
     */
    fun startProgressTracking() {
        if (!playbackStarted) {
            playbackStarted = true
            binding.videoView.post(progressRunnable)
        }
    }
    fun stopProgressTracking() {
        if (playbackStarted) {
            playbackStarted = false
            binding.videoView.removeCallbacks(progressRunnable)
            handler.removeCallbacks(progressRunnable)
        }
    }

    /**
     * Polls every 500 ms, even while paused. It reports at most one progress point per tick,
     * because the when picks the first unreported threshold. Example: at 30000 of 60000 ms,
     * percent is 50; if nothing was reported yet, the ticks report 1, then 25, then 50, each 500
     * ms apart.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (playbackStarted && binding.videoView.isPlaying && playerPrepared) {
                val duration = binding.videoView.duration
                val current = binding.videoView.currentPosition
                val percent = (current * 100) / duration

                when {
                    percent >= 1 && !trackedProgressPoints.contains(1) -> {
                        trackedProgressPoints.add(1)
                        reportProgress(1)
                    }
                    percent >= 25 && !trackedProgressPoints.contains(25) -> {
                        trackedProgressPoints.add(25)
                        reportProgress(25)
                    }
                    percent >= 50 && !trackedProgressPoints.contains(50) -> {
                        trackedProgressPoints.add(50)
                        reportProgress(50)
                    }
                    percent >= 75 && !trackedProgressPoints.contains(75) -> {
                        trackedProgressPoints.add(75)
                        reportProgress(75)
                    }
                }
            }
            handler.postDelayed(this, 500)
        }
    }

    override fun addToCart(cartProduct: CartProduct, listScreenType: String?, productCartUpdateCallback: ProductCartCallback) {
        cartRepository.addProductConditionally(cartProduct, listScreenType ?: "", false, productCartUpdateCallback)
    }

    /**
     * Maps a percentage to its Criteo event. Values other than 1, 25, 50, 75 and 100 are ignored.
     */
    fun reportProgress(progress: Int) {
        when (progress) {
            1 -> trackCriteoStart()
            25 -> trackCriteoProgress25()
            50 -> trackCriteoProgress50()
            75 -> trackCriteoProgress75()
            100 -> trackCriteoProgress100()
        }
    }

    /**
     * Takes the placement from the first child component. When it differs from the last set-up
     * placement, the stored state for the old placement is removed so it is not restored for a
     * different ad. Carousel impressions are then tracked on scroll, and the video load check runs
     * after layout.
     */
    override fun bindItem(id: String, listScreenType: String?, productScreen: PageComponent?, loadMore: Boolean) {
        Logger.d(logTag + ": bind() method triggered")
        boundId = id
        placementId = productScreen?.pageChildComponents?.firstOrNull()?.placementId

        if (lastPlacementId != placementId)
            VideoStateStore.removeState(lastPlacementId)

        sponsoredLabelText = binding.root.context.resources.getString(BaseR.string.sponsored)

        binding.cmsRecyclerView.trackVisibleItems(impressionTrackingEnabled) { position ->
            trackProductImpression(position)
        }

        itemView.post {
            trackVisibleCarousel()
        }
    }

    override fun bind2(id: String, screenType: String?, isBeforeScrollToTop: Boolean) {

    }

    /**
     * Pauses or resumes when a child fragment covers or uncovers this one, but only once the
     * player is prepared. pausedExternally is kept in step so a prepare during the covered period
     * does not autoplay.
     */
    fun onFragmentCovered(isCovered: Boolean) {
        try {
            if (playerPrepared) {
                if (isCovered) {
                    savedPosition = binding.videoView.currentPosition
                    pausedExternally = true
                    binding.videoView.pause()
                } else {
                    pausedExternally = false
                    binding.videoView.resume()
                }
            } else {
                Logger.d("$logTag : Video is not prepared")
            }
        } catch (e: Exception) {
            Logger.d("$logTag : Exception when fragment is covered with child fragment ${e.printStackTrace()}")
        }
    }

    /**
     * Observers are attached before the visibility checks are scheduled, so the load tracking can
     * find criteo data once it has been delivered.
     */
    override fun onInitialized() {
        observeCriteoData()
        observeProducts()
        scheduleVisibilityChecks()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        ActivityComponentFactory.create()
            .withCommonModule(AppComponentHolder.getInstance().getAppComponent())
            .withNetworkModule(LifecycleRegistryFactory(this))
            .build()
            .create(FeatureModule())
            .inject(this)
    }

    /**
     * Forwards to the cart view model's addEntry. hasStickerImage is passed through as isExpress.
     */
    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        listScreenType: String?,
        hasStickerImage: Boolean
    ) {
        cartRepository.addEntry(entryNumber, offerId, false, productCartUpdateCallback, isExpress = hasStickerImage)
    }

    override fun removeFromCart(cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback) {
        cartRepository.addProductToCart(cartProduct, false, productCartUpdateCallback)
    }

    /**
     * Hides the whole item and binds a null product list into the adapter.
     */
    private fun onNoProducts() {
        binding.root.hide()
        bindProducts(null)
    }

    /**
     * Does nothing when the video is not playing. The saved wasPlaying is kept true after saving,
     * so a later resume starts the video again.
     */
    fun pauseVideoExternally() {
        // Saves state before pausing, so the stored position and mute state match the moment of
        // the pause.
        Logger.d("$logTag: Pause video from outside invoked")
        if (binding.videoView.isPlaying) {
            saveVideoState()
            binding.videoView.pause()
            val id = placementId
            if (id != null) {
                VideoStateStore.getState(id).setWasPlaying(true)
            }
        }
    }

    /**
     * If the prepared player still shows the pending URL, seeks to the stored position and
     * restarts after 500 ms when the stored state says it was playing. Otherwise it prepares
     * again, and preparePlayer restores from the same stored state.
     */
    fun resumeVideoExternally() {
        Logger.d("$logTag: resume video from outside invoked")

        val id = placementId ?: return

        // load saved state
        val st = VideoStateStore.getState(id)

        val currentTag = pendingVideoTag

        resetPlayerViews()

        if (binding.videoView.tag == currentTag && playerPrepared) {
            // resume where we left off, restore mute state
            val resumePos = st.getPosition()
            binding.videoView.seekTo(resumePos)
            Logger.d("$logTag: Resuming from $resumePos")

            if (st.getWasPlaying()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!binding.videoView.isPlaying) {
                        binding.videoView.start()
                    }
                    showVideoView()
                    binding.videoView.show()

                }, 500)
            }

            // Restores the stored mute state without tracking, which also writes it back to the
            // store.
            setMuted(st.isMuted(), emitTalkback = false)

        } else {
            preparePlayer(currentTag)
        }
    }

    /**
     * Stops the polling runnable and clears pending impression work, so nothing keeps firing for a
     * detached holder.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.getProductsLiveData().removeObservers(this)
        stopProgressTracking()
        impressionHelper.reset()
        impressionTracker.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only a playing video is saved and paused. A video that was already paused keeps whatever
     * state was stored earlier. The tag is stored as the media URL, with null becoming an empty
     * string.
     */
    override fun onStop2() {
        super.onStop2()
        Logger.d("$logTag: onStop() triggered")
        try {
            if (binding.videoView.isPlaying) {
                savedPosition = binding.videoView.currentPosition


                val tag = binding.videoView.tag
                val tagValue: String = (tag ?: "").toString()
                placementId?.let { id ->
                    VideoStateStore.updateState(id) { state ->
                        state.setMediaUrl(tagValue)
                        state.setPosition(binding.videoView.currentPosition)
                        state.setWasPlaying(binding.videoView.isPlaying)
                    }
                }

                binding.videoView.pause()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Re-checks carousel visibility, then either re-prepares the player when the URL changed or it
     * is not prepared, or installs onPlayerPreparedForResume to restore position, mute state and
     * playback on the next prepare.
     */
    override fun onResume2() {
        super.onResume2()

        Logger.d("$logTag : onResume() triggered")

        impressionHelper.trackRecyclerViewVisibility(binding.cmsRecyclerView, true)

        // Resume the video from saved state
        val id = placementId ?: return
        val state = VideoStateStore.getState(id) ?: return

        val currentTag = pendingVideoTag
        if (binding.videoView.tag != currentTag || !playerPrepared) {
            preparePlayer(currentTag)
            return
        }

        try {
            //Update the muted status
            isMuted = state.isMuted()
            val resumePos  = state.getPosition()
            val wasPlaying = state.getWasPlaying()
            Logger.d("$logTag : onResume() seekTo($resumePos), wasPlaying: $wasPlaying , muted: ${state.isMuted()}")

            resetPlayerViews()
            binding.videoView.setOnPreparedListener { mp ->
                onPlayerPreparedForResume(resumePos, wasPlaying, mp)
            }
            binding.videoView.setZOrderOnTop(false)

        } catch (exp : IllegalStateException) {
            Logger.e(exp, "$logTag : onResume() failed, fallback to setupPlayer")
            preparePlayer(currentTag)
        }
    }

    /**
     * Loads the stored position for this placement into savedPosition, or 0 when there is no
     * placement.
     */
    override fun onStart2() {
        super.onStart2()
        Logger.d("$logTag: onStart() triggered")

        val st = placementId?.let { VideoStateStore.getState(it) }
        savedPosition = st?.getPosition() ?: 0
    }


}
