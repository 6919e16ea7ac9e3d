/*
 * Shows a digital leaflet. onCreate injects the view models, attaches an observer to the leaflet
 * data and then requests the leaflet structure page. When a response with data arrives, a one-time
 * coach mark may be shown. The label and leaflet are then parsed from JSON in component subtitles,
 * the toolbar title and validity text are set, and a SysaRixFragment is placed in the container.
 * The download, category and share buttons read label and leaflet only after a successful parse
 * has set both. A failed or empty response shows an error view whose retry repeats the fetch.
 */
package com.jalladex.carrefouruae.feature.sysarix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import app.coachmark.ui.CoachMarkView2 as CoachMarkView
import app.databinding3.SysaRixCoachMarkBinding
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests
import app.impression.getContextString
import app.leaflet.LeafletEventType
import app.logging.Logger2
import app.picker.ContentPicker
import util.DimensionUtils
import navigation.FragmentNavigator
import di.mainAppComponent
import sysarix.SysaRixViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.sysarix.Component
import com.jalladex.carrefouruae.data.model.sysarix.Leaflet
import com.jalladex.carrefouruae.data.model.sysarix.LeafletLabel
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class SysaRixActivity : SearchBaseActivity() {

    /**
     * Provides leafletData and carries out the fetch, download, category-listing and browser
     * actions. It is set by the component injection in onCreate.
     */
    @Inject
    lateinit var mLeafletViewModel: SysaRixViewModel

    @Inject
    lateinit var locationPermissionViewModel: LocationPermissionViewModel

    /**
     * label and leaflet are set only after their JSON parses. Handlers check isInitialized before
     * reading them, because reading an unset lateinit throws.
     */
    lateinit var label: LeafletLabel
    lateinit var leaflet: Leaflet
    /**
     * Holds the first successor id of the category component, or "" when there is none.
     */
    lateinit var categoryId: String
    /**
     * Tag put on the coach mark root so that removeCoachMarkByTag can find it among the decor
     * view's children.
     */
    private val coachMarkId = "SysaRix"
    /**
     * Assigned only in showCoachMark. setupViewVisibility reads it and is reached only from that
     * coach mark's second-click callback.
     */
    lateinit var coachMarkView: SysaRixCoachMarkBinding

    /**
     * The title stays blank until a leaflet label arrives and replaces it.
     */
    override fun setupToolbar(toolbar: Toolbar?, titleTextView: TextView?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        setToolbarTitle("")
        toolbar?.title = ""
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return false
    }

    override fun setupContent() {
        applySearchMode(false, false, false)
    }

    override fun logScreenOpenEvent() {
        // Empty implementation
    }

    /**
     * Registers the data observer. onCreate calls this before fetchLeafletStructure, so the
     * observer is in place when the request starts.
     */
    fun initLeafletData() {
        observeLeafletResponse()
    }

    /**
     * Also serves as the retry action of the error view. Each retry reads store, language, area
     * and coordinates from preferences again.
     */
    fun fetchLeafletStructure() {
        mLeafletViewModel.fetchLeaflet(
            storeId = sharedPreferenceData.tryToGetStoreID(),
            lang = sharedPreferenceData.currentLanguage,
            pageId = "mafLeafletStructurePage",
            fields = "FULL",
            areaCode = (sharedPreferenceData.userArea),
            latitude = (sharedPreferenceData.latitude),
            longitude = (sharedPreferenceData.longitude)
        )
    }

    fun observeLeafletResponse() {
        // Bound to the activity lifecycle. A null response is ignored entirely, while a response
        // without data shows the error view with a retry.
        mLeafletViewModel.leafletData.observe(this) { leafletResponse ->
            if (leafletResponse == null)
                return@observe

            val data = leafletResponse.data
            if (data == null) {
                showErrorView { fetchLeafletStructure() }
                return@observe
            } else {
                // The flag is set right after showing, so later responses do not show the coach
                // mark again while the flag stays true.
                if (!sharedPreferenceData.isCoachMarkShown) {

                    showCoachMark(coachMarkId)
                    sharedPreferenceData.isCoachMarkShown = true
                }
            }

            // Each component is chosen by its mobileComponentType. find returns the first match,
            // so any later component of the same type is ignored.
            val labelComponent =
                data.componentList.find { it.mobileComponentType == LeafletEventType.LABEL_LEAFLET.type }
            val leafletComponent =
                data.componentList.find { it.mobileComponentType == LeafletEventType.LEAFLET.type }
            val categoryComponet: Component? =
                data.componentList.find { it.mobileComponentType == LeafletEventType.CATEGORY_LEAFLET.type }

            // Without both a label and a leaflet component, nothing is displayed and no error view
            // appears. A missing category component only leaves categoryId as "".
            if (labelComponent != null && leafletComponent != null) {
                try {
                    // The subtitle strings hold JSON that Gson maps to LeafletLabel and Leaflet. A
                    // parse failure jumps to the catch, which logs it and offers a retry.
                    label = Gson().fromJson(
                        labelComponent.subtitle,
                        LeafletLabel::class.java
                    )
                    leaflet = Gson().fromJson(leafletComponent.subtitle, Leaflet::class.java)
                    // An empty successor list or a missing category gives "".
                    categoryId = categoryComponet?.successorId?.firstOrNull() ?: ""
                    setToolbarTitle(label.label)
                    // The title is set on both the activity and the toolbar, because setupToolbar
                    // blanked both.
                    toolbar!!.title = label.label
                    findViewById<TextView>(R.id.tv_validity)!!.text =
                        label.validity

                    val fragment =
                        SysaRixFragment.Factory.newInstance(
                            leaflet, label,
                            "" + sharedPreferenceData.selectedStoreId,
                        )
                    FragmentNavigator.replaceFragment(supportFragmentManager, fragment, R.id.container, null)

                } catch (e: Exception) {
                    Logger2.error("Exception Digital Leaflet - " + e)
                    showErrorView { fetchLeafletStructure() }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before initLeafletData, since the observer and the fetch use
        // mLeafletViewModel.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setContentView(R.layout.activity_digital_leaflet)

        initLeafletData()
        fetchLeafletStructure()

        findViewById<AppCompatImageView>(R.id.download)!!.setOnClickListener {
            // The leaflet goes to the app's download folder. Only when it is ready is its URI passed
            // on, and a null title or URL means no download.
            ContentPicker.requestDirectory(this, PickerAccess.Default, PickerRequests.Default()) { status ->
                if (status is FileStatus.Ready) {
                    // A tap can arrive before any response has parsed, so both lateinit properties
                    // are checked first.
                    if (::label.isInitialized && ::leaflet.isInitialized) {
                        try {
                            val pdfTitle = label.label
                            val pdfUrl = leaflet.pdfUrl

                            if (pdfTitle != null && pdfUrl != null) {
                                mLeafletViewModel.downloadLeaflet(
                                    context = this,
                                    title = pdfTitle,
                                    url = pdfUrl,
                                    isUserLogin = sharedPreferenceData.selectedStoreId.toString(),
                                    language = sharedPreferenceData.currentLanguage,
                                    downloadLocation = status.uri
                                )
                            }
                        } catch (e: IllegalArgumentException) {
                            // An IllegalArgumentException from the download request becomes a
                            // short toast, and the activity keeps running.
                            app.deeplink.AppUtils.showShortToast(
                                this,
                                getContextString(
                                    this,
                                    R.string.unable_to_proceed
                                )
                            )
                        }
                    }
                }
            }
        }
        // Opens the category listing for this leaflet, passing categoryId even when it is ""
        // because the response had no category component.
        findViewById<AppCompatImageView>(R.id.plpview)!!.setOnClickListener {
            if (::label.isInitialized && ::leaflet.isInitialized) {
                mLeafletViewModel.openCategoryListing(
                    categoryId = categoryId,
                    context = this,
                    leaflet = leaflet,
                    leafletlable = label,
                    isUserLogin = sharedPreferenceData.selectedStoreId.toString(),
                    language = sharedPreferenceData.currentLanguage
                )
            }
        }
        // Opens the leaflet PDF in a browser. Nothing happens if the leaflet has no pdfUrl.
        findViewById<AppCompatImageView>(R.id.share)!!.setOnClickListener {
            if (::label.isInitialized && ::leaflet.isInitialized) {
                val pdfUrl = leaflet.pdfUrl
                if (pdfUrl != null) {
                    mLeafletViewModel.openInBrowser(
                        pdfUrl,
                        this,
                        sharedPreferenceData.selectedStoreId.toString(),
                        sharedPreferenceData.currentLanguage,
                    )
                }
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // Any focused view has its soft keyboard hidden before navigating back. Returning true
        // marks the up action as handled.
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        onBackPressed()
        return true
    }

    override fun getNavigationItemId(): Int = 0

    /**
     * Inflates the coach mark layout straight into the window's decor view so it overlays the
     * whole screen, and tags its root for later removal. It then builds a CoachMarkView with three
     * click targets and adds it inside that root. The first and third clicks remove the overlay,
     * and the second moves it to its later step.
     */
    fun showCoachMark(coachMarkId: String) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        coachMarkView = SysaRixCoachMarkBinding.inflate(
            inflater, window.decorView as ViewGroup, true
        )
        coachMarkView.root.tag = coachMarkId

        val coachMark = CoachMarkView.CoachMarkBuilder(this)
            .setFirstView(coachMarkView.iconView)
            .setCoachMarkId(coachMarkId)
            .setThirdView(coachMarkView.stepFourText)
            .setSecondView(coachMarkView.descriptionText)
            .setClickListener(object : CoachMarkView.CoachMarkListener {
                override fun onFirstClick(view: View) {
                    removeCoachMarkByTag(coachMarkId)
                }

                override fun onSecondClick(view: View) {
                    setupViewVisibility()
                }

                override fun onThirdClick(view: View) {
                    removeCoachMarkByTag(coachMarkId)
                }
            })
            .build()

        // The first-step text is set from a string resource converted to spanned text, so markup
        // in the resource is rendered.
        coachMarkView.apply {
            (stepOneText.text) = AndroidUtils.toSpanned(getString(R.string.digital_leaflet_tap_and_try_it_now))
        }
        (coachMarkView.root as ViewGroup).addView(coachMark)
    }

    /**
     * Scans only the decor view's direct children and removes those whose tag equals the given id.
     * The inflated coach mark root is the child that carries it.
     */
    private fun removeCoachMarkByTag(tag: String) {
        val rootLayout = window.decorView as ViewGroup
        for (i in 0 until rootLayout.childCount) {
            val childView = rootLayout.getChildAt(i)
            if (childView != null && childView.tag != null && childView.tag == tag) {
                rootLayout.removeViewAt(i)
            }
        }
    }

    /**
     * Moves the overlay from its first step to the later one. It hides the first step layout and
     * divider, and shows the second step layout plus the step three and four texts. The step four
     * text is also the third click target.
     */
    private fun setupViewVisibility() {
        setGone(coachMarkView.firstStepLayout)
        setGone(coachMarkView.divider)

        setVisible(coachMarkView.secondStepLayout)
        setVisible(coachMarkView.stepThreeText)
        setVisible(coachMarkView.stepFourText)
    }
}
