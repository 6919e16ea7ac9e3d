package com.jalladex.carrefouruae.feature.splash.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import app.base.AppComponentHolder
import app.address2.AddressViewModel2
import app.core.ApiServiceImpl
import app.core.CoordinatorImpl
import app.injection4.ActivityInjector
import app.deeplink.IntentRouter
import app.splash.SplashViewModel
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.jalladex.persistence.data.splash.SplashScreenModel
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel
import profile.viewmodel.ProfileViewModel
import javax.inject.Inject

/**
 * The launcher screen. Plays the store's splash video from the backend, then opens the country
 * and language selector on first launch (no store chosen yet), else the home screen. Without a
 * video, or when the video cannot be played, it goes on at once.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    // The fields SplashActivityMembersInjector sets.
    @Inject
    lateinit var addressViewModel: AddressViewModel

    @Inject
    lateinit var addressViewModel2: AddressViewModel2

    @Inject
    lateinit var apiServiceImpl: ApiServiceImpl

    @Inject
    lateinit var coordinatorImpl: CoordinatorImpl

    @Inject
    lateinit var countryLanguageSelectorViewModel: CountryLanguageSelectorViewModel

    @Inject
    lateinit var featureToggleViewModel: FeatureToggleViewModel

    @Inject
    lateinit var switchCountryViewModel: SwitchCountryViewModel

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    lateinit var player: ExoPlayer

    val playerListener = PlayerEventListener(this)

    /** The splash screen shown, once the backend sent one. */
    var splashModel: SplashScreenModel? = null
        private set

    private lateinit var splashViewModel: SplashViewModel

    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
        player = ExoPlayer.Builder(this).build()
        player.addListener(playerListener)
        splashViewModel = AppComponentHolder.getInstance().appComponent.splashViewModel()
        splashViewModel.getSplashData().observe(this, ObserverAdapter { showSplash(it as SplashScreenModel) })
        splashViewModel.getError().observe(this, ObserverAdapter { onPlaybackFinished() })
        splashViewModel.loadSplashVideo()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private fun showSplash(model: SplashScreenModel) {
        val video = model.media_video
        if (model.enabled != true || video.isNullOrEmpty()) {
            onPlaybackFinished()
            return
        }
        splashModel = model
        player.setMediaItem(MediaItem.fromUri(video))
        player.prepare()
        player.play()
        val content = SplashContent(this, true)
        setContent { content() }
    }

    /**
     * The video fills the screen; the splash's name labels it. The player is released when the
     * screen leaves the composition.
     */
    @Composable
    fun SplashScreen(player: ExoPlayer, showVideo: Boolean) {
        if (!showVideo) return
        DisposableEffect(player, PlayerDisposableEffect(player))
        AndroidView(
            factory = PlayerViewFactory(this, player),
            modifier = Modifier
                .fillMaxSize()
                .semantics { contentDescription = splashModel?.name.orEmpty() }
        )
    }

    /**
     * Called once the video ended or failed, or when there is none: opens the next screen and
     * finishes.
     */
    fun onPlaybackFinished() {
        if (finished) return
        finished = true
        val next = nextScreenIntent()
        Log.i(TAG, "Splash done; opening ${next.component?.className}")
        startActivity(next)
        ReleasePlayerAndFinish(player, this)()
    }

    /**
     * First launch (no store chosen yet) goes to CountryAndLanguageSelectorActivity
     * (getStartIntent(this, true, false)), else to the home screen of IntentRouter.homeIntent,
     * which is HomeActivityV2 while the home-revamp feature is off (HomePageFlutterActivity while
     * it is on).
     */
    private fun nextScreenIntent(): Intent =
        if (baseSharedPreferences.getStoreID().isNullOrEmpty()) {
            Intent().setClassName(this, COUNTRY_AND_LANGUAGE_SELECTOR)
                .putExtra(EXTRA_IS_FROM_LAUNCH, true)
        } else {
            IntentRouter.homeIntent(this)
        }

    companion object {
        private const val TAG = "SplashActivity"
        const val COUNTRY_AND_LANGUAGE_SELECTOR = "com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity"
        const val HOME = "com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2"
        private const val EXTRA_IS_FROM_LAUNCH = "extra_from_launch"
    }
}
