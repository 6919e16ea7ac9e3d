/*
 * Shows one product's details page: launch arguments give the product, offer, warranty and
 * tracking data, the product is requested from the view model, and its LiveData result fills the
 * page sections, analytics and carousels, or shows an error page. Cart, wishlist, warranty,
 * variant, banner and subscription events from the child views come back through the implemented
 * listener interfaces. Cart calls add shop, shipping and warranty codes to the CartProduct before
 * handing it to the cart view model. The product, chosen offer, warranty codes and
 * special-instruction state live in fields that several of these paths read and rewrite, so a
 * variant click or address change reloads through the same observer and reapplies them. The
 * product, up-sell, cart and notify-me observers are guarded by owner fields so each registers
 * once per view lifecycle, and Rx subscriptions are cleared in onDestroyView.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import app.address2.AddressViewModel2
import app.postorder.viewmodel.EditOrderViewModel
import subscription.analytics.SubscriptionAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ShareCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.tornenor.PromoBannerBottomSheetFragment
import app.tornenor.TorneNorBottomSheetFragment
import app.contentcards.AnalyticsTracker
import payment.cards.viewmodel2.CardsViewModel
import elnotor.ElnoTorController
import app.melsaren.MelsaRen
import cartupdates.AddToCartCallback
import app.melsaren.ProductCartCallback
import app.cart7.CartViewModel
import coachmark.PdpCoachMarkHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.ViewVisibilityUtils
import com.jalladex.carrefouruae.data.model.product.NotifyMeResponse
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LinkShareCardActivity
import com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.AboutWarrantyActivity
import com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.ExtendedWarrantyFlutterActivity
import com.jalladex.carrefouruae.feature.pdp.R as PdpR
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.AccidentalWarranty
import com.jalladex.carrefouruae.feature.pdp.domain.model.Category
import com.jalladex.carrefouruae.feature.pdp.domain.model.ChildElement
import com.jalladex.carrefouruae.feature.pdp.domain.model.ExtendedWarranty
import com.jalladex.carrefouruae.feature.pdp.domain.model.FlexDataResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.Price
import com.jalladex.carrefouruae.feature.pdp.domain.model.ProductServiceResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBannerResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.WarrantyType
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil
import com.jalladex.carrefouruae.feature.pdp.domain.utils.SeeMore
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpIngredientsAndNutritionView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ProductVariantView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PromoBannerView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ReviewCommentView
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpGeneralDetailView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDeliverySectionComposeView
import com.jalladex.carrefouruae.feature.productdetails.zoom.PdpBannerZoomActivity
import app.pdp.customview.PdpShareOfferDetailView
import com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeNSaveAddAddressPaymentFragment
import com.jalladex.carrefouruae.feature.product.list.view.custom.RenderCarousel
import com.jalladex.carrefouruae.landeria.R as StyleR
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.DynamicPageStructure
import com.cysanex.base.feature.featuretoggle.model.PdpEWConfig
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.helper.core.UpSellCarouselController
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.model.data.Status
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.adtech.FlagshipData
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.presentation.BaseFragment
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import analytics.criteo.CriteoTracker
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.deeplink.AppUtils
import config.AppConfig
import com.cysanex.base.feature.criteo.domain.CriteoTrackingEvent
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireViewTracking
import app.ads.compose.CriteoBanner
import com.jalladex.persistence.data.criteo.toCriteo
import androidx.compose.ui.unit.dp
import app.databinding3.ProductDetailsBinding2
import app.databinding3.CustomToastBinding
import destinations.DeepLinkNavigator
import app.pdp.customview.FreshCutChangeDialog
import app.pdp.customview.FreshCutItemsDialog
import postorder.amend.AmendOrderListener
import ui.ErrorPageFragment
import app.analytics.FirebaseEvents
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import firebase.PdpFirebaseEvents
import firebase.PdpFirebaseEventsImpl
import app.config.FlutterEngineLauncher
import app.helpcenter.HelpCenterArticleFragment
import kotlinx.coroutines.runBlocking
import listeners.NotifyMeListener
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView
import app.pdp.callback.ExtendedWarrantyListener
import app.pdp.callback.ClickListener
import app.logging.Logger
import storage.orFalse
import storage.orZero
import feature.pdp.dialogs.MoreSellerBottomSheet
import feature.pdp.dialogs.UpsellingWarrantyBottomSheet
import app.home.HomeViewModel
import pdpanalytics.PdpAnalyticsTracker
import pdpanalytics.PdpAnalyticsUtils
import pdpanalytics.PdpAnalyticsUtilsImpl
import pdp.fragments.NotifyMeBottomSheetFragment
import pdp.fragments.ReviewListFragment
import banner.analytics.PromoBannerTracker
import app.impression.getFragmentString
import carousel2.CarouselViewModel
import subscription.SubscribeNSavePdpInteraction
import subscription.SubscriptionViewModel
import analytics.AnalyticsTracker as EventsTracker
import app.analytics7.AnalyticsEvent
import app.country.CountryConfigManager
import yy.DimensionUtils
import navigation.FragmentNavigator
import productdetail.PdpSponsoredViewModel
import productdetail.viewmodel.ProductDetailViewModel
import app.wishlist2.WishlistViewModel2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.base.AppComponentHolder
import javax.inject.Inject

class ProductDetailFragment : BaseLoadingBindingFragment<ProductDetailsBinding2>(),
    NotifyMeListener,
    MelsaRen,
    AddToCartCallback,
    ExtendedWarrantyListener,
    ProductVariantView.ProductVariantClickListener,
    PdpBannerView.PdpBannerListener,
    PromoBannerView.PromoBannerListener,
    SubscribeNSaveAddAddressPaymentFragment.SubscribeSheetListener {

    /**
     * Set to true only in trackPdpVisible, right before the ingredients-viewed event is sent, and
     * checked both there and in the scroll listener, so that event goes out at most once per
     * fragment instance.
     */
    private var trackingSent = false
    /**
     * Rebuilt from pdpAnalyticsUtils on every successful product load and handed to the add/remove
     * cart view in setupAddRemoveCartView; it stays empty until the first load.
     */
    private var analyticsMap: HashMap<String, String> = HashMap()
    /**
     * Created in initiView with the view lifecycle owner, this fragment as callback and the shared
     * compositeDisposable; it stays null when the fragment has no arguments, which is why every
     * caller null-checks it.
     */
    private var carouselViewController: ElnoTorController? = null
    /**
     * True when the loaded product is out of stock; updateNotifyMeState computes it and
     * onAddToCartCompleted combines it with the new quantity.
     */
    private var buyIntentPending = false
    /**
     * The extended-warranty service product last passed to onWarrantySelected; a null pick sets it
     * back to null.
     */
    private var selectedServiceProduct: ServiceProductContract? = null
    /**
     * Set by setupSpecialInstruction when the "pdp_cold_cuts" toggle is on and the view model
     * reports the product as an in-stock fresh cut. It gates the special-instruction changes in
     * showSpecialInstructionButton, hideSpecialInstructionButton and onDeleteCart.
     */
    private var coldCutsAvailable = false
    /**
     * These three are read from the arguments in initiView, with an empty string when a key is
     * absent; reading them before initiView, or when arguments are null, throws. serviceProductId
     * and accidentalServiceId are later overwritten by warranty picks, while offerId only chooses
     * the main offer on each load.
     */
    private lateinit var serviceProductId: String
    private lateinit var accidentalServiceId: String
    private lateinit var offerId: String
    /**
     * Both analytics helpers are created in initiView, so product-loaded code that uses them
     * depends on that having run with non-null arguments.
     */
    private lateinit var pdpAnalyticsUtils: PdpAnalyticsUtils
    /**
     * Starts from the "product_id" argument and is replaced by loadProductDetails, so after a
     * variant click it holds the variant's code; analytics events, carousels and the retry button
     * all read it.
     */
    private lateinit var currentProductId: String
    private var isLiked = false
    /**
     * Null when the launcher passed no search query id; forwarded unchanged to the carousel
     * controller and the add/remove cart view.
     */
    private var searchQueryId: String? = null
    private var trackingUrlsSet: TrackingUrlsContract? = null
    /**
     * Starts from the "category_id" argument (empty when absent) and is replaced by the first
     * category's id when that element is a Category; the CaldaVel carousel receives the current
     * value.
     */
    private var categoryId: String? = ""
    /**
     * Set to true by onAddressPaymentAdded; the after-subscription address observers check it so
     * they reconfigure the subscribe view only on their first usable emission.
     */
    private var isAddressPaymentUpdated = false
    private lateinit var pdpFirebaseEvents: PdpFirebaseEvents
    private var productData: ProductContract? = null
    private var promotionBannerResponse: PromotionBannerResponse? = null
    /**
     * True only while a non-empty instruction summary is shown; the change button uses it to
     * choose between a fresh sheet and the change dialog.
     */
    private var hasSpecialInstructions = false
    /**
     * The summary text last shown; showSpecialInstructions keeps the previous value when it
     * receives empty text, and onDeleteCart sets it to null.
     */
    private var specialInstructionText: String? = ""
    /**
     * Collects the comma-separated pieces of every non-empty summary passed to
     * showSpecialInstructions.
     */
    private val specialInstructionList: MutableList<String> = ArrayList()
    /**
     * The ids from the last non-empty combination picked in the instruction sheet.
     */
    private var instructionIds: String? = null
    /**
     * Reset to false by the add-success observer once it has shown the updated-instruction
     * message.
     */
    private var isTorneNorRequest = false
    /**
     * Sponsored product data from the V2 ad response, keyed by placement id; loadSponsoredProduct
     * only loads when the configured placement is one of its keys.
     */
    private var sponsoredProductsMap: Map<String, FlagshipData>? = null
    /**
     * Each owner field is compared with the current viewLifecycleOwner: repeated calls on the same
     * view skip registration, while a recreated view has a new owner, so observers attach again.
     */
    private var productObserverOwner: LifecycleOwner? = null
    private var upSellObserverOwner: LifecycleOwner? = null
    private var cartObserverOwner: LifecycleOwner? = null
    private var notifyMeObserverOwner: LifecycleOwner? = null
    private var lastCartProduct: CartProduct? = null
    private var lastCartCallback: ProductCartCallback? = null

    /**
     * The injected fields are lateinit, so touching any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cardsViewModel: CardsViewModel

    @Inject
    lateinit var productDetailViewModel: ProductDetailViewModel

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    @Inject
    lateinit var pageStructureViewModel: HomeViewModel

    @Inject
    lateinit var carouselViewModel: CarouselViewModel

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var subscribeNSavePdpViewModel: SubscriptionViewModel

    @Inject
    lateinit var analytics: SubscriptionAnalytics

    @Inject
    lateinit var promoBannerAnalytics: PromoBannerTracker

    @Inject
    lateinit var wishLisSharedViewModel: WishlistViewModel2

    var analyticsScreenName: String = PdpEventUtil().getScreenName()
    /**
     * Taken from the "list_key" argument in initiView; carousels, the add/remove cart view and
     * share and see-more events read it.
     */
    private lateinit var analyticListName: String

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var amendOrderViewModel: EditOrderViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var brazeRepo: AnalyticsTracker

    @Inject
    lateinit var schedulerProvider: DataSourceProvider

    @Inject
    lateinit var pdpSponsoredViewModel: PdpSponsoredViewModel

    /**
     * Resolved lazily from AppComponentHolder rather than injected; the first access happens in
     * observeAddressAfterSubscription.
     */
    val mapAddressViewModel: AddressViewModel by lazy { AppComponentHolder.get().appComponent.addressViewModel() }

    /**
     * Created in initiView only when an activity is attached; showCoachMark assumes it exists.
     */
    private lateinit var pdpCoachMarkHelper: PdpCoachMarkHelper
    /**
     * Shared by the carousel controller and the address-change subscription; clear() in
     * disposeSubscriptions drops the current subscriptions but leaves the container usable for new
     * ones.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds "no_instruction" or "instruction_exists" from the last sheet pick, or "" after a cart
     * deletion; the add-success observer uses it to pick a toast.
     */
    private var instructionStatus: String? = null
    /**
     * One sheet instance for the fragment's life; each showSpecialInstructionSheet call sets its
     * product, instruction type and pick callback again before showing it.
     */
    private val specialInstructionSheet = TorneNorBottomSheetFragment.newInstance()
    /**
     * Set by the first triggerViewTrackingEvent call, so the banner's view tracking fires at most
     * once per fragment instance.
     */
    private var criteoViewAlreadyRendered = false
    /**
     * Set by the first non-empty sponsored list, so later lists from the same LiveData render but
     * send no view tracking.
     */
    private var sponsoredImpressionsTracked = false
    /**
     * Read once when the fragment is constructed, so a toggle change afterwards does not affect
     * this instance's cart calls.
     */
    private val basketV4Enabled: Boolean = FeatureToggleHelperImp.isFeatureSupported("basket_v4_pdp")
    /**
     * Parsed lazily from the "pdp.extended_warranty.config" feature data; when it is null,
     * showInFlutter reads as false and the native warranty screen is used.
     */
    private val pdpEWConfig: PdpEWConfig? by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(PdpEWConfig::class.java, "pdp.extended_warranty.config")
    }
    /**
     * Read when the fragment is constructed; initiView uses it to decide whether the page
     * structure is fetched before the product.
     */
    private val dynamicPageStructure: DynamicPageStructure? = FeatureToggleHelperImp.getDynamicPageStructure()

    /**
     * Passed to the carousel controller in loadCaldaVel so that code can show or hide the CaldaVel
     * container.
     */
    private val caldaVelVisibilityListener: (Int) -> Unit = { visibility ->
        binding.pdpNewCaldaVelMain.visibility = visibility
    }

    /**
     * Opens the more-sellers sheet with a copy of the offer list. A picked offer becomes the main
     * offer through selectOffer, and only the cart view is rebound with it; the other sections
     * keep what they showed.
     */
    private val generalDetailListener: (ArrayList<MainOfferContract>, MoreSellerBottomSheet.MoreSellerData) -> Unit =
        { list, moreSellerData ->
            val sheet = MoreSellerBottomSheet.newInstance(ArrayList(list))
            sheet.setSellerData(moreSellerData)
            sheet.setItemListener { selectedOffer ->
                sheet.dismiss()
                // With no product loaded yet, a pick only dismisses the sheet.
                productData?.let { product ->
                    selectOffer(product, selectedOffer.code)
                    setupAddRemoveCartView(product)
                }
            }
            sheet.showDialog(childFragmentManager)
            sendAnalyticsEvent("offers_viewed")
        }

    /**
     * Review list taps open ReviewListFragment through showReviewList.
     */
    private val reviewListListener: (List<ReviewContract>) -> Unit = { showReviewList(it) }

    /**
     * Shows the progress overlay during a review submission and hides it when the submission
     * finishes.
     */
    private val reviewCommentListener = object : ReviewCommentView.ReviewCommentListener {
        override fun onSubmitClicked() {
            showProgressBar(binding.progressBarLayout.icon, binding.progressBarLayout.root)
        }

        // The snackbar always shows the fixed review-failed string; the message argument is not
        // displayed.
        override fun showMessage(message: String?) {
            activity?.let {
                AlertDialogUtils.showSnackBar(
                    binding.pdpNewCoordinateLayoutSnackbar, it,
                    getFragmentString(R.string.pdp_review_failed),
                    "#000000",
                    null,
                    null,
                    0,
                    R.drawable.caution,
                    R.drawable.top_round_bg
                )
            }
        }

        override fun onSubmitFinished() {
            hideProgressBar(binding.progressBarLayout.root)
        }

        // Goes back first and then hides the keyboard, using the root view for the window token.
        override fun onSuccessCloseClicked() {
            activity?.onBackPressedDispatcher?.onBackPressed()
            AppUtils.hideKeyboard(binding.root)
        }
    }

    /**
     * Shared by the highlight, description, technical and information views; onViewMoreSeeMore
     * decides between scrolling and analytics.
     */
    private val viewMoreListener: (SeeMore, Boolean) -> Unit = { seeMore, isExpanded ->
        onViewMoreSeeMore(seeMore, isExpanded)
    }

    /**
     * Activity result launchers are registered as field initializers because the Activity Result
     * API requires registration before the fragment reaches STARTED. A RESULT_OK from login
     * re-runs handleShareOfferActivation, which then passes the login check and moves to the next
     * step.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            handleShareOfferActivation()
        }
    }

    /**
     * Returns from the share card join flow; on success the activation check runs again and, for a
     * member, repopulates the general detail view.
     */
    private val shareJoinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            handleShareOfferActivation()
        }
    }

    /**
     * After a login started from the subscribe view, a successful result waits for the addresses
     * to load before reconfiguring the subscription.
     */
    private val subscribeLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                observeAddressAfterSubscription()
            }
        }

    /**
     * A delivery option change rebinds the accidental damage and cart sections for the current
     * product and recomputes the notify-me state; the selected item itself is not read.
     */
    private val offerChangeListener = object : PdpDeliverySectionComposeView.DeliverySelectionListener {
        override fun onDeliverySelected(item: String?) {
            productData?.let { product ->
                setupAccidentalDamage(product)
                setupAddRemoveCartView(product)
            }
            updateNotifyMeState()
        }
    }

    /**
     * The general detail view calls this when its share offer control is tapped.
     */
    private val shareOfferListener: () -> Unit = { handleShareOfferActivation() }

    override fun getLayout(): Int = R.layout.fragment_product_detail_page_new

    /**
     * Everything except the Flutter pre-warm depends on the arguments bundle; without it no field
     * is set, no data is requested and no listener is attached.
     */
    override fun initiView() {
        val arguments = arguments
        if (arguments != null) {
            binding.setProductData(productDetailViewModel)
            pdpAnalyticsUtils = PdpAnalyticsUtilsImpl()
            pdpFirebaseEvents = PdpFirebaseEventsImpl()
            // Missing string arguments become "", except search_query_id, which stays null.
            serviceProductId = arguments.getString("service_id") ?: ""
            accidentalServiceId = arguments.getString("accidental_service_id") ?: ""
            offerId = arguments.getString("offer_id") ?: ""
            analyticListName = arguments.getString("list_key") ?: ""
            currentProductId = arguments.getString("product_id") ?: ""
            isLiked = arguments.getBoolean("is_liked")
            searchQueryId = arguments.getString("search_query_id")
            // Tracking URLs are read back from the bundle by ProductDetailActivity, the same class
            // that wrote them in show.
            trackingUrlsSet = ProductDetailActivity.extractTrackingUrls(arguments)
            categoryId = arguments.getString("category_id") ?: ""
            // Gives the data-bound layout the view's lifecycle so its LiveData bindings stop with
            // the view.
            binding.lifecycleOwner = viewLifecycleOwner
            activity?.let {
                pdpCoachMarkHelper = PdpCoachMarkHelper(it)
            }
            // The controller gets this fragment as its callback and the shared disposable
            // container, so its Rx work is cleared in onDestroyView.
            carouselViewController = ElnoTorController(viewLifecycleOwner, this, compositeDisposable)

            // The page structure must be loaded first when a store and zone are selected
            if (dynamicPageStructure.isSupported()
                && !sharedPreferences.getSelectedStoreId().isNullOrEmpty()
                && !sharedPreferences.getSelectedZoneId().isNullOrEmpty()
            ) {
                // Any emission of the page structure, whatever its content, triggers
                // fetchProductDetails through observePageStructure.
                pageStructureViewModel.setPageStructureUid(dynamicPageStructure?.pageStructureUid)
                observePageStructure()
                pageStructureViewModel.fetchPageStructure()
            } else {
                // With the toggle off or either id empty, the product is requested right away.
                fetchProductDetails(currentProductId)
            }
            observeAddressChanges()
            observeAmendOrderState()
            setupListeners()
            observeShareOffer()
            // The adtech components fetched here are what loadSponsoredProducts later searches for
            // the sponsored placement.
            pdpSponsoredViewModel.fetchAdtechConfig()
            observeCriteoBanner()
            observeCriteoV2Banner()

            // getHitRect only gives the rect a starting value; each scroll event overwrites it
            // through getLocalVisibleRect.
            val scrollBounds = Rect()
            binding.scrollView.getHitRect(scrollBounds)
            // Captured by the listener below: it stays true while the carousel remains fully
            // visible and resets once the carousel leaves view completely, so clearAdapter runs
            // once each time the carousel fully enters view.
            var mWasPreviouslyScrolledFully = false

            // View.setOnScrollChangeListener exists only from API level 23, so older devices get
            // no carousel visibility handling.
            if (Build.VERSION.SDK_INT >= 23) {
                binding.scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                    override fun onScrollChange(
                        v: View?,
                        scrollX: Int,
                        scrollY: Int,
                        oldScrollX: Int,
                        oldScrollY: Int
                    ) {
                        if (binding.pdpNewCaldaVelMain != null) {
                            // Fully visible means the visible rect is at least as tall as the
                            // carousel: a 400 px carousel with 250 px on screen logs "Partially
                            // visible" and does nothing.
                            if (binding.pdpNewCaldaVelMain.getLocalVisibleRect(scrollBounds)) {
                                if (binding.pdpNewCaldaVelMain.getLocalVisibleRect(scrollBounds) &&
                                    scrollBounds.height() >= binding.pdpNewCaldaVelMain.height
                                ) {
                                    Logger.debug(BaseFragment.TAG, "Fully visible")
                                    if (mWasPreviouslyScrolledFully) {
                                        return
                                    }
                                    carouselViewController?.let {
                                        // Starts the carousel's impression tracking (its adapter's
                                        // setupImpressionTracking sets it up on the carousel holder).
                                        it.clearAdapter()
                                        mWasPreviouslyScrolledFully = true
                                    }
                                } else {
                                    Logger.debug(BaseFragment.TAG, "Partially visible")
                                }
                            } else {
                                Logger.debug(BaseFragment.TAG, "Not visible")
                                mWasPreviouslyScrolledFully = false
                            }
                        }
                    }
                })
            }
        }
        // Runs even without arguments, so the pre-warm depends only on the warranty view's
        // visibility at this moment and the extended warranty config.
        initFlutterIfEligible()
    }

    /**
     * Creates or reuses the Flutter engine up front so the Flutter warranty screen has an engine
     * when it is opened; it is skipped once the fragment is detached.
     */
    private fun initFlutterIfEligible() {
        if (isWarrantyShownInFlutter() && context != null) {
            FlutterEngineLauncher.getOrCreateEngine(requireContext(), "teldatec", "teldatec")
        }
    }

    /**
     * Both the visible warranty section and the config's showInFlutter flag are required; a
     * missing config counts as false.
     */
    private fun isWarrantyShownInFlutter(): Boolean {
        val warrantySection: View = binding.warrantyView
        return warrantySection.visibility == View.VISIBLE &&
                pdpEWConfig?.showInFlutter.orFalse()
    }

    /**
     * Public entry used by variant clicks, address changes, retry and the page structure observer;
     * it always goes through the same observer setup.
     */
    fun fetchProductDetails(productId: String) {
        loadProductDetails(productId)
    }

    /**
     * Every call requests the product again, but the LiveData observer is attached only on the
     * first call for the current view.
     */
    private fun loadProductDetails(productId: String) {
        currentProductId = productId
        // The request path is "products/<storeId>/<language>/product/<productId>"; for example,
        // store S1, language "en" and product 123 give "products/S1/en/product/123".
        productDetailViewModel.requestFlexData(
            "products/" + sharedPreferences.getStoreId() + "/" + sharedPreferences.getCurrentLanguage() +
                "/product/" + productId
        )
        // A second load on the same view, such as a variant click, keeps the existing observer,
        // which then receives the new product.
        if (productObserverOwner === viewLifecycleOwner) return
        productObserverOwner = viewLifecycleOwner
        // switchState routes the wrapper to one of three consumers: loading, success and error, in
        // that order.
        productDetailViewModel.getProductLiveData().observe(viewLifecycleOwner) { wrapper: DataWrapper<ProductContract> ->
            productDetailViewModel.switchState(
                wrapper,
                Consumer<DataWrapper<ProductContract>> {
                    showLoadingState()
                },
                Consumer<DataWrapper<ProductContract>> {
                    // The product is bound before the carousels load, so they receive the
                    // product-specific screen name and the category id taken from the product.
                    onProductLoaded(it)
                    loadCaldaVel()
                    loadRecommended()
                    if (FeatureToggleHelperImp.isFeatureSupported("pdp_show_banners")) {
                        loadPromotionBanners()
                    }
                    if (FeatureToggleHelperImp.isFeatureSupported("pdp.share_offer.enabled")) {
                        val productId = (it.getData() as ProductContract).getProductId()
                        val price = (it.getData() as ProductContract).getPrice()
                        fetchShareOfferDetails(productId, price)
                    }
                },
                Consumer<DataWrapper<ProductContract>> {
                    // Only a NO_NETWORK error shows the retry layout; any other error shows the
                    // product-not-found page.
                    if (it.getErrorEntity().getErrorState().getErrorState() == ErrorState.NO_NETWORK) {
                        showErrorState()
                    } else {
                        showProductNotFound()
                    }
                    // Recommendations load on both paths, so the not-found page still gets them.
                    loadRecommended()
                }
            )
        }
    }

    /**
     * Share offer details are requested only for a logged-in user with a non-empty stored card
     * number; otherwise the compose view keeps its current visibility.
     */
    private fun fetchShareOfferDetails(productId: String, price: PriceContract) {
        if (sharedPreferences.isUserLoggedIn()) {
            val cardNumber: CharSequence = sharedPreferences.getCardNumber()
            if (cardNumber.isNotEmpty()) {
                productDetailViewModel.requestShareOffer(productId, price.value)
            }
        }
    }

    /**
     * Observed with the fragment's lifecycle rather than the view's. Only the first offer is
     * shown, and only while its end date has not passed; a null response, an empty list or an
     * expired first offer hides the view.
     */
    private fun observeShareOffer() {
        productDetailViewModel.getShareOfferDetailLiveData().observe(this) { wrapper: DataWrapper<ShareOfferDetailResponse>? ->
            val offers = wrapper?.getData()?.offers
            if (offers != null) {
                if (offers.isNotEmpty() && !productDetailViewModel.isPromotionExpired(offers[0].endDate)) {
                    val shareOffer = offers[0]
                    // The accepted and running flags are wrapped in Compose state so the offer
                    // view recomposes when activation changes them.
                    shareOffer.isActivated = mutableStateOf(shareOffer.accepted.orFalse())
                    shareOffer.isProcessRunning = mutableStateOf(false)
                    // The learn-more action uses the hosting activity only when it is a
                    // ProductDetailActivity; in any other host the tap does nothing.
                    binding.pdpShareOfferComposeView.setVisible()
                    binding.pdpShareOfferComposeView.setContent {
                        PdpShareOfferDetailView(
                        isProcessRunning = shareOffer.isProcessRunning,
                        isActivated = shareOffer.isActivated,
                        learnMoreClickListener = { (activity as? ProductDetailActivity)?.showShareOfferView(shareOffer) },
                        onActivateClickListener = { handleShareOfferActivation() },
                        shareOfferDetailData = shareOffer
                    )
                    }
                } else {
                    binding.pdpShareOfferComposeView.setGone()
                }
            } else {
                binding.pdpShareOfferComposeView.setGone()
            }
        }
    }

    /**
     * Shows the fresh-cut summary block. Empty text hides the inline summary and clears
     * hasSpecialInstructions, but specialInstructionText keeps its previous value and is still
     * written into the hidden TextView.
     */
    private fun showSpecialInstructions(title: String, text: String?) {
        hasSpecialInstructions = true
        binding.freshCutCustomView.visibility = View.VISIBLE
        if (text.isNullOrEmpty()) {
            binding.tvInlinedInstructions.visibility = View.GONE
            hasSpecialInstructions = false
        } else {
            binding.tvInlinedInstructions.visibility = View.VISIBLE
            specialInstructionText = text
            // For example, "Thin,Sliced" adds "Thin" and "Sliced" to the list.
            specialInstructionList.addAll(text.split(",").toMutableList())
            hasSpecialInstructions = true
        }
        binding.tvInlinedInstructions.text = specialInstructionText
        binding.textView.text = title
        // Tapping the summary opens a list dialog of the saved text; its button reopens the
        // instruction sheet in edit mode.
        binding.tvInlinedInstructions.setOnClickListener {
            specialInstructionSheet.dismiss()
            val dialog = FreshCutItemsDialog()
            // Items are set after show is called, using the text held when the summary is tapped.
            dialog.show(childFragmentManager, "")
            specialInstructionText?.let { dialog.setItems(it) }
            dialog.setClickListener {
                dialog.dismiss()
                productData?.let { product ->
                    showSpecialInstructionSheet(
                        product,
                        getFragmentString(PdpR.string.your_customization),
                        "instruction_exists"
                    )
                }
            }
        }
    }

    /**
     * Called at the end of every addToCart, but it registers only once per view.
     */
    private fun observeUpSellCarousel() {
        if (upSellObserverOwner === viewLifecycleOwner) return
        upSellObserverOwner = viewLifecycleOwner
        // Only an add for the product currently on screen reloads the up-sell carousel; adds from
        // other products' carousels are ignored.
        UpSellCarouselController.addToCartData.observe(viewLifecycleOwner) { addedProductId ->
            val productId = addedProductId as String
            if (productId == currentProductId) {
                loadUpSellCarousel()
            }
        }
        // The first scroll goes to the CaldaVel container within 100 ms; the posted call runs
        // after the current frame and lines up whichever section scrollToUpSellCarousel picks.
        UpSellCarouselController.smoothScrollToUpSellCarousel.observe(viewLifecycleOwner) { _: String? ->
            binding.scrollView.smoothScrollTo(0, binding.pdpNewCaldaVelMain.top, 100)
            binding.scrollView.post { scrollToUpSellCarousel() }
        }
    }

    /**
     * With both ad toggles on, the view event goes to the adtech view model, whose ad response the
     * banner observer renders; with only the first toggle it is only tracked; with neither nothing
     * is sent.
     */
    private fun loadCriteoAds(contract: ProductContract) {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled") &&
            FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled")
        ) {
            adtechViewModel.getCriteoAndUpdateEvent(
                productViewEvent(contract)
            )
        } else if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            CriteoTracker.track(productViewEvent(contract))
        }
    }

    private fun loadCriteoAdsV2(contract: ProductContract) {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled") &&
            FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled")
        ) {
            adtechViewModel.getCriteoAndUpdateEventV2(
                productViewEvent(contract)
            )
        } else if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            CriteoTracker.track(productViewEvent(contract))
        }
    }

    /** Criteo's view-item event for the product: its id, current and old price, and stock. */
    private fun productViewEvent(contract: ProductContract): CriteoTrackingEvent =
        CriteoTrackingEvent.ViewItem(
            contract.getProductId(),
            contract.getPrice()?.value?.toString() ?: "",
            contract.getPrice()?.oldValue?.toString() ?: "",
            !ProductPriceHelper.isOutOfStock(contract)
        )

    /**
     * The host must be a ProductDetailActivity here, because the cast is unchecked; onClick on it
     * runs for every address event before the refetch decision.
     */
    private fun onAddressChanged(isChanged: Boolean?) {
        (activity as ProductDetailActivity).onClick()
        // Only an explicit true reloads the product; false or null leaves the page as it is.
        if (isChanged == true) {
            fetchProductDetails(currentProductId)
        }
    }

    /**
     * Only the criteo argument is used; the page type, placement, product id, position and format
     * arguments are not read.
     */
    internal fun onItemClicked(
        adPageType: String?,
        adPlacement: String?,
        adProductId: String?,
        adPosition: String?,
        adFormat: String?,
        criteo: Criteo?
    ) {
        // A null ad does nothing; a null ctaUrl is passed to the navigator as an empty string
        // after the click tracking fires.
        if (criteo != null) {
            criteo.fireClickTracking()
            DeepLinkNavigator.navigate(criteo.ctaUrl ?: "")
        }
    }

    /**
     * Runs from the delayed handler posted in the scroll listener, so visibility is checked again
     * after the delay before the event is sent.
     */
    private fun trackPdpVisible() {
        val rect = Rect()
        // Either the ingredient view or its lifestyle view having any visible part on screen is
        // enough here.
        if (!trackingSent && (binding.ingredientView.getLocalVisibleRect(rect) ||
                    binding.ingredientView.getLifestyleView().getLocalVisibleRect(rect))
        ) {
            val activity = activity
            if (activity != null) {
                val contract = productData
                if (contract != null) {
                    trackingSent = true
                    pdpFirebaseEvents.trackIngredientsViewed(activity, contract, analyticsScreenName)
                }
            }
        }
    }

    /**
     * A logged-in user toggles the wishlist state through the carousel controller; a guest is sent
     * to login with redirect source -2 and nothing is toggled.
     */
    private fun addToShoppingList(contract: ProductContract) {
        if (sharedPreferences.isUserLoggedIn()) {
            context?.let {
                carouselViewController?.toggleWishlist(it, contract)
            }
        } else {
            sharedPreferences.setLoginRedirectSource(-2)
            startActivity(Intent(context, LoginActivityV2.getActivityClass()))
        }
    }

    /**
     * Status "no_instruction" opens a fresh pick and "instruction_exists" edits a saved one; the
     * pick callback is replaced on every call, so only the latest status is used.
     */
    private fun showSpecialInstructionSheet(product: ProductContract, title: String, status: String) {
        // Product and type are set on the sheet before it is shown, so the sheet opens for the
        // product and mode of this call.
        specialInstructionSheet.setProductContract(product)
        specialInstructionSheet.setInstructionType(status)
        specialInstructionSheet.setOnCombinationSelected { value: String, ids: String ->
            instructionStatus = status
            // In edit mode ("instruction_exists"), non-empty ids set isTorneNorRequest, so the next
            // successful add shows the updated-instruction message. In either mode, empty ids hide
            // the instruction button, and the summary is then redrawn with the saved text.
            if (status == "instruction_exists") {
                if (ids.isEmpty()) {
                    hideSpecialInstructionButton()
                } else {
                    // The cart view gets the instructionIds held before this pick; the field takes
                    // the new ids two lines later, and updateSpecialInstruction receives those new
                    // ids.
                    binding.addRemoveCartView.updateInstructionIds(instructionIds)
                    isTorneNorRequest = true
                    instructionIds = ids
                    // runBlocking blocks the calling thread until the suspend call returns.
                    runBlocking {
                        binding.addRemoveCartView.updateSpecialInstruction(ids)
                    }
                }
                showSpecialInstructions(title, value)
            } else {
                if (ids.isEmpty()) {
                    hideSpecialInstructionButton()
                } else {
                    binding.addRemoveCartView.setInstructionIds(ids)
                    instructionIds = ids
                }
                showSpecialInstructions(title, value)
            }
        }
        // The reused sheet is shown through its showNotifyMe method with the child fragment
        // manager.
        specialInstructionSheet.showNotifyMe(childFragmentManager)
    }

    /**
     * A logged-in user with a saved address gets that address's id. Otherwise, with map addresses
     * on, the default-or-first id of the cached address response is used; without them, the
     * current value of the address LiveData is used, which is null until it has loaded.
     */
    private fun getAddressId(): String? {
        val address = sharedPreferences.getAddress()
        if (sharedPreferences.isUserLoggedIn() && address != null) {
            return address.getId()
        }
        // requireContext throws if the fragment is detached at this point.
        val addressesWithMapSupported = FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())
        return if (addressesWithMapSupported) {
            sharedPreferences.getAddressResponse()?.defaultOrFirst?.id
        } else {
            (addressViewModel.getAddressesLiveData().value as DataWrapper<AddressResponse>?)
                ?.getData()?.defaultOrFirst?.id
        }
    }

    /**
     * Adds the help article inside the same container as this page; nothing happens when there is
     * no activity or no arguments.
     */
    private fun openHelpArticle(articleId: String, sectionId: String) {
        // Bundle.getInt returns 0 for a missing key, so frameId is null only when the arguments
        // bundle itself is null.
        val frameId = arguments?.getInt("FRAME_ID")
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null && frameId != null) {
            FragmentNavigator.addFragment(
                fragmentManager,
                HelpCenterArticleFragment.newInstance(articleId, sectionId),
                frameId,
                0,
                0,
                ""
            )
        }
    }

    private fun logBrazeProductView(contract: ProductContract) {
        val context = context
        if (context != null) {
            brazeRepo.trackProductView(context, contract)
        }
    }

    /**
     * Null data, or a service response whose product list is null or empty, shows the not-found
     * page and stops before any field is written.
     */
    private fun onProductLoaded(wrapper: DataWrapper<ProductContract>) {
        if (wrapper.getData() == null) {
            showProductNotFound()
            return
        }
        binding.setIsError(false)
        // A ProductServiceResponse must carry at least one product to be shown.
        if (wrapper.getData() is ProductServiceResponse) {
            val products = (wrapper.getData() as ProductServiceResponse).products
            if (products.isNullOrEmpty()) {
                showProductNotFound()
                return
            }
        }
        binding.setIsError(false)
        productData = wrapper.getData()
        val category = wrapper.getData().getCategory()
        // The id is read only when the first category element is a Category; otherwise categoryId
        // keeps its argument value.
        if (!category.isNullOrEmpty() && wrapper.getData().getCategory()[0] is Category) {
            categoryId = (wrapper.getData().getCategory()[0] as Category).id
        }
        val contract = productData
        if (contract != null) {
            // analyticsScreenName starts without a product name (the not-found page's recommendations
            // use that). It is assigned here, before trackProductView, setupAddRemoveCartView and the
            // carousel loads read it.
            setScreenName(contract.name ?: "")
            binding.setLoading(false)
            // isLiked comes from the launch arguments, so every reload, including a variant,
            // starts with that wishlist state.
            contract.setInMyList(isLiked)
            contract.setProductTrackingUrlData(trackingUrlsSet)
            analyticsMap = pdpAnalyticsUtils.getAnalyticsMap(contract)
            binding.setProductContract(contract)
            binding.setIsAvailable(!ProductPriceHelper.isOutOfStock(contract))
            binding.setIsNewNowJourney(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
            binding.setProductViewModel(this)
            // The edit-order alert and its scroll listener appear only when the product has
            // amendable orders and adding items is supported for the country.
            if (contract.getAmendableOrders() != null) {
                val amendableOrders: List<ProductAmendableOrder> = contract.getAmendableOrders()
                if (amendableOrders.isNotEmpty() && CountryConfigManager.isAddItemSupported()) {
                    binding.editOrderAlert.root.visibility = View.VISIBLE
                    setupAmendOrderScrollListener()
                    binding.setHasAmendableOrders(true)
                } else {
                    // Without amendable orders the NestedScrollView listener is cleared, so the
                    // bar stops reacting to scrolls after switching from a product that had
                    // amendable orders.
                    binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                    binding.setHasAmendableOrders(false)
                }
            } else {
                binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                binding.setHasAmendableOrders(false)
            }
            logBrazeProductView(contract)
            // The offer is switched before the views are bound, so every section shows the chosen
            // offer; the same offerId argument is applied to each loaded product.
            selectOffer(contract, offerId)
            setupSpecialInstruction(contract)
            setupProductViews(contract)
            trackProductView()
            setupAddRemoveCartView(contract)
            // Flex media is fetched only when the toggle is on and the product type is "NONFOOD".
            if (FeatureToggleHelperImp.isFeatureSupported("flex_media")) {
                if (productData?.getProductType() == "NONFOOD") {
                    loadFlexMedia()
                }
            }
            hideProgressBar(binding.progressBarLayout.icon)
            // The cart view gets the main offer as chosen by selectOffer, together with the screen
            // name set above.
            binding.addRemoveCartView.onMainOfferChanged(contract, analyticsScreenName, 0)
            updateNotifyMeState()
            productDetailViewModel.setProduct(contract)
            // A missing price gives the promotion timer an empty currency.
            productDetailViewModel.startPromotionTimer(contract.getPrice()?.currency ?: "")
            carouselViewController?.observeWishlist(
                wishLisSharedViewModel,
                contract,
                context,
                binding.pdpNewCoordinateLayoutTopSnackbar
            )
            // Called on every successful load, so the cart view starts its quantity observation
            // for each product shown.
            binding.addRemoveCartView.observeProductQuantityStream()
            if (FeatureToggleHelperImp.isFeatureSupported("adtech.sampling_products.enabled")) {
                checkSampleProduct(contract)
            }
        }
    }

    /**
     * Only the first non-empty list sends view tracking, and every item in that list fires its
     * own.
     */
    private fun trackSponsoredImpressions(list: List<SingleSourceContract>) {
        if (!sponsoredImpressionsTracked) {
            sponsoredImpressionsTracked = true
            list.forEach { it.fireViewTracking() }
        }
    }

    /**
     * The target offset is top + buy bar height − scroll view height. For example, top 2000, bar
     * 150 and scroll view 1200 give 950, so the section's top sits 150 px above the viewport's
     * bottom edge.
     */
    private fun scrollAboveBottomBar(top: Int) {
        binding.scrollView.smoothScrollTo(
            0,
            top + binding.lvBuyNowParent.height - binding.scrollView.height,
            1000
        )
    }

    /**
     * Picks the first visible section in this fixed order and falls back to the up-sell section
     * itself when none of them is visible.
     */
    private fun scrollToUpSellCarousel() {
        if (binding.pdpNewCaldaVelMain.visibility == View.VISIBLE) {
            scrollAboveBottomBar(binding.pdpNewCaldaVelMain.top)
        } else if (binding.technicalDetailView.visibility == View.VISIBLE) {
            scrollAboveBottomBar(binding.technicalDetailView.top)
        } else if (binding.descriptionView.visibility == View.VISIBLE) {
            scrollAboveBottomBar(binding.descriptionView.top)
        } else if (binding.informationView.visibility == View.VISIBLE) {
            scrollAboveBottomBar(binding.informationView.top)
        } else if (binding.mediaView.visibility == View.VISIBLE) {
            scrollAboveBottomBar(binding.mediaView.top)
        } else if (binding.reviewView.visibility == View.VISIBLE) {
            scrollAboveBottomBar(binding.reviewView.top)
        } else {
            scrollToTarget(binding.upSellSection.root)
        }
    }

    /**
     * Sends only an analytics event for the expanded section and does not scroll; other SeeMore
     * values send nothing.
     */
    private fun scrollToSection(seeMore: SeeMore) {
        when (seeMore) {
            SeeMore.TECHNICAL_DETAIL -> sendAnalyticsEvent("see_more_Technical Details")
            SeeMore.DESCRIPTION -> sendAnalyticsEvent("see_more_description")
            SeeMore.HIGHLIGHT -> sendAnalyticsEvent("see_more_reason_to_buy")
            SeeMore.INFORMATION -> sendAnalyticsEvent("see_more_how_to_use")
            else -> {}
        }
    }

    /**
     * Without a context the event is dropped silently.
     */
    private fun sendAnalyticsEvent(eventName: String) {
        val context = context
        if (context != null) {
            PdpEventUtil().sendAnalyticsEvent(context, eventName, currentProductId)
        }
    }

    /**
     * With the toggle on, only a ProductServiceResponse binds its accidental service list, and any
     * other product type leaves the view as it was. With the toggle off, the view gets a null
     * list.
     */
    private fun setupAccidentalDamage(contract: ProductContract) {
        if (FeatureToggleHelperImp.isFeatureSupported("pdp_accidental_damage")) {
            if (contract is ProductServiceResponse) {
                binding.accidentalDamageView.showServices(
                    contract.accidentalServiceProductList,
                    getFragmentString(R.string.title_accidental_damage),
                    accidentalServiceId
                )
            }
        } else {
            binding.accidentalDamageView.showServices(
                null,
                getFragmentString(R.string.title_accidental_damage),
                accidentalServiceId
            )
        }
    }

    /**
     * Uses the first adtech component named "pdp-sponsored-product"; with no config, no such
     * component or no placement id, nothing loads.
     */
    private fun loadSponsoredProducts() {
        val components = pdpSponsoredViewModel.getAdtechComponents()
        if (components != null) {
            // Matching is by exact string, so the component name must equal
            // "pdp-sponsored-product".
            val component = components.firstOrNull { it.adtechComponent == "pdp-sponsored-product" }
            val placementId = component?.placementId
            if (placementId != null) {
                loadSponsoredProduct(placementId)
            }
        }
    }

    /**
     * The request goes out only when a distributor is configured, but the observer is attached
     * either way.
     */
    private fun loadFlexMedia() {
        val flexflix = AppConfig.getFlexflix()
        if (flexflix != null) {
            val distributor = flexflix.getDistributor()
            if (distributor != null) {
                productDetailViewModel.requestFlixMedia(
                    distributor.toInt(),
                    productData?.getBarCode() ?: "",
                    AppConfig.getFlexflix()?.getMainLanguage() ?: ""
                )
            }
        }
        // Any emission, even one with null data, makes the media view visible before the data is
        // bound.
        productDetailViewModel.getFlexDataLiveData().observe(viewLifecycleOwner) { wrapper: DataWrapper<FlexDataResponse>? ->
            val response = wrapper?.getData()
            binding.mediaView.visibility = View.VISIBLE
            productData?.let {
                binding.mediaView.bindFlexMedia(response, it)
            }
        }
    }

    /**
     * Waits, through the global layout listener, until the subscribe button has a measured height,
     * then scrolls to the bottom of the subscribe view and sets sendOnceFlag so the scroll
     * listener shows the coach mark.
     */
    private fun setupSubscribeCoachMarkListener() {
        binding.generalDetailView.binding.subscribeAndSaveView.getBtnSubscriptionView().viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val subscribeView = binding.generalDetailView.binding.subscribeAndSaveView
                    // Layout passes before the button has a height are ignored and the listener
                    // stays registered.
                    if (subscribeView.getBtnSubscriptionView().measuredHeight > 0) {
                        // Once the subscribe coach mark has been shown, the scroll repeats only
                        // for a subscribed product whose view-subscription mark has not been
                        // shown. Otherwise the method returns without removing the listener, so
                        // later layouts check again.
                        if (sharedPreferences.getBoolean("IS_SUBSCRIBE_COACH_MARK_SHOWN")) {
                            val response =
                                subscribeNSavePdpViewModel.productSubscriptionLiveData.value
                            if (response?.isSubscribed != true ||
                                sharedPreferences.getBoolean("IS_PDP_VIEW_SUBSCRIPTION_SHOWN")
                            ) {
                                return
                            }
                        }
                        // sendOnceFlag lives in the companion object, so it is shared by every
                        // instance of this fragment.
                        sendOnceFlag = true
                        binding.scrollView.smoothScrollTo(0, subscribeView.bottom, 1000)
                        subscribeView.getBtnSubscriptionView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
    }

    /**
     * Returns the marketing text only when the product also has a non-empty description; otherwise
     * it returns an empty string.
     */
    private fun getMarketingDescription(contract: ProductContract): String {
        val description: CharSequence? = contract.getDescription()
        var marketingDescription = ""
        if (!description.isNullOrEmpty()) {
            val marketingDescText = contract.getMarketingDescText()
            if (marketingDescText != null) {
                marketingDescription = marketingDescText
            }
        }
        return marketingDescription
    }

    /**
     * Attaches the click and expand listeners of the child views once per initiView; the
     * per-product listeners are set later in setupSpecialInstruction and setupProductViews.
     */
    private fun setupListeners() {
        binding.bannerView.setPdpBannerListener(this)
        binding.generalDetailView.setPdpGeneralDetailListener(generalDetailListener)
        binding.generalDetailView.setBrandClickListener {
            this.onBrandClick()
        }
        binding.generalDetailView.setWishlistClickListener {
            this.onAddToListClick()
        }
        binding.reviewView.setPdpReviewListener(reviewListListener)
        binding.reviewView.setReviewCommentListener(reviewCommentListener)
        binding.backToTopView.root.setOnClickListener {
            this.scrollToTop()
        }
        binding.highlightView.setViewMoreListener(viewMoreListener)
        binding.descriptionView.setViewMoreListener(viewMoreListener)
        binding.technicalDetailView.setViewMoreListener(viewMoreListener)
        binding.informationView.setViewMoreListener(viewMoreListener)
        binding.warrantyView.setExtendedWarrantyListener(this)
        // AccidentalWarranty is passed as the warranty type, so this view reports its picks under
        // that type.
        binding.accidentalDamageView.setOptions(this, AccidentalWarranty)
        binding.variantView.setProductVariantclickListener(this)

        // Adds the ViewTreeObserver scroll listener that drives back-to-top, the coach mark and
        // ingredient tracking.
        setupScrollListener()
    }

    /**
     * Collapsing a section (isExpanded false) scrolls back to its top; expanding it only sends the
     * analytics event.
     */
    private fun onViewMoreSeeMore(seeMore: SeeMore, isExpanded: Boolean) {
        if (!isExpanded) {
            when (seeMore) {
                SeeMore.HIGHLIGHT -> scrollToTarget(binding.highlightView)
                SeeMore.TECHNICAL_DETAIL -> scrollToTarget(binding.technicalDetailView)
                SeeMore.DESCRIPTION -> scrollToTarget(binding.descriptionView)
                SeeMore.INFORMATION -> scrollToTarget(binding.informationView)
                else -> {}
            }
        } else {
            scrollToSection(seeMore)
        }
    }

    /**
     * The list is cast to ArrayList without a check, so any other List type throws
     * ClassCastException.
     */
    private fun showReviewList(reviews: List<ReviewContract>) {
        val frameId = arguments?.getInt("FRAME_ID")
        // The event is sent even when no fragment manager or frame id is available.
        val list = reviews as ArrayList<ReviewContract>
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null && frameId != null) {
            FragmentNavigator.addFragment(fragmentManager, ReviewListFragment.newInstance(list), frameId, 0, 0, "")
        }
        sendAnalyticsEvent("reviewList_clicked")
    }

    /**
     * Button visibility and the click listeners are set again on every product load, and the
     * listeners capture this load's contract.
     */
    private fun setupSpecialInstruction(contract: ProductContract) {
        val featureSupported = FeatureToggleHelperImp.isFeatureSupported("pdp_cold_cuts")
        val isTorneNor = featureSupported && productDetailViewModel.isInStockFreshCut(contract)
        coldCutsAvailable = isTorneNor
        // The special-instruction button shows only for fresh-cut products, and only when the
        // cold-cuts toggle is on.
        binding.pdpSpecialInstructionButton.visibility = if (!isTorneNor) View.GONE else View.VISIBLE
                binding.pdpSpecialInstructionButton.setOnClickListener {
            sendAnalyticsEvent("special_instruction")
            showSpecialInstructionSheet(
                contract,
                getFragmentString(PdpR.string.your_customization),
                "no_instruction"
            )
        }
        // Without saved instructions the change button opens a fresh pick; with them, a
        // confirmation dialog comes first and then the sheet opens in edit mode.
        binding.changeButton.setOnClickListener {
            val hasInstructions = hasSpecialInstructions
            if (!hasInstructions) {
                showSpecialInstructionSheet(
                    contract,
                    getFragmentString(PdpR.string.your_customization),
                    "no_instruction"
                )
            } else if (hasInstructions) {
                specialInstructionSheet.dismiss()
                val dialog = FreshCutChangeDialog()
                dialog.show(childFragmentManager, "")
                dialog.setClickListener {
                    dialog.dismiss()
                    showSpecialInstructionSheet(
                        contract,
                        getFragmentString(PdpR.string.your_customization),
                        "instruction_exists"
                    )
                }
            }
        }
    }

    /**
     * Uses the ViewTreeObserver scroll callback, so it runs alongside any listener set directly on
     * the scroll view.
     */
    private fun setupScrollListener() {
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The back-to-top button shows once the scroll offset passes 600 px.
            if (binding.scrollView.scrollY > 600) {
                ViewVisibilityUtils.show(binding.backToTopView.root)
            } else {
                ViewVisibilityUtils.hide(binding.backToTopView.root)
            }

            // The offset must equal the subscribe view's bottom exactly, the same target that
            // setupSubscribeCoachMarkListener scrolls to, so the coach mark appears when that
            // programmatic scroll finishes.
            if (sendOnceFlag &&
                binding.scrollView.scrollY ==
                binding.generalDetailView.binding.subscribeAndSaveView.bottom
            ) {
                sendOnceFlag = false
                showCoachMark()
            } else if (!trackingSent && binding.ingredientView.hasDisplayableContent() && isIngredientsVisible()) {
                // The 2 s delay requires the ingredients to stay on screen; trackPdpVisible checks
                // visibility again when it runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    trackPdpVisible()
                }, 2000L)
            }
        }
    }

    /**
     * Observed with the fragment's lifecycle; every emission reloads the product through
     * fetchProductDetails.
     */
    private fun observePageStructure() {
        pageStructureViewModel.getPageStructureLiveData().observe(this) { _: PageStructure? ->
            fetchProductDetails(currentProductId)
        }
    }

    /**
     * Uses the first category's code, or an empty string when there is no category or code;
     * another observer is added on each successful product load.
     */
    private fun loadPromotionBanners() {
        val contract = productData
        if (contract != null) {
            val category = contract.getCategory()
            var categoryCode = ""
            if (!category.isNullOrEmpty()) {
                val code: CharSequence? = category[0].code
                if (!code.isNullOrEmpty()) {
                    val code1 = category[0].code
                    if (code1 != null) {
                        categoryCode = code1
                    }
                }
            }
            // The banner request uses currentProductId, which after a variant click is the
            // variant's code.
            productDetailViewModel.requestPromotionBanner(currentProductId, categoryCode)
            productDetailViewModel.getPromotionBannerLiveData().observe(viewLifecycleOwner) { wrapper: DataWrapper<PromotionBannerResponse> ->
                promotionBannerResponse = wrapper.getData()
                // The banner-viewed event is sent with an empty id on every emission, before the
                // banners are bound.
                promoBannerAnalytics.onBannerViewed("")
                binding.promoBannerView.setup(promotionBannerResponse, this)
            }
        }
    }

    /**
     * A single placement id gates the load, but the whole map is passed to the view model.
     */
    private fun loadSponsoredProduct(placementId: String) {
        val map = sponsoredProductsMap
        if (map?.containsKey(placementId).orFalse()) {
            // The sponsored products observer is added each time the placement matches.
            pdpSponsoredViewModel.loadSponsoredProducts(sponsoredProductsMap)
            observeSponsoredProducts(this)
        }
    }

    /**
     * Applied by the ingredient view's callback: replaces the nutrition view's layout params with
     * MATCH_PARENT width, WRAP_CONTENT height and a 10 dp top margin.
     */
    private fun setNutritionViewMargin(view: PdpIngredientsAndNutritionView) {
        val activity: Context? = activity
        if (activity != null) {
            val applicationContext = activity.applicationContext
            if (applicationContext != null) {
                // Uses LinearLayout params, so the nutrition view's parent must accept
                // LinearLayout.LayoutParams.
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
                params.setMargins(0, DimensionUtils.dpToPx(applicationContext, 10).toInt(), 0, 0)
                view.layoutParams = params
            }
        }
    }

    /**
     * Binds every content section for one product; it runs again on each successful load.
     */
    private fun setupProductViews(contract: ProductContract) {
        val userId = if (sharedPreferences.isUserLoggedIn()) {
            sharedPreferences.getUserId()
        } else {
            ""
        }
        val language = sharedPreferences.getCurrentLanguage()
        // Each view receives the product together with the current language or the view model as
        // it needs.
        binding.bannerView.bindProduct(contract, productDetailViewModel, sharedPreferences.getCurrentLanguage())
        binding.generalDetailView.populate(
            contract,
            childFragmentManager,
            sharedPreferences.getCurrentLanguage(),
            sharedPreferences,
            offerChangeListener,
            shareOfferListener
        )
        binding.nutritionView.setupView(contract)
        binding.ingredientView.bindProduct(contract) {
            setNutritionViewMargin(binding.nutritionView)
        }
        binding.descriptionView.setupView(contract)
        binding.technicalDetailView.setupView(contract)
        binding.informationView.setupView(contract)
        // hasWarranty is called directly on getMainOffer(), while the following lines use a safe
        // call.
        val hasWarranty = contract.getMainOffer().hasWarranty()
        val warrantyDurationForOffers = contract.getMainOffer()?.warrantyDurationForOffers
        val warrantyType = contract.getMainOffer()?.warrantyType
        val manufacturerWarrantyMessage = contract.getMainOffer()?.manufacturerWarrantyMessage
        val serviceProductList = contract.getServiceProductList()
        // The first argument is always true, and serviceProductId carries a warranty the user
        // picked earlier, so the pick is shown again after a reload.
        binding.warrantyView.bindWarranty(
            true,
            hasWarranty,
            warrantyType,
            manufacturerWarrantyMessage,
            warrantyDurationForOffers,
            serviceProductList,
            serviceProductId,
            contract.getMainOffer()?.code
        )
        setupAccidentalDamage(contract)
        binding.highlightView.setupView(getMarketingDescription(contract))
        // The notify-me callback swaps the buy-now bar and the notify-me view, so exactly one of
        // them is visible.
        binding.notifyMeView.bind(contract, sharedPreferences, productDetailViewModel, this) { isVisible: Boolean ->
            if (isVisible) {
                binding.lvBuyNowParent.visibility = View.GONE
                binding.notifyMeView.visibility = View.VISIBLE
            } else {
                binding.lvBuyNowParent.visibility = View.VISIBLE
                binding.notifyMeView.visibility = View.GONE
            }
        }
        binding.variantView.setUpView(contract)
        val isFreeInstallation = contract.getMainOffer().getIsFreeInstallation()
        if (isFreeInstallation != null) {
            binding.generalDetailView.setFreeInstallation(isFreeInstallation)
        }
        val sellerNotes = contract.getMainOffer()?.sellerNotes
        if (sellerNotes != null) {
            binding.generalDetailView.showSellerNote(sellerNotes)
        } else {
            binding.generalDetailView.hideSellerNote()
        }
        // The free-delivery check receives whether the saved delivery type category is NOW.
        if (contract.getMainOffer().isFreeDelivery(sharedPreferences.getDeliveryTypeCategory() == DeliveryTypeCategory.NOW)) {
            binding.generalDetailView.showFreeDelivery()
        } else {
            binding.generalDetailView.hideFreeDelivery()
        }
        // With the reviews toggle on, userId and language are forced non-null; a null language
        // from preferences throws here.
        if (FeatureToggleHelperImp.isFeatureSupported("pdp_reviews")) {
            // A logged-out user passes an empty user id.
            binding.reviewView.bindReviews(userId!!, language!!, currentProductId, contract.getReviewList())
        } else {
            ViewVisibilityUtils.hide(binding.reviewView)
        }
        setupSubscribeAndSave(contract)
        setupSubscribeCoachMarkListener()
    }

    /**
     * Subscribe-and-save is wired only for products where it is available; otherwise the view's
     * content is hidden.
     */
    private fun setupSubscribeAndSave(contract: ProductContract) {
        val subscribeView = binding.generalDetailView.binding.subscribeAndSaveView
        if (contract.isSnSAvailable()) {
            subscribeView.setSharedPrefs(sharedPreferences)
            subscribeView.setViewModel(subscribeNSavePdpViewModel)
            subscribeView.setCardsViewModel(cardsViewModel)
            subscribeView.setAnalytics(analytics)
            subscribeView.setSubscribeNSavePdpInteraction(object : SubscribeNSavePdpInteraction {
                override fun hideLoader() {
                    hideProgressBar(binding.progressBarLayout.icon)
                    binding.setIsProcessing(false)
                    subscribeView.setButtonClickable(true)
                }

                override fun showLoader() {
                    showProgressBar(binding.progressBarLayout.icon, binding.progressBarLayout.icon)
                    binding.setIsProcessing(true)
                    subscribeView.setButtonClickable(false)
                }

                override fun navigateToLogin() {
                    sharedPreferences.setLoginRedirectSource(9)
                    subscribeLoginLauncher.launch(Intent(subscribeView.context, LoginActivityV2.getActivityClass()))
                }
            })
            // Loading disables the subscribe button and shows progress; any other status,
            // including null, enables it again. An observer is added on each load of an eligible
            // product.
            subscribeNSavePdpViewModel.statusLiveData.observe(viewLifecycleOwner) { status: Status? ->
                if (status == Status.LOADING) {
                    showProgressBar(binding.progressBarLayout.icon, binding.progressBarLayout.icon)
                    binding.setIsProcessing(true)
                    subscribeView.setButtonClickable(false)
                } else {
                    hideProgressBar(binding.progressBarLayout.icon)
                    binding.setIsProcessing(false)
                    subscribeView.setButtonClickable(true)
                }
            }
            val addressId = getAddressId()
            // configure runs only when the price is a Price, because the subscription discount
            // comes from that class.
            if (contract.getPrice() is Price) {
                val productId = contract.getProductId()
                val isSnSAvailable = contract.isSnSAvailable() ?: false
                val minQuantity = contract.getMinQuantity().toDouble()
                val price = contract.getPrice() as Price
                subscribeView.configure(
                    productId,
                    isSnSAvailable,
                    minQuantity,
                    addressId,
                    price.getDiscountValueForSubscription(requireContext()).orEmpty()
                )
            }
            ViewVisibilityUtils.show(subscribeView)
        } else {
            subscribeView.hideContent()
        }
    }

    /**
     * Runs from the scroll listener when the coach-mark scroll ends; a subscribed product gets the
     * view-subscription mark, otherwise the layout depends on whether a subscription discount
     * exists.
     */
    private fun showCoachMark() {
        val response = subscribeNSavePdpViewModel.productSubscriptionLiveData.value
        val subscribeButton = binding.generalDetailView.binding.subscribeAndSaveView.getBtnSubscriptionView()
        // A subscribed product records IS_PDP_VIEW_SUBSCRIPTION_SHOWN, which
        // setupSubscribeCoachMarkListener reads on later loads.
        if (response != null && response.isSubscribed) {
            pdpCoachMarkHelper.show(
                subscribeButton,
                PdpR.layout.layout_pdp_viewsubscrition_cm,
                StyleR.drawable.ic_cross_light_coachmark
            )
            sharedPreferences.setBoolean("IS_PDP_VIEW_SUBSCRIPTION_SHOWN", true)
        } else {
            val contract = productData
            if (contract != null) {
                val price = contract.getPrice()
                if (price is Price) {
                    val subscriptionPrice = price
                    if (subscriptionPrice.getDiscountValueForSubscription(requireContext()).isEmpty()) {
                        pdpCoachMarkHelper.show(
                            subscribeButton,
                            PdpR.layout.layout_subscribe_coach_mark,
                            StyleR.drawable.ic_cross_light_coachmark
                        )
                    } else {
                        pdpCoachMarkHelper.show(
                            subscribeButton,
                            PdpR.layout.layout_pdp_subscribe_and_save_cm,
                            StyleR.drawable.ic_cross_light_coachmark
                        )
                    }
                    // The subscribe coach mark is recorded as shown only when a Price was
                    // available to choose the layout.
                    sharedPreferences.setBoolean("IS_SUBSCRIBE_COACH_MARK_SHOWN", true)
                }
            }
        }
    }

    /**
     * Runs in three stages: a guest goes to login, a user who is not a share member goes to the
     * join flow, and a member gets the general detail view rebound. The first two come back here
     * through their launchers on success.
     */
    private fun handleShareOfferActivation() {
        if (!sharedPreferences.isUserLoggedIn()) {
            sharedPreferences.setLoginRedirectSource(9)
            val intent = Intent(requireActivity(), LoginActivityV2.getActivityClass())
            loginLauncher.launch(intent)
        } else if (!sharedPreferences.isShareMember()) {
            val intent = Intent(requireActivity(), LinkShareCardActivity::class.java)
            intent.putExtra("key_bundle_data", "JOIN_SHARE_FLOW_FLAG")
            shareJoinLauncher.launch(intent)
        } else {
            // The general detail view is repopulated with the same listeners, so it redraws the
            // offer for the now-eligible member.
            val contract = productData
            if (contract != null) {
                binding.generalDetailView.populate(
                    contract,
                    childFragmentManager,
                    sharedPreferences.getCurrentLanguage(),
                    sharedPreferences,
                    offerChangeListener,
                    shareOfferListener
                )
            }
        }
    }

    /**
     * The retry button shows the loading state and requests currentProductId again through the
     * existing observer.
     */
    private fun showErrorState() {
        hideProgressBar(binding.progressBarLayout.icon)
        binding.noNetworkLayout.root.visibility = View.VISIBLE
        binding.noNetworkLayout.errorButton.setOnClickListener {
            showLoadingState()
            fetchProductDetails(currentProductId)
        }
    }

    private fun showSpecialInstructionButton(showToast: Boolean = true) {
        // Does nothing for products without cold cuts. showToast defaults to true;
        // onCartRemoved passes false.
        if (coldCutsAvailable) {
            binding.pdpSpecialInstructionButton.visibility = View.VISIBLE
            binding.freshCutCustomView.visibility = View.GONE
            if (showToast) {
                showInfoToast(getFragmentString(StyleR.string.error_add_success_to_cart))
            }
        }
    }

    /**
     * The app config can disable the bar completely, in which case every call hides it.
     */
    private fun toggleAmendOrderBar(show: Boolean) {
        if (!AppConfig.isAmendOrderBarDisabled() && show) {
            binding.editOrderAlert.root.visibility = View.VISIBLE
        } else {
            binding.editOrderAlert.root.visibility = View.GONE
        }
    }

    /**
     * The error page goes into pdpNewErrorLayout with the product id, after the loading flags are
     * cleared.
     */
    private fun showProductNotFound() {
        hideProgressBar(binding.progressBarLayout.icon)
        binding.setLoading(false)
        binding.setIsError(true)
        ErrorPageFragment.show(childFragmentManager, currentProductId, R.id.pdpNewErrorLayout)
    }

    /**
     * Scrolling down hides the edit-order bar and scrolling up shows it, each after 300 ms; for
     * example, scrollY 500 from 480 gives a delta of 20 and hides it, and a delta of 0 changes
     * nothing.
     */
    private fun setupAmendOrderScrollListener() {
        val scrollView = binding.scrollView
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val scrollDelta = scrollY - oldScrollY
            // Each scroll event posts its own delayed toggle, so the last posted one decides the
            // final state.
            if (scrollDelta > 0) {
                scrollView.postDelayed({ toggleAmendOrderBar(false) }, 300L)
            } else if (scrollDelta < 0) {
                scrollView.postDelayed({ toggleAmendOrderBar(true) }, 300L)
            }
        })
    }

    /**
     * True when the lifestyle list is fully on screen, or otherwise when the ingredient view or
     * its lifestyle view is fully on screen.
     */
    private fun isIngredientsVisible(): Boolean {
        val target = binding.ingredientView.getLifestyleView().findViewById<View>(PdpR.id.rv_lifestyle)
        if (target == null || !isViewFullyVisible(target)) {
            if (!isViewFullyVisible(binding.ingredientView) &&
                !isViewFullyVisible(binding.ingredientView.getLifestyleView())
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Compares the view's y in its parent's coordinates with the scroll view's drawing rect, which
     * is offset by the scroll position. For example, a rect from 1000 to 2200 and a view spanning
     * 1200 to 1700 gives true.
     */
    private fun isViewFullyVisible(view: View): Boolean {
        val scrollRect = Rect()
        binding.scrollView.getDrawingRect(scrollRect)
        val top = view.y
        val bottom = top + view.height
        // Both comparisons are strict, so a view whose edge touches the viewport edge exactly
        // counts as not fully visible.
        return scrollRect.top < top && scrollRect.bottom > bottom
    }

    /**
     * Hides the no-network layout and clears the error flag, so a retry starts from a clean page.
     */
    private fun showLoadingState() {
        showProgressBar(binding.progressBarLayout.icon, binding.progressBarLayout.icon)
        binding.setLoading(true)
        binding.noNetworkLayout.root.visibility = View.GONE
        binding.setIsError(false)
    }

    /**
     * Sends the product view to the ad tracker (V2 when its toggle is on), the PDP tracker, two
     * Firebase helpers and a detailed view_item event; nothing is sent without an activity and a
     * loaded product.
     */
    private fun trackProductView() {
        val activity = activity
        if (activity != null) {
            val contract = productData
            if (contract != null) {
                // This toggle picks V2, whose response the V2 banner observer also uses for
                // sponsored products.
                if (FeatureToggleHelperImp.isFeatureSupported("pdp.criteo_sponsored_product.enabled")) {
                    loadCriteoAdsV2(contract)
                } else {
                    loadCriteoAds(contract)
                }
                PdpAnalyticsTracker.trackProductView(contract, contract.getMinimumQuantityForWeight().toString())
                pdpFirebaseEvents.trackProductViewed(
                    activity,
                    contract,
                    analyticsScreenName,
                    sharedPreferences.isUserLoggedIn()
                )
                pdpFirebaseEvents.trackViewItem(
                    activity,
                    contract,
                    analyticListName,
                    analyticsScreenName,
                    sharedPreferences.isUserLoggedIn()
                )
                val context = context
                val categories = contract.getCategory()
                // Category fields use the first and second category names, or "" when missing; the
                // path joins every name with "/", so ["Food", "Dairy"] gives "Food/Dairy".
                FirebaseEvents.viewItem(
                    context,
                    contract.getName(),
                    contract.getProductIdForCartService(),
                    contract.getPrice()?.value,
                    contract.getPrice()?.oldValue,
                    contract.getBrandName(),
                    categories?.firstOrNull()?.name ?: "",
                    contract.getProductType(),
                    contract.getPrice()?.currency ?: "",
                    contract.getMinimumQuantity().toDouble(),
                    AppConfig.getCountry()?.getStoreId() ?: "",
                    analyticsScreenName,
                    "product_details",
                    categories?.getOrNull(1)?.name ?: "",
                    contract.getSoldByWeight() == true,
                    contract.getStock()?.stockLevelStatus ?: "",
                    contract.isOffer(),
                    contract.getMainOffer()?.shopName ?: "",
                    "0",
                    PdpEventUtil().getScreenType(),
                    categories?.joinToString("/") { it.name ?: "" } ?: "",
                    categories?.getOrNull(1)?.name ?: "",
                    contract.getPrice()?.discountValueForAnalytics(),
                    "0",
                    true,
                    "non_interaction",
                    false,
                    "",
                    contract.isSponsored() == true,
                    emptyList(),
                    null
                )
            }
        }
    }

    /**
     * Shows the snackbar in the top coordinator layout.
     */
    private fun showInfoToast(msg: String) {
        AlertDialogUtils.showSnackBar(
            binding.pdpNewCoordinateLayoutTopSnackbar,
            context,
            msg,
            "#FF0E5AA7",
            null,
            null,
            0,
            StyleR.drawable.ic_cross_grey,
            BaseR.color.red
        )
    }

    /**
     * Logs one custom_event with fixed screen, category and action values and the current product
     * id as its label.
     */
    private fun trackNotifyMeClick() {
        val context = context
        if (context != null) {
            val map: MutableMap<String, Any> = HashMap()
            map["screen_name"] = "product_details"
            map["screen_type"] = "product_details"
            map["event_label"] = currentProductId
            map["event_category"] = "user_engagement"
            map["event_action"] = "notifyme_clicked"
            EventsTracker.getInstance(context).logEvent(AnalyticsEvent("custom_event", map))
        }
    }

    private fun showAddToOrderToast(msg: String) {
        AlertDialogUtils.showSnackBar(
            binding.pdpNewCoordinateLayoutTopSnackbar, context, msg, "#000000", null, null, 0,
            R.drawable.ic_add_item_to_order_success, BaseR.drawable.bg_success_toast
        )
    }

    /**
     * A null or empty offerId keeps the main offer. Otherwise the matching other offer becomes the
     * main offer and the former main moves into the other offers; for example, main A with others
     * [B, C] and a pick of C gives main C with others [B, A].
     */
    private fun selectOffer(contract: ProductContract, offerId: String?) {
        if (offerId.isNullOrEmpty()) {
            return
        }
        val mainOffer = contract.getMainOffer()
        // The list is changed in place only when getOtherOffers returns an ArrayList; for any
        // other type the cast gives null, no offer is found and the product is left unchanged.
        val list = contract.getOtherOffers() as? ArrayList<MainOfferContract>
        var selectedOffer: MainOfferContract? = null
        if (list != null) {
            // The loop does not stop at the first match, so with duplicate codes the last matching
            // offer is chosen.
            for (offer in list) {
                if (offer.code == offerId) {
                    selectedOffer = offer
                }
            }
        }
        // An offerId that matches no other offer leaves the product unchanged.
        if (selectedOffer != null) {
            list?.remove(selectedOffer)
            if (mainOffer != null && list != null && !list.contains(mainOffer)) {
                list.add(mainOffer)
            }
            contract.setMainOffer(selectedOffer)
        }
    }

    /**
     * Renders a non-empty sponsored list as a carousel with this fragment as the cart callback;
     * null or empty lists hide the carousel.
     */
    private fun observeSponsoredProducts(callback: MelsaRen) {
        pdpSponsoredViewModel.getSponsoredProductsLiveData().observe(viewLifecycleOwner) { list: ArrayList<SingleSourceContract>? ->
            if ((list?.size).orZero() > 0) {
                binding.sponsorHorizontalListView.setVisible()
                trackSponsoredImpressions(list!!)
                binding.sponsorHorizontalListView.setContent {
                    RenderCarousel(
                        productList = list,
                        addRemoveProductInCartCallback = callback,
                        analyticsScreenName = analyticsScreenName,
                        listId = PdpEventUtil().getScreenType(),
                        listName = analyticListName,
                        carouselType = 17
                    )
                }
            } else {
                ViewVisibilityUtils.hide(binding.sponsorHorizontalListView)
            }
        }
    }

    private fun scrollToTop() {
        scrollToTarget(binding.root)
    }

    /**
     * The flag is set before the null check, so the first call uses up the single tracking attempt
     * whatever its argument.
     */
    internal fun triggerViewTrackingEvent(criteo: Criteo?) {
        if (!criteoViewAlreadyRendered) {
            criteoViewAlreadyRendered = true
            if (criteo != null) {
                criteo.fireViewTracking()
            }
        }
    }

    /**
     * targetView.top is relative to its parent, so the offset matches the scroll content only for
     * direct children of the scrolled layout.
     */
    private fun scrollToTarget(targetView: View) {
        binding.scrollView.smoothScrollTo(0, targetView.top, 1000)
    }

    /**
     * clear() keeps the container reusable, unlike dispose(), which a new view could not add to.
     */
    private fun disposeSubscriptions() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear()
        }
    }

    /**
     * Started after a successful login from the subscribe view; the first non-loading address
     * emission reconfigures the subscribe view and restores its primary button.
     */
    private fun observeAddressAfterSubscription() {
        if (mapAddressViewModel.isAddressWithMapSupported()) {
            mapAddressViewModel.getAddressLiveData().observe(viewLifecycleOwner) { result: UiResult<AddressResponse>? ->
                if (!isAddressPaymentUpdated && result !is UiResult.MessageLoading) {
                    onAddressPaymentAdded()
                    onAddressPaymentClosed()
                }
            }
        } else {
            addressViewModel.getAddressesLiveData().observe(viewLifecycleOwner) { wrapper: DataWrapper<AddressResponse>? ->
                if (!isAddressPaymentUpdated && wrapper != null && wrapper.getStatus().getCurrentState() != DataState.State.LOADING) {
                    onAddressPaymentAdded()
                    onAddressPaymentClosed()
                }
            }
        }
    }

    /**
     * The SOURCE argument becomes the cart view's source; the page and screen types both come from
     * PdpEventUtil.
     */
    private fun setupAddRemoveCartView(contract: ProductContract) {
        val source = arguments?.getString("SOURCE") ?: ""
        binding.addRemoveCartView.onProductDataUpdated(
            contract,
            analyticsScreenName,
            source,
            0,
            analyticsMap,
            this,
            "product_details"
        )
        binding.addRemoveCartView.setPageType(PdpEventUtil().getScreenType())
        binding.addRemoveCartView.setListName(analyticListName)
        binding.addRemoveCartView.setSearchQueryId(searchQueryId)
        binding.addRemoveCartView.setAddRemoveCallback(this)
        binding.addRemoveCartView.setScreenType(PdpEventUtil().getScreenType())
    }

    /**
     * True shows the loading state; false hides progress and clears the processing and loading
     * flags.
     */
    private fun observeAmendOrderState() {
        amendOrderViewModel.getAmendStatus().observe(viewLifecycleOwner) { isLoading: Boolean? ->
            if (isLoading!!) {
                showLoadingState()
            } else {
                hideProgressBar(binding.progressBarLayout.icon)
                binding.setIsProcessing(false)
                binding.setLoading(false)
            }
        }
    }

    /**
     * For cold-cuts products with no saved instructions, the fresh-cut block shows without its
     * inline summary.
     */
    private fun hideSpecialInstructionButton() {
        binding.pdpSpecialInstructionButton.visibility = View.GONE
        if (coldCutsAvailable && !hasSpecialInstructions) {
            binding.freshCutCustomView.visibility = View.VISIBLE
            binding.tvInlinedInstructions.visibility = View.GONE
        }
    }

    private fun observeAddressChanges() {
        // With map-enabled addresses, changes come from an Rx subject, delivered on the main
        // thread and held in compositeDisposable, which onDestroyView clears. Otherwise the
        // LiveData is scoped to the view's lifecycle.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())) {
            compositeDisposable.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(Consumer<Boolean> { onAddressChanged(it) })
            )
        } else {
            addressViewModel.getAddressChangedLiveData().observe(viewLifecycleOwner) { isChanged: Boolean ->
                onAddressChanged(isChanged)
            }
        }
    }

    /**
     * Needs the controller, a context and a non-empty client id from CountryConfigManager; any of
     * them missing skips the carousel silently.
     */
    private fun loadCaldaVel() {
        val controller = carouselViewController
        if (controller != null) {
            val context = context
            if (context != null) {
                if (!CountryConfigManager.getRichRelevanceClientId().isNullOrEmpty()) {
                    controller.setupPdpCarousel(
                        context,
                        binding.pdpNewCaldaVelMain,
                        currentProductId,
                        categoryId,
                        searchQueryId,
                        caldaVelVisibilityListener,
                        analyticsScreenName
                    )
                }
            }
        }
    }

    /**
     * Only the first data item is rendered; an empty response leaves the ad view unchanged.
     */
    private fun observeCriteoBanner() {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled")) {
            adtechViewModel.criteoLiveData.observe(viewLifecycleOwner) { response: CriteoResponse? ->
                val criteoData = response?.data?.firstOrNull()
                if (criteoData != null) {
                    binding.adtechView.setContent {
                        CriteoAdComposable(criteoData, this@ProductDetailFragment)
                    }
                }
            }
        }
    }

    /**
     * Loads the recommendation list into the secondary section; the false flag separates it from
     * the up-sell list, which passes true.
     */
    private fun loadRecommended() {
        val controller = carouselViewController
        if (controller != null) {
            val context = context
            if (context != null) {
                if (!CountryConfigManager.getRichRelevanceClientId().isNullOrEmpty()) {
                    controller.setupProductList(
                        context,
                        binding.secondarySectionBinding.listRecycler,
                        currentProductId,
                        false,
                        analyticsScreenName
                    )
                }
            }
        }
    }

    /**
     * The observers capture the cartProduct and callback of the first add on this view, but they
     * read the last-stored pair first.
     */
    private fun observeCartUpdates(cartProduct: CartProduct, callback: ProductCartCallback) {
        // The latest add's product and callback are kept for the observers, registered once per view.
        lastCartProduct = cartProduct
        lastCartCallback = callback
        if (cartObserverOwner === viewLifecycleOwner) return
        cartObserverOwner = viewLifecycleOwner
        // A special instruction added to the cart shows the button again with the added-to-cart
        // toast and clears the cart view's instruction; a null value throws.
        addUpdateViewModel.getSpecialInstructionLiveData().observe(viewLifecycleOwner) { isAdded: Boolean? ->
            if (isAdded!!) {
                showSpecialInstructionButton()
                binding.addRemoveCartView.resetSpecialInstruction()
            }
        }
        // Toast choice: "instruction_exists" or a pending edit shows the updated message and
        // clears the edit flag; "no_instruction" shows the first-instruction message; a status
        // that was never set shows no toast.
        addUpdateViewModel.getMainAddSuccess().observe(viewLifecycleOwner) { _: Boolean? ->
            if (instructionStatus != "instruction_exists" && !isTorneNorRequest) {
                if (instructionStatus == "no_instruction") {
                    showAddToOrderToast(getFragmentString(PdpR.string.success_tornenor_message))
                }
            } else {
                showAddToOrderToast(getFragmentString(PdpR.string.success_tornenor_new_message))
                isTorneNorRequest = false
                binding.addRemoveCartView.resetSpecialInstruction()
            }
            // After any successful add, the special-instruction button is hidden until a deletion
            // or removal shows it again.
            binding.pdpSpecialInstructionButton.visibility = View.GONE
            val serviceProducts = productData?.getServiceProductList() as? ArrayList<ServiceProductContract>
            // The cartProduct captured at registration is only a fallback for when no later add
            // has been stored.
            val currentCart = lastCartProduct ?: cartProduct
            val currentCallback = lastCartCallback ?: callback
            // The warranty popup appears only when service products exist and no extended warranty
            // is selected (position below 0). Picking one records it and calls addToCart again
            // with the same cart product, which then carries the plan.
            if (!serviceProducts.isNullOrEmpty() && binding.warrantyView.getSelectedPosition() < 0) {
                val warrantyPopup = UpsellingWarrantyBottomSheet.newInstance(serviceProducts)
                warrantyPopup.setCallback { serviceProduct ->
                    onWarrantySelected(serviceProduct, ExtendedWarranty)
                    // The cart product was built before the pick: it carries the picked plan now.
                    currentCart.setServiceProductCode(serviceProduct?.code ?: "")
                    addToCart(currentCart, null, currentCallback)
                }
                sendAnalyticsEvent("EW Pop-up Viewed")
                val contract = productData
                if (contract != null) {
                    PdpAnalyticsTracker.trackWarrantyPopupViewed(contract, currentCart.getQuantity())
                }
                warrantyPopup.showDialog(childFragmentManager)
            }
            // Any host activity that implements ClickListener is notified after each successful
            // add.
            if (activity != null && activity is ClickListener) {
                (activity as ClickListener).onClick()
            }
        }
    }

    /**
     * Needs both ad toggles. Each emission stores the sponsored map and retries the sponsored load
     * before rendering the first banner.
     */
    private fun observeCriteoV2Banner() {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled") &&
            FeatureToggleHelperImp.isFeatureSupported("pdp.criteo_sponsored_product.enabled")
        ) {
            adtechViewModel.criteoV2LiveData.observe(viewLifecycleOwner) { response: CriteoBannerV2Response? ->
                val criteoData = response?.data?.banners?.firstOrNull()
                // A response without sponsored data sets the map to null, and loadSponsoredProduct
                // then does nothing.
                sponsoredProductsMap = response?.data?.sponsoredProduct
                loadSponsoredProducts()
                if (criteoData != null) {
                    binding.adtechView.setContent {
                        CriteoAdComposable(criteoData, this@ProductDetailFragment)
                    }
                }
            }
        }
    }

    /**
     * Reloads the up-sell list for the product on screen, with the same client id condition as the
     * other carousels.
     */
    private fun loadUpSellCarousel() {
        val controller = carouselViewController
        if (controller != null) {
            val context = context
            if (context != null) {
                if (!CountryConfigManager.getRichRelevanceClientId().isNullOrEmpty()) {
                    controller.setupProductList(
                        context,
                        binding.upSellSection.listRecycler,
                        currentProductId,
                        true,
                        analyticsScreenName
                    )
                }
            }
        }
    }

    /**
     * Only products flagged as samples change the cart view; other products keep its current
     * state.
     */
    private fun checkSampleProduct(contract: ProductContract) {
        if (contract.isSampleProduct().orFalse()) {
            binding.addRemoveCartView.markAsSample()
        }
    }

    /**
     * Registered on the first notify-me submit for this view, so the response to that request
     * still reaches it.
     */
    private fun observeNotifyMe() {
        if (notifyMeObserverOwner === viewLifecycleOwner) return
        notifyMeObserverOwner = viewLifecycleOwner
        productDetailViewModel.getNotifyMeLiveData().observe(viewLifecycleOwner) { wrapper: DataWrapper<NotifyMeResponse>? ->
            (activity as? BaseActivity)?.hideLoading()
            val data = wrapper?.getData()
            if (data != null) {
                // Only status code 200 counts as success and saves the product id; any other code,
                // or a missing response, shows the error toast.
                if (data.meta.statusCode == 200) {
                    val contract = productData
                    if (contract != null) {
                        sharedPreferences.saveNotifiedProductId(contract.getProductId())
                    }
                    binding.notifyMeView.showNotifyMeMessage()
                } else {
                    AppUtils.showShortToast(context, getFragmentString(StyleR.string.notify_me_error_message))
                }
            } else {
                AppUtils.showShortToast(context, getFragmentString(StyleR.string.notify_me_error_message))
            }
        }
    }

    /**
     * Also refreshes the data-bound notify-me flag and the cart view's button state.
     */
    private fun updateNotifyMeState() {
        // Kept in a field so onAddToCartCompleted can combine it with the current quantity.
        buyIntentPending = productData?.let { ProductPriceHelper.isOutOfStock(it) } ?: false
        binding.setShowNotifyMe(buyIntentPending)
        binding.addRemoveCartView.updateButtonState()
    }

    /**
     * The name is added by PdpEventUtil, and the result replaces analyticsScreenName.
     */
    private fun setScreenName(productName: String) {
        analyticsScreenName = PdpEventUtil().getScreenName(productName)
    }

    /**
     * The three warranty view callbacks delegate to the selection and learn-more handlers below.
     */
    override fun onServiceWarrantySelected(item: ServiceProductContract?, warrantyType: WarrantyType?) {
        onWarrantySelected(item, warrantyType)
    }

    override fun onWarrantyTypeSelected(warrantyType: WarrantyType) {
        onWarrantyLearnMoreClick(warrantyType)
    }

    override fun onWarrantyDetailsShown() {
        onWarrantyLearnMoreClick(ExtendedWarranty)
    }

    /**
     * An extended warranty pick stores its code on the fragment and the cart view, and a null pick
     * clears both; an accidental pick only stores its code, which addToCart puts on the next cart
     * product.
     */
    private fun onWarrantySelected(serviceProduct: ServiceProductContract?, type: WarrantyType?) {
        if (type is ExtendedWarranty) {
            if (serviceProduct != null) {
                sendAnalyticsEvent("warranty_selected")
            }
            serviceProductId = serviceProduct?.code ?: ""
            selectedServiceProduct = serviceProduct
            binding.addRemoveCartView.setWarrantyCode(serviceProduct?.code ?: "")
        } else if (type is AccidentalWarranty) {
            accidentalServiceId = serviceProduct?.code ?: ""
        }
    }

    /**
     * Keeps the product model, the banner icon and the general detail wishlist view in the same
     * state.
     */
    override fun setWishlistState(isInList: Boolean) {
        productData?.setInMyList(isInList)
        binding.bannerView.setWishlistIcon(isInList)
        binding.generalDetailView.populateWishlistView(isInList)
    }

    fun onAddToCartStarted() {}

    fun onRemoveFromCartStarted() {}

    /**
     * Closing and completing the subscribe sheet map to restoring the primary button and
     * reconfiguring the subscription.
     */
    override fun onCancel() {
        onAddressPaymentClosed()
    }

    override fun onComplete() {
        onAddressPaymentAdded()
    }

    private fun onAddressPaymentClosed() {
        binding.generalDetailView.binding.subscribeAndSaveView.showPrimaryButton()
    }

    /**
     * A null body is ignored and the callback is never called.
     */
    override fun amendOrder(body: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        body?.let { amendOrderViewModel.amendOrder(it, editOrdersCallback) }
    }

    /**
     * The variant loads through the usual path under its own code; a variant without a code is
     * ignored.
     */
    override fun onVariantClick(childElement: ChildElement) {
        val code = childElement.variantData?.code
        if (code != null) {
            fetchProductDetails(code)
        }
    }

    /**
     * Notify-me shows only when the quantity is 0 or less and the product is out of stock.
     */
    override fun onAddToCartCompleted(qty: Double, isLoadAuto: Boolean, flag: String?) {
        binding?.setShowNotifyMe(qty <= 0.0 && buyIntentPending)
    }

    /**
     * Uses the default smooth scroll duration, unlike scrollToTarget's 1000 ms.
     */
    fun scrollToReviews() {
        binding.scrollView.smoothScrollTo(0, binding.reviewView.top)
    }

    /**
     * The popup opens only when both its title and description are non-blank; otherwise the tap is
     * ignored and no click analytics are sent.
     */
    override fun onPromoBannerClick(banner: PromotionBanner?) {
        if (banner != null) {
            // The learn-more link opens an activity with the URL and title as extras and logs the
            // banner id.
            if (!banner.popupTitle.isNullOrBlank() && !banner.popupDesc.isNullOrBlank()) {
                val sheet = PromoBannerBottomSheetFragment.newInstance(banner)
                sheet.setRedirectListener { url: String, title: String, id: String ->
                    val activity = activity
                    if (activity != null) {
                        promoBannerAnalytics.onBannerLearnMoreClicked(id)
                        val intent = Intent(activity, LearnMoreActivity::class.java)
                        intent.putExtra("learn_more_url", url)
                        intent.putExtra("learn_more_title", title)
                        startActivity(intent)
                    }
                }
                promoBannerAnalytics.onBannerClicked(banner.id ?: "")
                sheet.showNotifyMe(childFragmentManager)
            }
        }
    }

    fun onCartUpdateFailed() {}

    /**
     * The brand code is passed under the "categoryId" extra, so the listing screen opens with it
     * as its category.
     */
    fun onBrandClick() {
        val brandCode = productData?.getBrandCode()
        if (brandCode != null) {
            val context = context
            if (context != null) {
                val intent = Intent(context, CategoryProductListingActivity::class.java)
                intent.putExtra("categoryId", brandCode)
                context.startActivity(intent)
            }
        }
    }

    override fun onWishlistClicked() {
        onAddToListClick()
    }

    /**
     * Reads the product from the view model, which onProductLoaded sets, rather than from
     * productData.
     */
    fun onAddToListClick() {
        val contract = productDetailViewModel.getProduct()
        if (contract != null) {
            addToShoppingList(contract)
            sendAnalyticsEvent("add_to_list_clicked")
        }
    }

    /**
     * Reconfigures the subscribe view from productData; a missing product gives an empty id, false
     * availability, minimum quantity 1.0 and no discount text.
     */
    private fun onAddressPaymentAdded() {
        isAddressPaymentUpdated = true
        val subscribeView = binding.generalDetailView.binding.subscribeAndSaveView
        val productId = productData?.getProductId() ?: ""
        val isSnSAvailable = productData?.isSnSAvailable() ?: false
        // The 1.0 default applies only when no product is loaded.
        val minQuantity = productData?.getMinQuantity()?.toDouble() ?: 1.0
        val addressId = getAddressId()
        val price = productData?.getPrice() as? Price
        val discountValueForSubscription = if (price != null) {
            price.getDiscountValueForSubscription(requireContext()) ?: ""
        } else {
            ""
        }
        subscribeView.configure(productId, isSnSAvailable, minQuantity, addressId, discountValueForSubscription)
    }

    override fun clearCart() {}

    /**
     * Keeps the quantity already on the cart product; updateCartQuantity turns a null quantity
     * into "0".
     */
    override fun removeFromCart(cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback) {
        updateCartQuantity(cartProduct, cartProduct.quantity, productCartUpdateCallback)
    }

    /**
     * Shop and shipping data come from the loaded product, as in addToCart, before the quantity
     * update call.
     */
    private fun updateCartQuantity(
        cartProduct: CartProduct,
        quantity: String?,
        productCartUpdateCallback: ProductCartCallback
    ) {
        cartProduct.setShopId(productData?.getShopId())
        cartProduct.setShopName(productData?.getShopName())
        cartProduct.setShippingPurchaseIndicator(productData?.shippingPurchaseIndicator())
        // A null quantity is sent as "0".
        cartProduct.quantity = quantity ?: "0"
        addUpdateViewModel.updateQuantity(false, cartProduct, productCartUpdateCallback)
    }

    /**
     * With help center on, the country's service warranty id is split on "/" into section and
     * article; for example "12/34" opens article 34 in section 12. A missing or empty id, or one
     * without a second part, opens customer care instead.
     */
    fun openAccidentalDamageHelp() {
        if (FeatureToggleHelperImp.isFeatureSupported("helpcenter")) {
            val data = AppConfig.getCountryConfig()
            if (data != null) {
                val serviceWarrantyId: CharSequence? = data.getServiceWarrantyId()
                if (serviceWarrantyId != null && serviceWarrantyId.isNotEmpty()) {
                    try {
                        // An id without "/" makes ids[1] throw, and the catch opens customer care.
                        val ids = serviceWarrantyId.split("/")
                        openHelpArticle(ids[1], ids[0])
                    } catch (e: Exception) {
                        activity?.startActivity(CustomerCareActivity.newIntent(requireActivity()))
                    }
                    return
                }
            }
            activity?.startActivity(CustomerCareActivity.newIntent(requireActivity()))
        } else {
            val extendedWarrantyLink = AppConfig.getCountryConfig()?.getExtendedWarrantyLink()
            if (extendedWarrantyLink != null) {
                val activity = activity
                if (activity != null) {
                    activity.startActivity(WarrantyActivity.createIntent(extendedWarrantyLink, activity))
                }
            }
        }
    }

    /**
     * Opens the zoomed gallery at the tapped banner position; nothing happens before a product has
     * loaded.
     */
    override fun onBannerPageSelected(position: Int) {
        val contract = productData
        if (contract != null) {
            val context = context
            if (context != null) {
                startActivity(
                    PdpBannerZoomActivity.createIntent(context, contract.getGalleryList(), contract.getName(), position)
                )
            }
        }
    }

    fun onMaxQuantityReached() {}

    override fun onDeliveryPromiseChanged() {}

    /**
     * Shows the instruction button again without the added-to-cart toast.
     */
    override fun onCartRemoved() {
        showSpecialInstructionButton(false)
    }

    /**
     * Request 1212 with RESULT_OK shows the review-posted snackbar.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1212) {
            AlertDialogUtils.showTypedSnackBar(
                context,
                getFragmentString(R.string.review_posted_successfully_text),
                "TYPE_SUCCESS",
                binding.pdpNewCoordinateLayoutSnackbar,
                BaseR.drawable.ic_check,
                4000
            )
        }
        // Request 200 with RESULT_OK shows the creation message from the result in a custom long
        // toast.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val toastBinding = CustomToastBinding.inflate(layoutInflater, view as ViewGroup, false)
            val toast = Toast(context)
            toastBinding.messageText.text = data?.getStringExtra("createSubscriptionMessage")
            toast.duration = Toast.LENGTH_LONG
            toast.view = toastBinding.root
            toast.setGravity(55, 0, 0)
            toast.show()
            binding.generalDetailView.binding.subscribeAndSaveView.showPrimaryButton()
            // The flag is changed on the current value in place; LiveData does not notify
            // observers of a change to a field inside its value.
            subscribeNSavePdpViewModel.productSubscriptionLiveData.value
                ?.isSubscribed = true
        }
        // Request 201 restores the primary button whatever the result code.
        if (requestCode == 201) {
            binding.generalDetailView.binding.subscribeAndSaveView.showPrimaryButton()
        }
    }

    /**
     * Clears the Rx subscriptions after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposeSubscriptions()
    }

    /**
     * Sharing needs a loaded product whose last category has a non-empty code; the message is
     * built from the name, that code and the product code.
     */
    override fun onShareClicked() {
        val contract = productData
        if (contract != null) {
            val category = contract.getCategory()
            if (!category.isNullOrEmpty()) {
                // The last category is used here, while analytics and banners use the first.
                val code: CharSequence? = category[category.size - 1].code
                if (!code.isNullOrEmpty()) {
                    val shareText = AppUtils.buildShareMessage(
                        context,
                        contract.getName(),
                        category[category.size - 1].code,
                        contract.getProductCode()
                    )
                    val activity = activity
                    if (activity != null) {
                        ShareCompat.IntentBuilder(activity).setType("text/plain").setText(shareText).startChooser()
                        pdpFirebaseEvents.trackShare(activity, contract, analyticListName)
                    }
                }
            }
        }
    }

    /**
     * For cold-cuts products, a deletion clears the saved instructions and shows the button again
     * before the entry is removed.
     */
    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        listName: String?,
        isSponsored: Boolean
    ) {
        // Clearing instructionStatus makes the next add-success show no toast until a new pick is
        // made.
        if (coldCutsAvailable) {
            binding.pdpSpecialInstructionButton.visibility = View.VISIBLE
            binding.freshCutCustomView.visibility = View.GONE
            hasSpecialInstructions = false
            specialInstructionText = null
            instructionStatus = ""
        }
        // The entry is deleted through addEntry with its entry number and offer id.
        addUpdateViewModel.addEntry(
            entryNumber,
            offerId,
            false,
            productCartUpdateCallback,
            isExpress = productData?.isCarrfourExpress() ?: false
        )
    }

    /**
     * The sheet is pre-filled with the saved email; a submit shows the loading overlay, registers
     * the response observer and sends the request before the sheet closes.
     */
    override fun onNotifyMeClicked(view: View, productContract: ProductContract) {
        val notifyMeSheet = NotifyMeBottomSheetFragment.newInstance(sharedPreferences.getEmail())
        notifyMeSheet.setOnSubmitListener { emailId: String ->
            (activity as? BaseActivity)?.showLoading()
            observeNotifyMe()
            val isOffer: Boolean = productContract.isOffer()
            productDetailViewModel.requestNotifyMe(
                productContract.getProductId(),
                isOffer,
                emailId,
                productContract.getProductType() ?: "",
                productData?.getStock()?.productPos ?: ""
            )
            notifyMeSheet.dismissAllowingStateLoss()
            trackNotifyMeClick()
        }
        notifyMeSheet.showNotifyMeDialog(childFragmentManager)
    }

    /**
     * Everything here runs only when the host is a ProductDetailActivity.
     */
    override fun onHowToUseClick(view: View, fieldType: String) {
        if (activity is ProductDetailActivity) {
            productData?.let { (activity as ProductDetailActivity).showProductContract(it, fieldType) }
            val activity = activity
            if (activity != null) {
                val contract = productData
                if (contract != null) {
                    pdpFirebaseEvents.trackSeeMore(activity, contract, analyticListName, "")
                }
            }
            // The "LIST" label depends on the product type: FOOD products report the ingredients
            // label and all others the technical details label.
            when (fieldType) {
                "HOW_TO_USE" -> sendAnalyticsEvent("see_more_how_to_use")
                "DESC" -> sendAnalyticsEvent("see_more_description")
                "LIST" -> sendAnalyticsEvent(
                    "see_more_" + if (productData?.getProductType() == "FOOD") {
                        "Ingredients and Nutrition Facts"
                    } else {
                        "Technical Details"
                    }
                )
                "MARKETING_DESC" -> sendAnalyticsEvent("see_more_reason_to_buy")
                else -> {}
            }
        }
    }

    /**
     * Extended warranty opens the Flutter screen with the config when showInFlutter is set,
     * otherwise the native screen; accidental damage goes to the help flow.
     */
    private fun onWarrantyLearnMoreClick(warrantyType: WarrantyType) {
        if (warrantyType == ExtendedWarranty) {
            if (pdpEWConfig?.showInFlutter.orFalse()) {
                val intent = Intent(activity, ExtendedWarrantyFlutterActivity::class.java)
                intent.putExtra("key_bundle_data", pdpEWConfig)
                startActivity(intent)
            } else {
                startActivity(Intent(activity, AboutWarrantyActivity::class.java))
            }
            sendAnalyticsEvent("learn_more_warranty_clicked")
        } else if (warrantyType == AccidentalWarranty) {
            openAccidentalDamageHelp()
        }
    }

    /**
     * Registers the cart observers with this add before sending it, so its success reaches them,
     * then adds the accidental code, shop data and shipping indicator to the cart product.
     */
    override fun addToCart(cartProduct: CartProduct, source: String?, productCartUpdateCallback: ProductCartCallback) {
        // Stores this cart product and callback, which the warranty popup uses to re-add the
        // product with a picked plan.
        observeCartUpdates(cartProduct, productCartUpdateCallback)
        cartProduct.setAccidentalServiceCode(accidentalServiceId)
        cartProduct.setShopId(productData?.getShopId())
        cartProduct.setShopName(productData?.getShopName())
        cartProduct.setShippingPurchaseIndicator(productData?.shippingPurchaseIndicator())
        addUpdateViewModel.addProductToCart(
            cartProduct,
            false,
            productCartUpdateCallback,
            basketV4Enabled = basketV4Enabled
        )
        // The up-sell observers are registered after the first add on each view.
        observeUpSellCarousel()
    }

    /**
     * Companion members are shared by every instance, so sendOnceFlag set by one page is also seen
     * by the others.
     */
    companion object {
        // Set once the subscribe button is laid out; the coach mark shows when the scroll reaches it
        private var sendOnceFlag = false

        /**
         * Builds the arguments that initiView reads and adds the fragment into the frameId
         * container.
         */
        fun show(
            fragmentManager: FragmentManager,
            productID: String,
            categoryId: String?,
            serviceProductId: String,
            frameId: Int,
            analyticsListName: String,
            offerId: String,
            source: String,
            isLiked: Boolean,
            searchQueryId: String?,
            trackingUrls: TrackingUrlsContract?
        ) {
            val fragment: Fragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putString("product_id", productID)
            bundle.putString("category_id", categoryId)
            bundle.putString("service_id", serviceProductId)
            bundle.putString("offer_id", offerId)
            bundle.putInt("FRAME_ID", frameId)
            bundle.putString("list_key", analyticsListName)
            bundle.putString("SOURCE", source)
            bundle.putBoolean("is_liked", isLiked)
            // Absent optional values are left out of the bundle, so initiView reads them back as
            // null.
            if (searchQueryId != null) {
                bundle.putString("search_query_id", searchQueryId)
            }
            if (trackingUrls != null) {
                ProductDetailActivity.putTrackingUrls(bundle, trackingUrls)
            }
            fragment.arguments = bundle
            FragmentNavigator.addFragment(fragmentManager, fragment, frameId, 0, 0, null)
        }
    }
}
