/*
 * Hosts the promotion screens in a navigation graph, which starts on a list fragment and can move
 * to a detail fragment. LiveData on the leaflet view model drives what happens. A chosen promotion
 * opens its detail screen. A selection signal opens a directory picker, and the chosen URI goes
 * back to downloadPromotion. Download-start, no-URL and link events show toasts or open the link.
 * onCreate registers the observers before the layout is set and onDestroy removes them. Every back
 * press goes through backPressedCallback to onBackPressedDelegate.
 */
package com.jalladex.carrefouruae.feature.promotion

import android.net.Uri
import di.mainAppComponent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.impression.getContextString
import app.picker.ContentPicker
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.jalladex.carrefouruae.feature.promotion.ui.PromotionListFragment
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import storagemodel.FileStatus
import storagemodel.PickerAccess
import storagemodel.PickerRequests
import javax.inject.Inject
import promotion.leaflet.PromotionLeafletViewModel
import app.logging.Logger2
import app.address3.AddressFormatter as DimensionUtils

class PromotionActivity : SearchBaseActivity() {

    /**
     * This stays null until initNavigation runs. navigate and the back handling use safe calls, so
     * before then they do nothing.
     */
    private var navController: NavController? = null

    /**
     * Both view models are lateinit and are only filled by the inject call in onCreate. Any code
     * that reads them before that call throws.
     */
    @Inject
    lateinit var promotionViewModel: PromotionLeafletViewModel

    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    private fun loadUri(uri: Uri) {
        promotionViewModel.downloadPromotion(uri)
    }

    /**
     * The Observer properties are set up when the activity is constructed, so they are already
     * non-null when onCreate calls this. Each one is bound to this activity's lifecycle.
     */
    private fun observeViewModel() {
        with(promotionViewModel) {
            promotionItemResult.observe(this@PromotionActivity, onPromotionDetailSelected)
            promotionSelected.observe(this@PromotionActivity, onShowDialogChanged)
            downloadStarted.observe(this@PromotionActivity, onLeafletDownloadChanged)
            pdfLink.observe(this@PromotionActivity, downloadLeaflet)
            noDownloadUrl.observe(this@PromotionActivity, onUnableToProceed)
        }
    }

    /**
     * removeObservers detaches every observer this activity registered on each stream listed here.
     * That includes the permission view model's rationale stream.
     */
    private fun removeObservers() {
        with(promotionViewModel) {
            promotionItemResult.removeObservers(this@PromotionActivity)
            promotionSelected.removeObservers(this@PromotionActivity)
            pdfLink.removeObservers(this@PromotionActivity)
            downloadStarted.removeObservers(this@PromotionActivity)
            permissionViewModel.rationaleVisible.removeObservers(this@PromotionActivity)
        }
    }

    /**
     * A false value does nothing. For true, a Ready status with a URI starts the download, and a
     * Ready status with a null URI is ignored. Any other status shows the unable-to-proceed toast.
     */
    private val onShowDialogChanged = Observer<Boolean> { shouldShow ->
        if (shouldShow) {
            ContentPicker.requestDirectory(
                this@PromotionActivity, access = PickerAccess.Default, PickerRequests.Default(),
                callback = {
                    when (it) {
                        is FileStatus.Ready -> {
                            it.uri?.let { uri -> loadUri(uri) }
                        }

                        else -> {
                            DimensionUtils.showToast(
                                this@PromotionActivity, resources.getString(
                                    R.string.unable_to_proceed
                                )
                            )
                        }
                    }
                }
            )
        }
    }
    private val onUnableToProceed = Observer<Boolean> {
        if (it) {
            DimensionUtils.showToast(
                this@PromotionActivity,
                getContextString(this@PromotionActivity, R.string.unable_to_proceed)
            )
        }
    }

