/*
 * Opens a banner's external link in a WebView with JavaScript and DOM storage enabled. onCreate
 * reads the "banner_link_url" extra, closes the screen if the link is empty or not a valid URL,
 * and then picks one path. A link that matches a third-party config gets a close icon and the
 * config title. A link with an eventId query loads a video show for its title. A link containing
 * "rippl" first gets an auth token and is rewritten with it. Any other link loads at once. Every
 * path ends in prepareView, which loads whatever bannerLinkUrl holds at that moment. The inner
 * clients drive the progress indicator and send each navigation to a deep link, an outside app or
 * the WebView itself.
 */
package com.jalladex.carrefouruae.feature.deeplink.view

import di.getMainAppComponent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.auth.token.AuthTokenViewModel
import app.picker.toBooleanOrFalse
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.ThirdPartyServiceConfig
import com.cysanex.base.feature.showspage.VideoShow
import com.cysanex.base.viewmodel.UiResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import destinations.DeepLinkNavigator
import app.ui.feedback.AlertDialogHelper
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.logging.Logger2
import app.impression.getContextString
import nortavia.NortaViaViewModel
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

class BannerExternalLinkWebActivity : BaseActivity() {

    @Inject
    lateinit var nortaViaViewModel: NortaViaViewModel

    @Inject
    lateinit var bannerExternalLinkViewModel: AuthTokenViewModel

