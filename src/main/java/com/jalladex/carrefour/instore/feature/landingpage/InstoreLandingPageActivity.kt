/*
 * Shows the in-store landing screen and starts the screen for whichever in-store feature the user
 * taps. The screen has a toolbar, a banner image loaded from a remote config URL, and the feature
 * entries drawn by InStoreProducts. buildHomeFeatureList builds those entries from the feature
 * toggles and removes some for guests. A tapped entry reaches onFeatureSelected through
 * productListener, which compares it with the ServiceType values and starts the matching activity.
 * For Scan & Go and UMS, a logged-in user with no loyalty card number is sent to the card-linking
 * screen instead.
 */
package com.jalladex.carrefour.instore.feature.landingpage

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.AnalyticsTracker
import app.analytics.InstoreMapsEvents
import app.base.AppComponentHolder
import ui.BaseActivity
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalladex.carrefour.instore.feature.facePay.FacePayOnBoardingActivity
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreFeatures
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ServiceType
import app.country.CountryConfigManager
import di.DaggerInstoreLandingPageComponent
import app.injection.LandingPageInjector as InstoreLandingPageComponent
import injection.AppComponent as ActivityComponent
import landing.LandingPagePresenter
import com.jalladex.carrefouruae.feature.storereceiptslist.BasePresenter
import network.NetworkConfig
import app.base.compose.ErrorCallback
import app.base.compose.AddInStoreProducts as InStoreProducts
import app.impression.localizedStringResource
import app.ui.AppColors.screenBackgroundColor
import analytics.AnalyticsTracker as EventTracker
import app.fonts.appFontFamily

class InstoreLandingPageActivity : BaseActivity() {

    /**
     * Callback handed to InStoreProducts. Each value it receives is treated as a ServiceType value
     * and routed first, and only then is setCMain(false) called on the tracker, so the call
     * happens even when no branch matches.
     */
    val productListener: ErrorCallback = object : ErrorCallback {
        override fun onMessage(product: String) {
            onFeatureSelected(product)
            AnalyticsTracker.getInstance(this@InstoreLandingPageActivity).setCMain(false)
        }
    }

    override fun createPresenter(): BasePresenter<*> = LandingPagePresenter()

    override fun initDagger() {
        // The cast is done only after the type check, so with any other component type no
        // injection happens and the method returns quietly.
        if (getComponent() is InstoreLandingPageComponent) {
            val component = getComponent()
            (component as InstoreLandingPageComponent).injectLandingPage(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the white status bar style before setContent so it is already in place when the
        // first frame is drawn.
        InStoreHelper.setStatusBarStyle(this, ContextCompat.getColor(this, BaseR.color.white), true)
        setContent {
            Column(modifier = Modifier.fillMaxSize()) {
                LandingPageToolBar(localizedStringResource(R.string.instore_experience_title)) {
                    // The close icon goes through the back dispatcher, so it behaves exactly like
                    // the system back action.
                    onBackPressedDispatcher.onBackPressed()
                }
                // weight(1f) gives this column all the height left under the 52dp toolbar.
                Column(modifier = Modifier.weight(1f).background(screenBackgroundColor).padding(bottom = 16.dp)
                ) {
                    // The list is rebuilt each time this scope recomposes rather than cached, so
                    // every recomposition reads the toggles and login state afresh.
                    val homeFeatureList = buildHomeFeatureList()
                    // The banner URL comes from the remote config key, and the image fills the
                    // width with a crossfade once loaded.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(FeatureToggleHelperImp.getStringValueFromConfig("instore.dashboard_image_url.config"))
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth(),
                        alignment = Alignment.Center
                    )
                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        // Entries keep the order produced by getSupportedFeatures, minus any
                        // removed in buildHomeFeatureList.
                        InStoreProducts(homeFeatureList, true, productListener)
                    }
                }
            }
        }
    }

    override fun buildComponent(): ActivityComponent =
        DaggerInstoreLandingPageComponent.builder().build()

