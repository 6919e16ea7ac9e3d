/*
 * Base for data-bound fragments: it inflates the subclass's layout, takes the dependency graph
 * from the host activity and then lets the subclass inject and set up its views. onCreateView runs
 * inflation, binding, component lookup and initDagger in that order, and onViewCreated follows
 * with setupViews. Loader, no-internet dialog and navigation bar helpers call into the host as a
 * FendeMexBaseActivity. It also holds at most one sound player, released when a new sound is
 * prepared and on destroy.
 */
package app.fendemex.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.ScanGoEvents
import app.analytics4.ComponentBinder
import app.base.AppComponentHolder
import injection.AppComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.impression.getFragmentString
import app.store.ScngError
import analytics.AnalyticsTracker as EventTracker
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.presentation.BaseComponentProviderActivity
import com.cysanex.base.presentation.BaseFragment

abstract class FendeMexBaseFragment<B : ViewDataBinding>  : BaseFragment() {

    var binding: B? = null
        private set

    private val disposables = CompositeDisposable()

    private var mediaPlayer: MediaPlayer? = null

    @get:JvmName("componentField")
    protected var component: AppComponent? = null

    private var primaryColor = Color.parseColor("#0E5AA7")
    private var fallbackColor = Color.WHITE

    /**
     * Read from preferences when the fragment is constructed; a null value becomes the text "null"
     * through toString.
     */
    val sessionId:String = AppComponentHolder.getInstance().getPreferences().getSessionId().toString()

    val userId:String = AppComponentHolder.getInstance().getPreferences().getUserId().toString()

    abstract fun getLayout(): Int

    abstract fun setupViews()

    fun getComponent(): AppComponent? {
        return component
    }

    abstract fun initDagger()

    override fun bindView(inflater: LayoutInflater, container: ViewGroup): View? {
        return binding?.root
    }

    fun applyNavigationBarColor(color: Int) {
        // Throws ClassCastException if the fragment's context is not a FendeMexBaseActivity.
        val navigationBarColor = color
        (context as FendeMexBaseActivity).window.navigationBarColor = navigationBarColor
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showCustomToast(imgIcon: Int, message: String, layoutBg : Int) {
        val toast = Toast(context)
        // The toast shows at the top using the view_toast_msg layout, whose root background, text
        // and icon are replaced by the given values.
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        val inflater = layoutInflater
        toast.view = inflater.inflate(R.layout.view_toast_msg, null)
        val textView = toast.view?.findViewById<AppCompatTextView>(R.id.tv_toastMessage)
        val imageView = toast.view?.findViewById<AppCompatImageView>(R.id.iv_toasticon)
        val layout = toast.view?.findViewById<LinearLayoutCompat>(R.id.toast_root)
        layout?.setBackgroundResource(layoutBg)
        textView?.text = message
        imageView?.setImageResource(imgIcon)
        toast.show()
    }

    fun finishWithTokenExpired() {
        val intent = Intent().apply {
            putExtra("TOKEN_EXPIRE_EVENT", true)
        }
        // Returns RESULT_OK with TOKEN_EXPIRE_EVENT set to true, so the caller tells token expiry
        // apart by the extra rather than the result code; when detached, nothing happens.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * This, showNoInternetDialog and showProgress throw if the host is not a
     * FendeMexBaseActivity.
     */
    fun hideProgress() {
        (activity as FendeMexBaseActivity).hideLoader()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayout(), parent, false)
        // The layout is inflated unattached and passed through ComponentBinder; component is then
        // taken from the host, whose cast throws unless it is a BaseComponentProviderActivity,
        // before initDagger so the subclass can inject from it.
        binding = ComponentBinder(this, inflated).bind() as B?
        component = (activity as BaseComponentProviderActivity<*>).getComponent() as AppComponent?
        initDagger()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding and injection in onCreateView, so subclasses can use both here.
        setupViews()
    }

    fun prepareSound(resId: Int) {
        // Any earlier player is released first so only one is held; MediaPlayer.create returns
        // null on failure, and then playSoundIfEnabled does nothing.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, resId)
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    fun isTokenExpired(error: ScngError?): Boolean {
        // True only for a 401 code; a null error or error entity gives false.
        return error?.errorEntity?.code == 401
    }

    fun trackBackNavigation(previousScreenName: String, currentScreenName: String) {
        val tracker: EventTracker = EventTracker.getInstance(requireContext())
        // For example, previousScreenName "cart" logs the action "back_to_cart"; requireContext
        // throws when the fragment is detached.
        val eventLog = ScanGoEvents.actionEvent("back_to_$previousScreenName", currentScreenName)
        tracker.logEvent(eventLog)
    }

    fun trackScreenView(screenName: String) {
        if (this.context != null) {
            val tracker = EventTracker.getInstance(requireContext())
            val eventLog = ScanGoEvents.openScreen(screenName, "true")
            tracker.logEvent(eventLog)
        }
    }

    fun showNoInternetDialog() {
        (activity as FendeMexBaseActivity).showNoInternetDialog()
    }

    fun clearCache() {
        context?.let { InStoreHelper.clearCache(it) }
    }

    fun playSoundIfEnabled() {
        // Sound is on unless the scng_sound setting has been stored as false.
        val isSoundEnabled: Boolean = AppComponentHolder.getInstance().getPreferences()
            .getSCNGSettingsBooleanPreference("scng_sound", true)
        if (isSoundEnabled) {
            mediaPlayer?.start()
        }
    }

    fun showProgress() {
        (activity as FendeMexBaseActivity).showLoader()
    }

    fun getLocalizedString(resId: Int): String {
        return getFragmentString(this, resId)
    }
}
