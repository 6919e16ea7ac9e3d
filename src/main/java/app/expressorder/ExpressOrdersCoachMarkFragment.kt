package app.expressorder

import android.content.res.Resources
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.cysanex.base.presentation.BaseDaggerFragment
import com.teldatec.features.postorder.R
import app.locale.LocaleHelper
import postorder.databinding.VideoDialogBinding
import app.country.CountryConfigManager
import com.cysanex.base.R as BaseR

class ExpressOrdersCoachMarkFragment : BaseDaggerFragment<VideoDialogBinding>() {
    override fun getLayout(): Int = R.layout.express_orders_coach_mark

    companion object {
        fun newInstance() = ExpressOrdersCoachMarkFragment()
    }

    override fun initDagger() {
        // Not required to inject any dependency in this fragment, but requires to override this method
    }

    override fun initiView() {
        // Without video tutorial config no video is set up, but the buttons still get listeners.
        if (CountryConfigManager.getVideoTutorials() == null) {
            binding?.dialogContainer?.setOnClickListener(null)
            binding?.primaryButton?.setOnClickListener(this::onCloseClicked)
            binding?.secondaryButton?.setOnClickListener(this::onPlayClicked)
            return
        }
        var expressOrderVideoUrl: String? = null
        // A null context (fragment not attached) skips both the video and the button wiring.
        context?.let {
            // English picks the En video, the geo language code picks Geo, Arabic picks Ar, and
            // any other language falls back to En.
            expressOrderVideoUrl = if (LocaleHelper.isEnglish(it)) {
                CountryConfigManager.getVideoTutorials()?.expressOrderCoachMarkEn
            } else {
                val languageCode = LocaleHelper.getLanguageCode(it)
                when (languageCode.equals(LocaleHelper.getGeoCode(), ignoreCase = true)) {
                    true -> CountryConfigManager.getVideoTutorials()?.expressOrderCoachMarkGeo
                    else -> {
                        if (languageCode.equals(LocaleHelper.getArabicCode(), ignoreCase = true))
                            CountryConfigManager.getVideoTutorials()?.expressOrderCoachMarkAr
                        else
                            CountryConfigManager.getVideoTutorials()?.expressOrderCoachMarkEn

                    }
                }
            }
            // A null URL for the chosen language skips the video but still wires the buttons
            // below.
            expressOrderVideoUrl?.also { displayVideo(it) }
            // Setting even a null listener makes the container clickable, so taps on it are
            // consumed instead of reaching views beneath.
            binding?.dialogContainer?.setOnClickListener(null)
            binding?.primaryButton?.setOnClickListener(this::onCloseClicked)
            binding?.secondaryButton?.setOnClickListener(this::onPlayClicked)
        }
    }

    /**
     * Display the video from a specified URI.
     * @param url The URI of the video source.
     */
    private fun displayVideo(url: String) {
        val uri: Uri = Uri.parse(url)
        val dm: DisplayMetrics = Resources.getSystem().displayMetrics
        // Height is 1.28 times the full screen width, e.g. 1080 px wide gives 1382 px. System
        // metrics give the whole display, not this window.
        binding?.videoView?.layoutParams?.height = (dm.widthPixels * 1.28).toInt()
        binding?.videoView?.setVideoURI(uri)

        // Clear the background and start playback once the video is prepared
        binding?.videoView?.setOnPreparedListener(this::onVideoPrepared)
    }

    /**
     * Clears the background and starts playback once the video is prepared.
     * @param player The media player object for the video.
     */
    private fun onVideoPrepared(player: MediaPlayer) {
        binding?.videoView?.setBackgroundColor(Color.TRANSPARENT)
        binding?.videoView?.start()
    }

    private fun onCloseClicked(view: View) {
        // Restores the opaque background that onVideoPrepared made transparent.
        binding?.videoView?.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                BaseR.color.black,
                null
            )
        )
        // closing coach mark fragment
        parentFragmentManager.popBackStack()

    }

    private fun onPlayClicked(view: View) {
        // Plays again the URI already set in displayVideo.
        binding?.videoView?.start()
    }
}
