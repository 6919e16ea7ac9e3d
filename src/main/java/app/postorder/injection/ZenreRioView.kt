/*
 * Shows a dismissible header strip fed by a view model's LiveData, with the view model injected
 * through a Dagger component when the view is built. Each success result with an id is bound into
 * texts, icons, colors and an optional countdown or Bambuser section, then the strip is revealed.
 * Errors are logged and hide the strip, and callers reload through refreshStrip. Clicks open the
 * result's CTA deep link, and the left icon closes the strip.
 */
package app.postorder.injection

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.feature.zenrerio.Bambuser
import com.cysanex.base.feature.zenrerio.ZenreRioResponse
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.viewmodel.UiResult
import app.country.CountryConfigManager
import app.base.AppComponentHolder
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.logging.Logger2
import app.cms.timer.TimerComposeView
import app.cms.timer.CountDownUtils
import destinations.DeepLinkNavigator
import app.zenrerio.ZenreRioViewModel
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.binding.setFontBold
import app.ui.binding.setFontRegular
import app.ui.binding.parseColorOr
import app.callbacks3.DaggerFendetraComponent
import app.di.api2.DataModule
import app.databinding3.LayoutZenreRioBinding
import javax.inject.Inject

class ZenreRioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: ZenreRioViewModel
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child as soon as
     * the view exists.
     */
    private val binding = LayoutZenreRioBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created lazily by updateTimer and reused across binds; null whenever containerLayout holds
     * no timer.
     */
    private var timerView: TimerComposeView? = null
    // Title (or name) of the shown strip, sent with the analytics events
    private var onStripShown = ""
    /**
     * Set on the first reveal and never reset, so each view instance sends at most one impression,
     * even across refreshes.
     */
    private var impressionSent = false

    init {
        // Must run before observeStrip, because viewModel is lateinit and reading it before
        // injection throws.
        injectSpiMic()
        observeStrip()
    }

    private fun injectSpiMic() {
        DaggerFendetraComponent.builder()
            .setDependencies(CarrefourApplication.getInstance().mainAppComponent)
            .setDataModule(DataModule())
            .build()
            .onResult(this)
    }

    private fun observeStrip() {
        // The context is cast to BaseActivity to act as lifecycle owner, so any other host context
        // throws ClassCastException here. States other than success and error are ignored.
        viewModel.state.observe(context as BaseActivity) { result ->
            when (result) {
                is UiResult.MessageSuccess -> {
                    result.data?.let { data ->
                        if (data.id != null) {
                            setData(data)
                            // A title of "" with name "Deals" gives "Deals", and both missing give
                            // "". It is set before showStripLayout so the impression event carries
                            // it.
                            onStripShown = data.title.takeIf { it?.isNotEmpty() == true } ?: data.name.orEmpty()
                            showStripLayout()
                        }
                    }
                }
                is UiResult.MessageError -> {
                    Logger2.logError(result.errorEntity?.throwable)
                    hideStripLayout()
                }
                else -> {}
            }
        }
    }

    fun refreshStrip() {
        viewModel.load()
    }

    fun setData(info: ZenreRioResponse) {
        // A title shows bold, with the subtitle below if there is one. A lone subtitle moves into
        // titleText in regular font. With neither, both texts are cleared and subtitleText keeps
        // its visibility.
        if (!TextUtils.isEmpty(info.title)) {
            binding.titleText.text = info.title
            binding.titleText.setFontBold()
            if (!TextUtils.isEmpty(info.subtitle)) {
                binding.subtitleText.show()
                binding.subtitleText.text = info.subtitle
            } else binding.subtitleText.hide()
        } else if (!TextUtils.isEmpty(info.subtitle)) {
            binding.titleText.text = info.subtitle
            binding.titleText.setFontRegular()
            binding.subtitleText.hide()
        } else {
            binding.titleText.text = null
            binding.subtitleText.text = null
        }

        if (!TextUtils.isEmpty(info.icon)) {
            binding.centerIcon.show()
            ImageLoader.loadImgWithGlide(
                context,
                info.icon,
                binding.centerIcon,
                mapOf("component_id" to info.id?.toString(), "image_url" to info.icon)
            )
        } else binding.centerIcon.hide()

        // Runs after the text branch, so the Bambuser title and subtitle overwrite the response's
        // own.
        if (isBambuserVisible(info)) {
            bindBambuser(info.bambuser)
        }

        setStyles(info)
        updateTimer(info)

        // Listeners are replaced on every bind, so clicks use the latest response.
        setOnClickListener { onStripClick(info, it) }
        binding.leftIcon.setOnClickListener { onCloseClick(it) }
    }

    private fun bindBambuser(bambuser: Bambuser?) {
        binding.titleText.text = bambuser?.title
        bambuser?.subtitle?.takeIf { it.isNotEmpty() }?.let {
            binding.subtitleText.show()
            binding.subtitleText.text = bambuser?.subtitle
        } ?: binding.subtitleText.hide()
    }

    private fun updateTimer(response: ZenreRioResponse) {
        val timer = response.timer
        // The timer counts only when both startAt and endAt are set, although the countdown itself
        // uses only endAt.
        val hasTimer = timer?.startAt != null && timer.endAt != null

        if (!hasTimer && !isBambuserVisible(response)) {
            // Teardown runs only if something was added. It resets the guideline to 0.88 and drops
            // the view, so a later timer gets a fresh one.
            if (binding.containerLayout.childCount > 0) {
                binding.containerLayout.removeAllViews()
                setLayoutBias(false)
                timerView = null
            }
            return
        }

        if (timerView == null) {
            timerView = TimerComposeView(binding.root.context, null, keepVisible = true).apply {
                id = View.generateViewId()
                binding.containerLayout.addView(this)
            }
        }

        // With endAt ten minutes ahead, millisUntil is positive and the guideline moves to 0.50.
        // With endAt past and a type other than BAMBUSER, it stays at 0.88, yet the countdown
        // still starts.
        val hide = CountDownUtils.millisUntil(timer?.endAt) > 0 || isBambuserVisible(response)
        setLayoutBias(hide)
        // The callback rebinds the strip texts with whatever Bambuser value the timer view passes
        // back.
        timerView?.startCountDown(
            dateTime = timer?.endAt,
            timerDigitsColor = timer?.timerDigitsColor,
            timerTextFontColor = timer?.timerTextColor,
            timerBackgroundColor = timer?.backgroundColor,
            bambuser = response.bambuser,
            function = {
                bindBambuser(it)
            }
        )
    }

    // A running timer takes precedence over the Bambuser content
    private fun isBambuserVisible(response: ZenreRioResponse): Boolean {
        val timer = response.timer
        // A future endAt blocks Bambuser, while a timer whose endAt is past or null does not.
        if (timer != null && CountDownUtils.millisUntil(timer.endAt) > 0L) {
            return false
        }
        return response.type.equals("BAMBUSER") &&
                response.bambuser != null
    }

    private fun onStripClick(zenreRioResponse: ZenreRioResponse, view: View) {
        // Without a ctaUrl a click does nothing and sends no event.
        zenreRioResponse.ctaUrl?.let { url ->
            DeepLinkNavigator.navigate(url)
            sendClickEvent()
        }
    }

    private fun showStripLayout() {
        binding.stripLayout.apply {
            show()
            if (!impressionSent) {
                impressionSent = true
                sendImpressionEvent()
            }
        }
    }

    private fun sendClickEvent() {
        // Click and impression events send the same fields and differ only in the event name. The
        // email is hashed with md5Base64, and missing country config values become empty strings.
        val preferences = AppComponentHolder.getInstance().getPreferences()
        val data = CountryConfigManager.getCountryConfig()
        AnalyticsTracker.getInstance(context).track(
            FirebaseEvents.hashedEmailEvent(
                "home", preferences.userId.toString(), AndroidUtils.md5Base64(preferences.email),
                data?.defaultCurrency ?: "", data?.defaultAreaCode ?: "", data?.defaultCity ?: "",
                preferences.languageCode, data?.storeId ?: "",
                "strip_header_click", onStripShown
            )
        )
    }

    private fun sendImpressionEvent() {
        val preferences = AppComponentHolder.getInstance().getPreferences()
        val data = CountryConfigManager.getCountryConfig()
        AnalyticsTracker.getInstance(context).track(
            FirebaseEvents.hashedEmailEvent(
                "home", preferences.userId.toString(), AndroidUtils.md5Base64(preferences.email),
                data?.defaultCurrency ?: "", data?.defaultAreaCode ?: "", data?.defaultCity ?: "",
                preferences.languageCode, data?.storeId ?: "",
                "strip_header_impression", onStripShown
            )
        )
    }

    private fun onCloseClick(view: View) = onCloseRequested()
    private fun onCloseRequested() {
        // Only stripLayout is hidden, not this view, and a later success result reveals it again.
        viewModel.updateLastFetchTime()
        hideStripLayout()
    }

    private fun hideStripLayout() = binding.stripLayout.hide()

    private fun setStyles(data: ZenreRioResponse) {
        // With null styles, the colors and the right image keep what the previous bind set. One
        // color tints the title, subtitle and left icon, with black as the fallback and white for
        // the background.
        data.styles?.let { styles ->
            binding.titleText.setTextColor(styles.color.parseColorOr(Color.BLACK))
            binding.subtitleText.setTextColor(styles.color.parseColorOr(Color.BLACK))
            binding.leftIcon.setColorFilter(styles.color.parseColorOr(Color.BLACK))
            binding.stripLayout.setBackgroundColor(styles.backgroundColor.parseColorOr(Color.WHITE))

            ImageLoader.loadImgWithGlide(
                context,
                styles.backgroundImage,
                binding.rightIcon,
                mapOf("component_id" to data.id?.toString(), "image_url" to styles.backgroundImage)
            )
        }
    }

    // Moves the guideline to make room for the timer when it is shown
    private fun setLayoutBias(timerIsAvailable: Boolean) {
        (binding.guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Reassigning layoutParams is what applies the new percent.
            if (timerIsAvailable) guidePercent = 0.50f else guidePercent = 0.88f
            binding.guideline.layoutParams = this
        }
    }
}