    private var webView: WebView? = null
    private var bannerLinkUrl: String? = null
    private var thirdPartyConfig: ThirdPartyServiceConfig? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; results go to onLoginResult.
     */
    private val loginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> this.onLoginResult(result) }

    /**
     * Only RESULT_OK goes on to fetch the token; a cancelled or failed login closes the screen.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            observeBannerViewState()
        } else {
            finish()
        }
    }

    private fun extractEventId(url: String): String? {
        try {
            val uri = Uri.parse(url)
            return uri.getQueryParameter("eventId")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    private fun findThirdPartyConfig(): ThirdPartyServiceConfig? {
        val url = this.bannerLinkUrl
        if (url == null) return null
        for (thirdPartyServiceConfig in FeatureToggleHelperImp.getThirdPartyServiceConfigList()) {
            if (url == thirdPartyServiceConfig.url) {
                return thirdPartyServiceConfig
            }
        }
        return null
    }

    /**
     * Searches the config list again on each call instead of reading the cached thirdPartyConfig
     * field.
     */
    private fun hasThirdPartyConfig(): Boolean {
        val config = findThirdPartyConfig()
        return config != null
    }

    private fun observeBannerViewState() {
        // A non-null token rewrites bannerLinkUrl through buildAuthUrl and then loads it on the UI
        // thread; a null token shows an error toast and closes the screen. Each call adds one more
        // observer.
        bannerExternalLinkViewModel.token.observe(
            this,
            Observer { user: String? ->
                if (user != null) {
                    val linkUrl = this.bannerLinkUrl
                    if (linkUrl != null) {
                        bannerLinkUrl = bannerExternalLinkViewModel.buildAuthUrl(linkUrl, user)
                    }
                    runOnUiThread { this.prepareView() }
                } else {
                    ToastHelper.show(
                        ToastType.Error,
                        this,
                        getString(R.string.something_went_wrong)
                    )
                    finish()
                }
            })

        // The fetch starts only after the observer is in place, so the result reaches it.
        bannerExternalLinkViewModel.fetchAuthToken()
    }

    private fun prepareView() {
        showProgress()
        // The clients and settings are set before loadUrl so they apply to the first page; with no
        // URL or no WebView the screen backs out instead.
        webView?.setWebViewClient(WebViewClientImpl())
        webView?.setWebChromeClient(WebChromeClientImpl())
        webView?.getSettings()?.setJavaScriptEnabled(true)
        webView?.getSettings()?.setDomStorageEnabled(true)

        if (bannerLinkUrl != null && webView != null) {
            webView?.loadUrl(bannerLinkUrl!!)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showExitDialog() {
        // Without a config the title is empty and the message falls back to the generic error
        // string.
        val title = thirdPartyConfig?.alertTitle ?: ""
        val message = thirdPartyConfig?.alertMessage ?: getContextString(
            this,
            R.string.something_went_wrong
        )
        val posBtn = getContextString(this, R.string.yes)
        val negBtn = getContextString(this, R.string.no)

        // The lambda passed last performs a back press, which leaves the screen.
        AlertDialogHelper.createDialog(
            this,
            title,
            message,
            posBtn,
            negBtn,
            { onBackPressedDispatcher.onBackPressed() }
        ).show()
    }

    override fun setupToolbar(toolbar: Toolbar, additionalHeader: TextView?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The up arrow is turned on by setupToolbar itself rather than by the base class.
     */
    override fun showsBackArrow(): Boolean {
        return false
    }

    override fun logScreenOpenEvent() {
    }

    override fun getActionItemId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_external_link_web)
        // Injection runs here, before either view model is used below.
        CarrefourApplication.getInstance().getMainAppComponent().inject(this)
        webView = findViewById<View>(R.id.external_link_web_view) as WebView?
        bannerLinkUrl = intent.extras?.getString("banner_link_url")
        // Cached before the URL is validated; it is null when the extra is missing.
        thirdPartyConfig = findThirdPartyConfig()

        if (!bannerLinkUrl.isNullOrEmpty() && URLUtil.isValidUrl(bannerLinkUrl)) {
            if (hasThirdPartyConfig()) {
                // Third-party pages get a close icon and the config title, or an empty title when
                // the config has none.
                getToolbar()?.setNavigationIcon(R.drawable.ic_close_grey)
                val toolBarTitle = thirdPartyConfig?.title ?: ""
                setToolbarTitle(toolBarTitle)
                setScreenTitle(toolBarTitle)
                prepareView()
            } else {
                val eventId = extractEventId(bannerLinkUrl!!)
                if (!eventId.isNullOrEmpty()) {
                    // Only a MessageSuccess result with at least one show sets the title, taken
                    // from the first show and only when it is not empty. prepareView below does
                    // not wait for this result.
                    nortaViaViewModel.loadVideoShow(eventId)
                    nortaViaViewModel.getNortaViaState().observe(this) { showsAppViewState: UiResult<List<VideoShow>> ->
                        if (showsAppViewState is UiResult.MessageSuccess) {
                            val nortaVia = showsAppViewState.data
                            if (!nortaVia.isNullOrEmpty()) {
                                val title = nortaVia[0].title
                                if (!TextUtils.isEmpty(title)) {
                                    setToolbarTitle(title)
                                    setScreenTitle(title)
                                }
                            }
                        }
                    }
                    prepareView()
                } else if (bannerLinkUrl?.contains("rippl") == true) {
                    // These links need a signed-in user before they can be opened
                    if (userManager.isLoggedIn()) {
                        // Already signed in: the spinner shows while the token is fetched.
                        showProgress()
                        observeBannerViewState()
                    } else {
                        val loginIntent = Intent(this, LoginActivityV2.getActivityClass())
                        // The result of the login screen comes back through onLoginResult.
                        loginIntent.putExtra("KEY_REDIRECTION", 10)
                        loginResultLauncher.launch(loginIntent)
                    }
                } else {
                    prepareView()
                }
            }
        } else {
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hides the soft keyboard before leaving or before showing the dialog.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Third-party pages ask for confirmation first and return false; other pages go back at
        // once and return true.
        if (hasThirdPartyConfig()) {
            showExitDialog()
            return false
        } else {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
    }


    private inner class WebViewClientImpl : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            this@BannerExternalLinkWebActivity.hideProgress()
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@BannerExternalLinkWebActivity.showProgress()
        }

        /**
         * The URL is parsed with java.net.URL. A query containing "isBambuser=true" navigates to
         * the deep link built from the path and query, for example "/p?x=1&isBambuser=true", with
         * both flags false. A non-empty query on a URL containing "eud4.adj.st" navigates with the
         * first flag true. A URL containing "loyalty.example" opens in an outside app and closes
         * this screen. Any other URL loads in the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            try {
                val deepLinkUrlObj = URL(url)
                var params: String? = deepLinkUrlObj.query
                if (!params.isNullOrEmpty() && params.contains("isBambuser=true")) {
                    params = deepLinkUrlObj.file
                    DeepLinkNavigator.navigate(params!!, false, false, "")
                    return true
                } else if (!params.isNullOrEmpty() && url?.contains("eud4.adj.st").toBooleanOrFalse()) {
                    params = deepLinkUrlObj.file
                    DeepLinkNavigator.navigate(params!!, true, false, "")
                } else if (url?.contains("loyalty.example") == true) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    this@BannerExternalLinkWebActivity.startActivity(browserIntent)
                    this@BannerExternalLinkWebActivity.finish()
                } else if (url != null) {
                    view.loadUrl(url)
                }
            } catch (e: MalformedURLException) {
                Logger2.logException(e)
                if (url != null) {
                    try {
                        val externalIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        externalIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        externalIntent.component = null
                        externalIntent.selector = null
                        this@BannerExternalLinkWebActivity.startActivity(externalIntent)
                    } catch (ex: Exception) {
                        Logger2.logException(ex)
                    }
                }
            } catch (e: Exception) {
                Logger2.logException(e)
                if (url != null) {
                    view.loadUrl(url)
                }
            }
            // Returning true on every path stops the WebView from loading a URL by itself, so each
            // load happens through the explicit view.loadUrl calls above.
            return true
        }
    }

    private inner class WebChromeClientImpl : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Hides the spinner once progress passes 70, which can happen before onPageFinished.
            if (newProgress > 70) {
                this@BannerExternalLinkWebActivity.hideProgress()
            }
        }

        /**
         * Each console message is logged as "message at source:line"; returning true marks it as
         * handled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val msg =
                consoleMessage.message() + " at " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber()
            Logger2.log(msg)
            return true
        }
    }

    companion object
}