    private fun onFeatureSelected(selectedFeature: String) {
        val prefs = AppComponentHolder.getInstance().getBaseSharedPreferences()
        // Refreshes the global store id before any branch starts a screen, so the next screen sees
        // the current store. The id is read through a new BaseSharedPreferences instance, not
        // through prefs.
        NetworkConfig.storeId = BaseSharedPreferences(this).getStoreId()
        // A value that matches none of the branches only updates the store id and starts nothing.
        if (selectedFeature == ServiceType.SCAN_AND_GO.value) {
            // A logged-in user without a club card is asked to link one first
            if (prefs.isUserLoggedIn() && TextUtils.isEmpty(prefs.getLoyaltyCardNumber())) {
                // Guests skip this gate because isUserLoggedIn is false, and go straight into Scan
                // & Go.
                openLinkMyClubCard()
            } else {
                // The Scan & Go flag is set only when the flow actually opens, not when the user
                // is redirected to link a card.
                AnalyticsTracker.getInstance(this).setScanGo(true)
                val intent = NavigationUtils.createFendeMexIntent(this)
                // Both extras tell the destination that it was opened from this landing page
                // rather than from the "more" entry point.
                intent.putExtra("LAUNCHED_FROM_MORE", false)
                intent.putExtra("keyLauncher", "instorelandingpage")
                startActivity(intent)
            }
        } else if (selectedFeature == ServiceType.UMS.value) {
            // Same card-linking gate as Scan & Go.
            if (prefs.isUserLoggedIn() && TextUtils.isEmpty(prefs.getLoyaltyCardNumber())) {
                openLinkMyClubCard()
            } else {
                val intent = NavigationUtils.createUnmannedStoreIntent(this)
                intent.putExtra("LAUNCHED_FROM_MORE", false)
                intent.putExtra("keyLauncher", "instorelandingpage")
                startActivity(intent)
            }
        } else if (selectedFeature == ServiceType.WAYFINDER.value) {
            // Logs the map start event with this launcher name and the user's hashed email before
            // the map screen opens.
            EventTracker.getInstance(this).trackEvent(
                InstoreMapsEvents.startEvent(
                    "instorelandingpage",
                    AndroidUtils.hashedEmail(AppComponentHolder.getInstance().getBaseSharedPreferences().getEmail())
                )
            )
            // Starts the screen by action string, not by class, and passes the launcher name as an
            // extra.
            val intent = Intent("com.jalladex.carrefouruae.wayfinder.WayFinderActivity")
            intent.putExtra("keyLauncher", "instorelandingpage")
            startActivity(intent)
        } else if (selectedFeature == ServiceType.MFTG.value) {
            NavigationUtils.openFtgMain(this, launcher = "instorelandingpage")
        } else if (selectedFeature == ServiceType.FACE_PAY.value) {
            val intent = Intent(this, FacePayOnBoardingActivity::class.java)
            intent.putExtra("keyLauncher", "instorelandingpage")
            startActivity(intent)
        }
    }

    /**
     * retainAll keeps the toggled entries that also appear in InStoreFeatures, in toggle order.
     * For example, toggles [A, B, C] with module features [C, A] give [A, C]. The list returned by
     * the toggle helper is changed in place.
     */
    private fun getSupportedFeatures(): List<String> {
        // Keeps only the toggled features that this module knows about
        return (FeatureToggleHelperImp.getInStoreSupportedFeaturesList() as MutableList<String>)
            .apply { retainAll(InStoreFeatures.getInStoreFeatures()) }
    }

    private fun buildHomeFeatureList(): List<String> {
        val prefs = AppComponentHolder.getInstance().getBaseSharedPreferences()
        // Copies the list so the removals below leave the list from getSupportedFeatures
        // untouched.
        val homeFeatures = getSupportedFeatures().toMutableList()
        // Guests only see the features enabled for them
        if (!prefs.isUserLoggedIn()) {
            // Each guest check removes at most one entry, and removing a value that is absent
            // changes nothing. UMS is decided by country config rather than by a toggle key.
            if (FeatureToggleHelperImp.isFeatureNotSupported("scng.available_on_home_page_for_guest.enabled")) {
                homeFeatures.remove(ServiceType.SCAN_AND_GO.value)
            }
            if (!CountryConfigManager.isAvailableOnHomePageForGuest()) {
                homeFeatures.remove(ServiceType.UMS.value)
            }
            if (FeatureToggleHelperImp.isFeatureNotSupported("facepay.available_on_home_page_for_guest.enabled")) {
                homeFeatures.remove(ServiceType.FACE_PAY.value)
            }
            if (FeatureToggleHelperImp.isFeatureNotSupported("mftg.available_on_home_page_for_guest.enabled")) {
                homeFeatures.remove(ServiceType.MFTG.value)
            }
        }
        // This removal applies to every user, logged in or not. For example, any non-empty face
        // pay deeplink URL hides the FACE_PAY entry even when its toggle is on.
        if (FeatureToggleHelperImp.getStringValueFromConfig("facepay.deeplink_url.config").isNotEmpty()) {
            homeFeatures.remove(ServiceType.FACE_PAY.value)
        }
        return homeFeatures
    }

    private fun openLinkMyClubCard() {
        // Opens the card-linking screen by action string, with moreToShareCard set to true.
        val intent = Intent("com.jalladex.carrefouruae.feature.loyalty.myclub.link.view.activity.LinkMyClubCardActivity")
        intent.putExtra("moreToShareCard", true)
        startActivity(intent)
    }

    /**
     * Draws a 52dp white bar with a clickable close icon at the start and a bold 18sp title. The
     * title is centred across the full bar width, not in the space left after the icon.
     */
    @Composable fun LandingPageToolBar(title: String, leftIconClick: () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().height(52.dp).background(Color.White)) {
            Image(painter = painterResource(R.drawable.ic_close_icon),
                contentDescription = "",
                modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterStart).clickable {
                    leftIconClick()
                }
            )
            Text(text = title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }

}