    /**
     * The toolbar gets a back arrow and the promotion's label. The detail screen then receives the
     * promotion as a Parcelable under "extra_promotion_detail".
     */
    private val onPromotionDetailSelected = Observer<PromotionModel.PromotionDetail> {
        setToolbar(StringUtils.getNonNullString(it.label), true)
        navigate(
            R.id.action_promotion_list_fragment_to_promotion_detail_fragment,
            Bundle().apply { putParcelable("extra_promotion_detail", it) }
        )
    }

    /**
     * The NavHostFragment is looked up by id in the inflated layout, so this must run after
     * setContentView. The cast throws if the layout has no such fragment.
     */
    private fun initNavigation() =
        supportFragmentManager.let { fragmentManager ->
            navController =
                (fragmentManager.findFragmentById(R.id.promotion_nav_fragment) as NavHostFragment).navController
        }

    /**
     * NavController throws IllegalArgumentException when the action is not valid from the current
     * destination, for example on a repeated selection after the screen has already moved. That
     * case is logged instead of crashing the activity.
     */
    private fun navigate(@IdRes resId: Int, bundle: Bundle) {
        try {
            navController?.navigate(resId, bundle)
        } catch (e: IllegalArgumentException) {
            Logger2.d(e)
        }
    }

    /**
     * The showSearchIcon flag is passed as backArrow. The logo, the search view and the cart are
     * always hidden, and the title is always shown.
     */
    private fun setToolbar(navigationTitle: String, showSearchIcon: Boolean) {
        applySearchState(
            logo = false,
            backArrow = showSearchIcon,
            searchView = false,
            title = true,
            cart = false
        )
        setToolbarTitle(navigationTitle)
    }

    /**
     * Each link that is emitted is handed back to the view model together with this activity,
     * which opens it.
     */
    private val downloadLeaflet = Observer<String> {
        promotionViewModel.openPromotionLink(this@PromotionActivity, it)
    }
    /**
     * A toast is shown only when the value is true. A false value does nothing.
     */
    private val onLeafletDownloadChanged = Observer<Boolean> { shouldShow ->
        if(shouldShow){
        DimensionUtils.showToast(
            this@PromotionActivity,
            getContextString(this@PromotionActivity, R.string.leaflet_download)
        )
        }
    }
    /*Description:
   Actual search icon id is dynamic, so identifying it by other icon specific ids
    */
    override fun getActionItemId(): Int = R.id.promotion_action_item

    override fun setupToolbar(toolbar: Toolbar?, tvSearch: TextView?) {
        toolbar?.setTitle(R.string.find_a_store)
    }

    /*Description:
    This screen is not shop by category screen, thus disabling it */
    fun isShopByCategoryEnabled(): Boolean = false

    /**
     * This is the starting toolbar state: the promotion screen title with no back arrow. Back
     * handling returns to the same state.
     */
    override fun setupContent() {
        val navigationTitle = getString(R.string.screen_title_promotion)
        setToolbar(navigationTitle, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before observeViewModel, which reads the lateinit view models.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        observeViewModel()
        setContentView(R.layout.activity_promotion)
        initNavigation()
        // The callback is enabled from the start and tied to this lifecycle, so back presses are
        // routed to onBackPressedDelegate.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Nothing happens when there is no current destination. The cast assumes every destination in
     * the graph is a fragment destination. On the list screen the activity finishes. On any other
     * screen, such as the detail screen, the toolbar is reset to the promotion title without a
     * back arrow before the base class handles the back press.
     */
    override fun onBackPressedDelegate() {
        navController?.currentDestination?.also {destination->
            hideKeyboard()
            when ((destination as FragmentNavigator.Destination).className) {
                PromotionListFragment::class.java.name -> {
                    finish()
                }
                else -> {
                    val navigationTitle = getString(R.string.screen_title_promotion)
                    setToolbar(navigationTitle, false)
                    super.onBackPressedDelegate()
                }
            }
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedDelegate()
        }
    }

    /**
     * This override is empty, so this activity logs no screen-open event.
     */
    override fun logScreenOpenEvent() {}

    override fun onDestroy() {
        // Observers are detached before the base class finishes destroying the activity.
        removeObservers()
        super.onDestroy()
    }
}
