/*
 * Runs the loyalty club screen. It picks one of two layouts from feature flags, then shows the
 * member's card number and barcode, the points or cashback balance, in-store points redemption and
 * coupon lists, and reacts to pull-to-refresh, resume and retry. Data comes from injected view
 * models and a member repository. The activity registers LiveData observers and one RxJava
 * subscription held in a CompositeDisposable, and each observer routes loading, success and error
 * into view updates and progress toggling. The "my_club", "cashback" and "mshare" flags decide at
 * nearly every step which branch runs, so one method can do different work per mode. In onCreate,
 * views must be looked up before prepareView and loadClubData read them, and the disposable
 * container must exist before coupon observation subscribes.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deeplink.AppUtils
import app.callback2.Callback
import app.coupon.share.SelectableListAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.home.HomeMyClubSummaryData
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.fragment.TransactionHistoryFragment
import com.jalladex.carrefouruae.feature.loyalty.ui.holder.MyServicesViewHolder
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.reward.Milestone
import com.jalladex.persistence.data.reward.RewardResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BarcodeGenerator
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.TextUtils2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints
import com.teldatec.identity.domain.loyaltycard.coupon.CouponNumberBody
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCoupon
import app.loyalty.compose.MyClubComposables
import app.country.CountryConfigManager
import app.rewards.tracking.CouponTracker
import app.common.CashbackCouponItem
import app.common.FallbackCouponItem
import app.common.SealedBase
import app.coupon.CartItemListener
import app.coupon.CouponShareListener
import app.base.AppComponentHolder
import dialog.ConfirmationDialog
import app.core.CoordinatorImpl
import navigation.FragmentNavigator
import loyalty.PointsResponse
import rewards.ui.RedemptionFragment
import rewards.ui.TransferPointsFragment
import app.reward.RewardWidgetViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import screen.ScreenLifecycle
import app.adapter.CouponAdapter
import app.analytics7.UserProperty
import app.coupons.MyClubViewModel
import app.coupons.RedemptionViewModel
import app.coupons.ShareCouponResult
import app.coupons.ShareCouponViewModel
import app.coupons.RedeemResult
import app.ui.binding.hide
import app.ui.binding.show
import ui.theme.SetRewardWidgetView
import java.util.Locale
import javax.inject.Inject

/**
 * MyClubActivity
 * Displays Club Summary, in-store points redemption and Coupons. This screen handles success, error, loading states.
 */
class MyClubActivity : SearchBaseActivity() , RedemptionFragment.BalanceListener, MyServicesViewHolder.ActionListener, SwipeRefreshLayout.OnRefreshListener,
    TransferPointsFragment.ShareIdListener, ScreenLifecycle, CartItemListener {
    @Inject
    @JvmField
    var redemptionViewModel: RedemptionViewModel? = null

    /**
     * Supplies the club summary LiveData. observeRewardSummary attaches to it once, and
     * fetchClubSummary triggers each load.
     */
    @Inject
    @JvmField
    var summaryViewModel: MyClubViewModel? = null

    /**
     * Label passed to ClipData when the card number is copied to the clipboard.
     */
    private val barcodeLabel = "Barcode_Label"

    /**
     * Compose host for the reward milestone widget. It is found in both layouts and shown or
     * hidden at the end of onCreate.
     */
    private var rewardComposeView: ComposeView? = null

    /**
     * Source of the session values used throughout: login and link state, the stored card number,
     * and the store ID and language sent with requests.
     */
    @Inject
    lateinit var loyaltyCardManager: BaseSharedPreferences

    /**
     * Fetches the member card number and exposes it together with a loading flag. It is used only
     * on the path where no card number is stored yet.
     */
    @Inject
    @JvmField
    var memberRepository: CoordinatorImpl? = null

    /**
     * Serves both coupon flows: share coupons for the mshare layout and activatable coupons for
     * the legacy list.
     */
    @Inject
    @JvmField
    var couponsViewModel: ShareCouponViewModel? = null

    private var contentView: View? = null
    private var errorLayout: View? = null
    private var logoLayout: LinearLayout? = null
    /**
     * Money value of the points as text, kept from the last summary for setPointsAndMoney.
     */
    private var convertedPoints: String? = null
    /**
     * Points text shown on screen. It is replaced by the default points string when the value is
     * at or below minimumPoints.
     */
    private var pointsText: String? = null
    /**
     * Last reserved amount from the redemption response. A value above zero switches the services
     * section to show it.
     */
    private var reservedPoints: Double = 0.0
    /**
     * Threshold for renderPoints: a parsed value less than or equal to this shows the default
     * points string instead of the number.
     */
    private var minimumPoints: Double = 0.0
    private var cardNumberText: TextView? = null
    private var landscapeCardNumberText: TextView? = null
    /**
     * Resolved from the app component on first access. It is therefore created only when onCreate
     * takes the reward widget branch that fetches and observes rewards.
     */
    private val rewardsProvider: RewardWidgetViewModel by lazy {
        AppComponentHolder.getInstance().getAppComponent().rewardWidgetViewModel()
    }
    private var barcodeImage: ImageView? = null
    private var landscapeBarcodeImage: ImageView? = null
    private var moneyText: TextView? = null
    private var moneyValueText: TextView? = null
    private var pointsValueText: TextView? = null
    private var pointsLayout: LinearLayout? = null
    private var landscapeView: View? = null
    private var scrollView: NestedScrollView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var couponsContainer: RelativeLayout? = null
    private var transactionHistoryButton: Button? = null
    private var couponsCountText: TextView? = null
    private var cashbackText: TextView? = null
    private var copyBarcodeText: TextView? = null
    private var cashbackCouponsHolder: View? = null
    /**
     * Draws barcode images. It is created in onCreate before any render path can use it.
     */
    private var barcodeRenderer: BarcodeGenerator? = null
    private var servicesHolder: MyServicesViewHolder? = null
    private var convertedPointLayout: RelativeLayout? = null
    private var pointsMainLayout: View? = null
    private var mshareLinkButton: Button? = null
    private var couponsLayout: View? = null
    private var couponsRecyclerView: RecyclerView? = null
    /**
     * Last system brightness read by checkScreenBrightness, or -1 when the setting could not be
     * read.
     */
    private var screenBrightness = 0
    private var couponAdapter: CouponAdapter? = null
    /**
     * Holds the coupon event subscription from observeCouponList. It is created in onCreate and
     * disposed in onDestroy.
     */
    private var disposables6: CompositeDisposable? = null
    /**
     * Guards observeRewardSummary so that repeated fetchClubSummary calls attach the summary
     * observer only once, instead of stacking duplicate callbacks on every refresh.
     */
    private var summaryObserved = false

    /**
     * Coupon and card analytics. In this class, events are sent only from mshare flows: the
     * transactions event and the share coupon toggles.
     */
    @Inject
    @JvmField
    var analyticsTracker: CouponTracker? = null

    /**
     * Link-card section of the my_club layout, made visible only when mshare is on.
     */
    private var mshareLinkLayout: View? = null
    private var mshareDescriptionText: TextView? = null
    /**
     * List adapter for the legacy coupon layout. Its callback is this activity, which implements
     * CartItemListener.
     */
    private var legacyCouponAdapter: SelectableListAdapter? = null
    private var legacyCouponsRecyclerView: RecyclerView? = null

    /**
     * Sets the toolbar title from feature flags. When both my_club and cashback are on, the
     * cashback title is set last and wins. With my_club on, it also looks up the scroll view that
     * setupScrollAndRefresh listens to.
     */
    override fun setupContent() {
        applyScanState(false, true, false, true, false, true)
        val feat = FeatureToggleHelperImp
        if (feat.isFeatureSupported(MY_CLUB_KEY)) {
            scrollView = findViewById(R.id.my_club_view)
            setToolbarTitle(getString(R.string.activity_title_my_club))
        }
        if (feat.isFeatureSupported(CASHBACK_KEY)) {
            setToolbarTitle(getString(R.string.myclub))
        }
    }

    override fun getActionItemId(): Int {
        return R.id.more_action_item
    }

    override fun logScreenOpenEvent() {
        app.analytics.tracker.AnalyticsTracker.trackScreen(this, "loyalty", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The barcode renderer and the disposable container are created first, because the setup
        // calls below can draw a barcode or subscribe to coupon events.
        barcodeRenderer = BarcodeGenerator()
        disposables6 = CompositeDisposable()

        // load club data
        if (FeatureToggleHelperImp.isFeatureSupported(MY_CLUB_KEY)) {
            // my_club takes priority over cashback. With neither flag, the my_club layout is still
            // used, so cashback is the only branch with its own layout.
            setupScreen()
        } else if (FeatureToggleHelperImp.isFeatureSupported(CASHBACK_KEY)) {
            // Cashback layout. This branch never assigns the services holder, swipe refresh,
            // transaction button or coupons section, so those fields stay null and their safe
            // calls do nothing here.
            setContentView(R.layout.activity_my_cashback_layout)
            rewardComposeView = findViewById(R.id.rewardComposeView)
            cashbackCouponsHolder = findViewById(R.id.cashback_coupons_holder)
            couponsCountText = findViewById(R.id.textview_myclub_coupon_text)
            pointsValueText = findViewById(R.id.my_club_points_value_text_view)
            cardNumberText = findViewById(R.id.my_club_card_number_text)
            barcodeImage = findViewById(R.id.my_club_barcode_image)
            cashbackText = findViewById(R.id.textview_myclub_cashback)
            copyBarcodeText = findViewById(R.id.textview_copy_barcode)
            logoLayout = findViewById(R.id.ll_myclub_logo_view)
            // Portrait wires scrolling, loads data and shows the search bar. Landscape only
            // renders the stored barcode and hides the search bar, without fetching the summary.
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                prepareView()
                setupScrollAndRefresh()
                loadClubData()
                setupToolbarOrientation(true)
            } else {
                setupLandscape()
                setupToolbarOrientation(false)
            }
        } else {
            setupScreen()
        }
        // servicesHolder is assigned only by setupScreen in portrait; in every other setup this
        // call is skipped.
        servicesHolder?.setParentScreenName("home")
        // Only the cashback branch assigns copyBarcodeText, so the long-press copy exists only
        // there, and only when the card number view was also found.
        copyBarcodeText?.let { copyBarcodeTextView ->
            cardNumberText?.let { _ ->
                copyBarcodeTextView.setOnLongClickListener(View.OnLongClickListener {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    // Sets a tag for clipboard data.
                    val clip: ClipData =
                        ClipData.newPlainText(barcodeLabel, cardNumberText?.text.toString())
                    // If the clipboard service is unavailable, nothing is copied and no toast
                    // appears.
                    if (clipboard != null) {
                        // ClipDescription extras need API 24. The sensitive flag asks the system
                        // to hide the copied card number in clipboard previews.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val extras = PersistableBundle()
                            extras.putBoolean("android.content.extra.IS_SENSITIVE", true)
                            clip.description.extras = extras
                        }
                        clipboard.setPrimaryClip(clip)
                        AppUtils.showShortToast(
                            this@MyClubActivity,
                            this@MyClubActivity.getString(R.string.str_card_barcode_copied_in_clipboard)
                        )
                    }
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling on the view can still run.
                    return@OnLongClickListener false
                })
            }
        }
        // The reward widget shows only for a logged-in user with a linked card, a non-empty stored
        // card number and the widget flag on; every other combination hides it. The fetch and the
        // observer start only in that visible case.
        if (!loyaltyCardManager.isLoggedIn() || !loyaltyCardManager.isLoyaltyLinked())
            rewardComposeView?.hide()
        else if (!loyaltyCardManager.getCardNumber().isNullOrEmpty() && FeatureToggleHelperImp.isFeatureSupported(
                "rewards_visualization_widget"
            )
        ) {
            rewardComposeView?.show()
            rewardsProvider.fetchRewardCard()
            observeRewards()
        } else rewardComposeView?.hide()

        //goto transaction history
        transactionHistoryButton?.setOnClickListener {
            // The button exists only in the portrait my_club layout, so in other setups no click
            // listener is attached.
            openTransactionHistory()
        }
    }

    /**
     * Forwards scroll changes to onScrollChanged on API 23 and above, where View scroll listeners
     * exist, and registers this activity as the pull-to-refresh listener.
     */
    private fun setupScrollAndRefresh() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { view, _, _, _, _ ->
                onScrollChanged(view)
            })
        }
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Enable pull to refresh only while the content is scrolled to the top
     * @param view Scrolled view
     */
    private fun onScrollChanged(view: View) {
        // If the view can scroll both up and down, it is mid-scroll and refresh is turned off.
        // Example: at the top, canScrollVertically(-1) is false and canScrollVertically(1) is
        // true, which enables refresh. When the content cannot scroll in either direction, no
        // branch matches and the enabled state is left as it was.
        if (view.canScrollVertically(-1) && view.canScrollVertically(1)) {
            swipeRefreshLayout?.isEnabled = false
        } else if (view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
            swipeRefreshLayout?.isEnabled = false
        } else if (!view.canScrollVertically(-1) && view.canScrollVertically(1)) {
            swipeRefreshLayout?.isEnabled = true
            swipeRefreshLayout?.setOnRefreshListener(this)
        }
    }

    /**
     * hasCardNumber returns true when no card is stored, and draws the barcode when one is. With
     * no card, the member card is observed and fetched, and observeMemberCard continues to
     * reloadClubData. With a card, the member ID user property is tracked and club data loads at
     * once.
     */
    private fun loadClubData() {
        // check points data and barcode data
        if (hasCardNumber()) {
            observeMemberCard()
            refreshMemberRepository()
        } else {
            AnalyticsTracker.getInstance(this@MyClubActivity)
                .track(UserProperty(MYCLUB_MEMBER_ID, AppComponentHolder.getInstance().getPreferences().getCardNumber()))
            reloadClubData()
        }
    }

    /** Refresh data after returning to this screen (e.g. coming back from another screen). */
    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    override fun onRefresh() {
        // Pull-to-refresh re-requests the summary and reserved points, then stops the indicator.
        reloadAll()
    }

    /**
     * Populate UI with card and point data
     *
     * @param points points element of response payload
     */
    private fun renderPoints(points: HomeMyClubPoints?) {
        // A null points object skips all rendering, but progress is still hidden at the end.
        if (points != null) {
            val phone = CountryConfigManager.getPhoneCountryCode()

            if (FeatureToggleHelperImp.isFeatureSupported(MY_CLUB_KEY)) {
                pointsText = points.points
                pointsText?.let {
                    // Example: if the points text "0" parses to 0.0, it is not above minimumPoints
                    // of 0.0, so the default points string is displayed instead.
                    if (TextUtils2.parsePositiveDouble(it)<= minimumPoints)
                        pointsText = getString(R.string.my_club_default_points)
                }
                transactionHistoryButton?.visibility = View.VISIBLE
                convertedPointLayout?.visibility = View.VISIBLE
                // The points row appears only for a non-empty phone code other than "+965";
                // otherwise its visibility is left unchanged.
                if (phone.isNotEmpty() && phone != "+965") {
                    pointsLayout?.visibility = View.VISIBLE
                }
                convertedPoints = points.convertedPoints
                pointsValueText?.text = StringUtils.formatPoints(this, pointsText)
                moneyValueText?.text = AppUtils.formatLoyaltyAmount(this, convertedPoints)
                // The same values also go to the services holder as numbers.
                setPointsAndMoney(convertedPoints, pointsText)
            } else if (FeatureToggleHelperImp.isFeatureSupported(CASHBACK_KEY)) {
                // Cashback mode shows the money value when the points_value flag is on, and the
                // raw points otherwise.
                pointsText = if (FeatureToggleHelperImp.isFeatureSupported("loyalty.points_value.enabled"))
                    points.convertedPoints
                else
                    points.points

                pointsText?.let {
                    if (TextUtils2.parsePositiveDouble(it)<= minimumPoints)
                        pointsText = getString(R.string.my_club_default_points)
                }
                pointsValueText?.let { pointsView ->
                    var pointText = AppUtils.formatDecimal(this, pointsText)
                    val currency = getString(R.string.cashback_currency)
                    // The formatted amount is used as the format pattern, with the currency as the
                    // only argument, so any placeholder in the formatted text receives the
                    // currency. Locale.ENGLISH fixes the locale used for the format conversion.
                    pointText = String.format(
                        Locale.ENGLISH,
                        pointText,
                        currency
                    )
                    pointsView.text = pointText
                }
            }
        }
        // hide loading
        hideProgress()
    }

    /**
     * Finds the error and content views. With my_club on, it then chooses between the mshare
     * coupon UI and the legacy coupon list with services. Under cashback only the first part runs,
     * so contentView and errorLayout exist there too. It must run after the layout is set and, in
     * the my_club layout, after servicesHolder, couponsLayout and the mshare views are looked up,
     * because it only acts on fields already assigned.
     */
    private fun prepareView() {
        errorLayout=findViewById(R.id.error_layout)
        errorLayout?.visibility = View.GONE
        contentView = findViewById(R.id.my_club_view)
        resetToolbar()
        val feat = FeatureToggleHelperImp
        if ( feat.isFeatureSupported( MY_CLUB_KEY ) ) {
            // Services visibility follows the country config, but the mshare branch below hides
            // them regardless.
            if( CountryConfigManager.isServicesHidden() ) {
                servicesHolder?.visibility = View.GONE
            }else{
                servicesHolder?.visibility = View.VISIBLE
            }
            couponsLayout?.visibility = View.GONE
            // Setup new Mshare UI if its available otherwise old Myclub and in store redemption
            if (feat.isFeatureSupported("mshare")) {
                servicesHolder?.visibility = View.GONE
                mshareLinkLayout?.visibility = View.VISIBLE
                mshareLinkLayout?.findViewById<View>(R.id.textview_share_tnc)?.visibility= View.GONE

                pointsMainLayout?.background = ContextCompat.getDrawable( this, R.drawable.mshare_myclub_points_background )

                mshareLinkButton= findViewById(R.id.link_mshare_button)
                mshareDescriptionText= findViewById(R.id.textview_myclub_description)
                // Opens card linking with fromCpay set to false.
                mshareLinkButton?.setOnClickListener { view ->
                    val intent = Intent(this, LinkShareCardActivity::class.java)
                    intent.putExtra("fromCpay", false)
                    startActivity(intent)

                }
                // The observer is registered before the adapter is built. LiveData delivers only
                // once the activity is started, and by then couponAdapter is set.
                observeCouponList()
                couponsRecyclerView = findViewById<RecyclerView>(R.id.rv_coupons)
                couponsRecyclerView?.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
                val mshareActivity: Activity? = this
                couponAdapter= mshareActivity?.let { CouponAdapter(it) }
                // Checkbox changes go to couponActionListener and item taps to
                // shareCouponListener.
                couponAdapter?.setCheckChangeCallback(couponActionListener)
                couponAdapter?.setActionCallback(shareCouponListener)
                couponsRecyclerView?.adapter=couponAdapter
                // Container for the share coupon list. observeCouponList hides it when the list is
                // empty or the load fails.
                couponsContainer= findViewById<RelativeLayout>(com.jalladex.carrefouruae.R.id.layout_coupons)
                setToolbarTitle(getString(R.string.share_title))
            }
            else {
                couponsLayout?.visibility = View.GONE

                legacyCouponsRecyclerView= findViewById<RecyclerView>(R.id.rv_myclub_coupons)
                legacyCouponsRecyclerView?.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
                legacyCouponAdapter = SelectableListAdapter()
                legacyCouponAdapter?.setCallback(this)
                legacyCouponsRecyclerView?.adapter=legacyCouponAdapter

                // All three coupon observers are attached before fetchRewards starts the first
                // load.
                observeCouponsData()
                observeActivateCoupons()
                observeDeactivateCoupons()
                fetchRewards()
            }
        }
    }

    /**
     * Loads the legacy coupons for the current store and language. It is called at setup, on
     * resume, and after each successful activation or deactivation.
     */
    private fun fetchRewards() {

        couponsViewModel?.fetchCoupons(loyaltyCardManager.tryToGetStoreID(), loyaltyCardManager.getCurrentLanguage())
    }

    /**
     * Observe reserved points and update the redemption section
     */
    private fun observeRedemptionPoints() {
        // switchState routes each emission to the progress indicator, redemptionSuccess or
        // redemptionError.
        redemptionViewModel?.getRedemptionPoints()?.observe(this) { data ->
            redemptionViewModel?.switchState(
                data,
                { showProgress() },
                { success -> redemptionSuccess(success) },
                { redemptionError() }
            )
        }
    }

    // Handle success event, load data and display it
    private fun redemptionSuccess(response: DataWrapper<*>) {
        // The amount is read from a PointsResponse. A null body or a null amount falls through to
        // the reset branch.
        val reservedPointsValue = (response.data as PointsResponse?)?.data?.amount
        if (reservedPointsValue != null) {
            reservedPoints = reservedPointsValue.toDouble()
            // Example: an amount of 12.5 shows the reserved section with that value. An amount of
            // 0 or below, like a missing one, resets the section.
            if (reservedPoints > 0.0) {
                stopServiceLoading()
                showServicesContent()
                showServicesEmpty()
                showReservedPoints(reservedPoints)
                return
            }
        }
        // No reservation: show the points button, hide the action button and hide the reserved
        // points text.
        clearServices()
        hideServiceSkeleton()
        resetServices()
    }

    // Handle error event, and display error message
    private fun redemptionError() {
        // On failure, the section shows the fetch error text and its button is disabled.
        stopServiceLoading()
        showReservedPointsError()
        disableServicesButton()
    }

    /**
     * Observe the result of removing reserved points
     */
    private fun observeRemovePoints() {
        // A successful removal resets the services section the same way as an empty reservation
        // and confirms with a snackbar. A failure only shows the generic error snackbar.
        redemptionViewModel?.getRemovePointsResult()?.observe(this) { data ->
            redemptionViewModel?.switchState(
                data,
                { showProgress() },
                {
                    clearServices()
                    hideServiceSkeleton()
                    resetServices()
                    showSuccessSnackbar(getString(R.string.redemption_remove_points_success))
                    hideProgress()
                },
                {
                    hideProgress()
                    showErrorSnackbar()
                }
            )
        }
    }

    /**
     * Sends the summary request with the store, the language and the generic error text. The first
     * call also attaches the observer, guarded by summaryObserved.
     */
    private fun fetchClubSummary() {
        if (!summaryObserved) {
            summaryObserved = true
            observeRewardSummary()
        }

        summaryViewModel?.fetchMyClubSummary(
            true, loyaltyCardManager.tryToGetStoreID(), loyaltyCardManager.getCurrentLanguage(),
            getString(com.cysanex.base.R.string.generic_error_message_text)
        )
    }

    private fun observeRewardSummary() {
        // Routes each summary state. Success passes the whole wrapper to summarySuccess, and error
        // passes it to summaryError.
        summaryViewModel?.getMyClubSummary()?.observe(this) { data ->
            summaryViewModel?.switchState(
                data,
                { showProgress() },
                {
                    summarySuccess(data)
                },
                { errorDataWrapper -> summaryError(errorDataWrapper) }
            )
        }
    }

    private fun summarySuccess(response: DataWrapper<BaseResponse<HomeMyClubSummaryData>>){
        // Returns before any rendering when the response has no data. That skips renderPoints, so
        // the loading indicator is hidden here first.
        val summary = response.data?.data ?: run {
            hideProgress()
            return
        }
        val homeMyClubPoints = summary.homeMyClubPoints
        val feat = FeatureToggleHelperImp
        // With my_club on, the holder receives the summary. A converted value of exactly "0"
        // disables its button; any other value, or missing points, enables it through
        // showServicesError.
        if (feat.isFeatureSupported(MY_CLUB_KEY)) {
            bindSummary(response.data?.data)
            if (homeMyClubPoints != null && homeMyClubPoints.convertedPoints == "0") {
                disableServicesButton()
            } else {
                showServicesError()
            }
        }
        // In mshare, the card number from the summary is stored and its barcode drawn, which also
        // requests the share coupons.
        if (feat.isFeatureSupported("mshare") && homeMyClubPoints != null) {
            homeMyClubPoints.cardNumber?.let { showBarcode(it) }
        }
        // This runs on every successful summary, so the brightness prompt can appear again after
        // each refresh.
        checkScreenBrightness()
        renderPoints(homeMyClubPoints)
        // A missing coupon count is treated as 0, which hides the cashback coupons row in cashback
        // mode.
        showCashbackCoupons(response.data?.data?.couponsCount ?: 0)
    }

    private fun summaryError(response: DataWrapper<*>) {
        val feat = FeatureToggleHelperImp
        // Error handling depends on the mode. mshare shows the retry layout, and cashback hides
        // the content. Otherwise, a 404 or 400 code opens card linking and closes this screen; any
        // other code only hides progress.
        if (feat.isFeatureSupported("mshare")) {
            showErrorState()
        } else if (feat.isFeatureSupported(CASHBACK_KEY)) {
            contentView?.visibility = View.GONE
        } else if (response.errorEntity.code == 404 || response.errorEntity.code == 400) {
            startActivity(
                Intent(this, LinkMyClubCardActivity::class.java),
                intent.extras
            )
            finish()
        }
        hideProgress()
    }

    /**
     * Passes the summary to the services holder and registers this activity in all three of its
     * listener slots.
     */
    private fun bindSummary(data: HomeMyClubSummaryData?) {
        servicesHolder?.setData(data)
        servicesHolder?.bindListeners(this, this, this)
    }

    /**
     * Ask the user to raise the screen brightness so the barcode can be scanned
     */
    private fun checkScreenBrightness() {
        // Reads the system setting with -1 as the default, so an unreadable value also counts as
        // low. Example: 100 is at or below 153 and shows the prompt; 200 does not.
        screenBrightness = Settings.System.getInt(contentResolver, "screen_brightness", -1)
        if (screenBrightness <= 153) {
            AlertDialogUtils.showSnackbarWithAction(
                this, getString(R.string.my_club_increase_brightness_msg), "TYPE_NOTIFICATION",
                getString(com.jalladex.carrefouruae.landeria.R.string.ok), null, -2
            )
        }
    }

    private fun initInStoreRedemption() {
        val feat = FeatureToggleHelperImp
        // Reserved points load only when both in-store redemption flags are on and mshare is off.
        if (feat.isFeatureSupported("in_store_redemption") && feat.isFeatureSupported(
                "in_store_redemption_with_pos"
            ) && feat.isFeatureNotSupported("mshare")
        ) {
            //load dynamic points
            redemptionViewModel?.loadReservedPoints(loyaltyCardManager.tryToGetStoreID(), loyaltyCardManager.getCurrentLanguage())
        }
    }

    /**
     * Switch the services section between POS redemption and the default mode
     */
    private fun updateRedemptionMode() {
        // This check does not look at mshare, so it decides section visibility from the two
        // redemption flags alone.
        if (servicesHolder != null) {
            val feat = FeatureToggleHelperImp
            if (feat.isFeatureSupported("in_store_redemption") && feat.isFeatureSupported("in_store_redemption_with_pos")) {
                servicesHolder?.showRedemptionSection()
            } else {
                servicesHolder?.hideRedemptionSection()
            }
        }
    }

    /**
     * Show points and their money value in the services section
     * @param money money value
     * @param points point count
     */
    private fun setPointsAndMoney(money: String?, points: String?) {
        servicesHolder?.setPoints(points?.trim { it <= ' ' }?.toDouble() ?: 0.0)
        servicesHolder?.setMoney(money?.trim { it <= ' ' }?.toDouble() ?: 0.0)
    }

    /**
     * Setup content based on orientation
     */
    private fun setupScreen() {
        // Portrait looks up every view before prepareView, which reads several of them. Landscape
        // skips prepareView and data loading entirely.
        setContentView(R.layout.activity_my_club)

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            swipeRefreshLayout = findViewById(R.id.pull_to_refresh_layout)
            servicesHolder = findViewById(R.id.layout_myclub_services)
            couponsCountText = findViewById(R.id.textview_myclub_coupon_text)
            mshareLinkLayout = findViewById(R.id.layout_mshare_link)
            convertedPointLayout = findViewById(R.id.layout_converted_point)
            moneyValueText = findViewById(R.id.textview_my_club_money_value)
            pointsValueText = findViewById(R.id.my_club_points_value_text_view)
            pointsLayout = findViewById(R.id.my_club_points_layout)
            cardNumberText = findViewById(R.id.my_club_card_number_text)
            barcodeImage = findViewById(R.id.my_club_barcode_image)
            transactionHistoryButton = findViewById(R.id.button_transaction_history)
            pointsMainLayout = findViewById(R.id.layout_myclub_points_main)
            logoLayout = findViewById(R.id.ll_myclub_logo_view)
            couponsLayout = findViewById(R.id.layout_myclub_coupons)
            moneyText = findViewById(R.id.my_club_money_text)
            rewardComposeView = findViewById(R.id.rewardComposeView)
            prepareView()
            moneyText?.text = CountryConfigManager.getCurrencyCode()
            setupScrollAndRefresh()
            loadClubData()
            setupToolbarOrientation(true)
            val feat = FeatureToggleHelperImp
            // The logo is hidden when sharing is supported and shown otherwise.
            if (feat.isShareSupported()) {
                logoLayout?.visibility = View.GONE
            } else {
                logoLayout?.visibility = View.VISIBLE
            }
        } else {
            setupLandscape()
            setupToolbarOrientation(false)
        }
    }

    fun useOrderLimitDrawerLayout(): Boolean {
        return false
    }

    /**
     * Renders the stored card barcode if there is one
     * @return true when no card number is stored yet
     */
    private fun hasCardNumber(): Boolean {

        val loyaltyCardNumber = loyaltyCardManager.getCardNumber()
        val hasCard = !StringUtils.isEmpty(loyaltyCardNumber)
        if (hasCard) {
            loadCardBarcode(loyaltyCardNumber)
        }
        // The result is inverted: it is true when the stored number is empty, and loadClubData
        // relies on that to decide whether to fetch the member card.
        return !hasCard
    }

    private fun loadCardBarcode(loyaltyCardNumber: String?) {
        // Drawing is skipped for an empty number or while the activity is finishing.
        if (!TextUtils.isEmpty(loyaltyCardNumber) && !isFinishing) {
            renderBarcode(loyaltyCardNumber!!)
        }
    }

    /**
     * Chooses the portrait or landscape views by the current orientation.
     */
    private fun renderBarcode(loyaltyBarcode: String) {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            renderPortraitBarcode(loyaltyBarcode)
        } else {
            renderLandscapeBarcode(loyaltyBarcode)
        }
    }

    private fun renderPortraitBarcode(barcode: String) {
        // Drawn only when prepareView found the portrait content view. Making it visible also
        // hides the error layout.
        contentView?.let {
            it.visibility = View.VISIBLE
            errorLayout?.visibility = View.GONE
            cardNumberText?.text = barcode
            barcodeRenderer?.setDimensions(1000, 1000)
            barcodeRenderer?.showBarcode(barcodeImage, barcode)
        }
    }

    private fun renderLandscapeBarcode(barcode: String) {
        // All three landscape views must exist; otherwise nothing is drawn.
        landscapeView?.let { landscape ->
            landscape.visibility = View.VISIBLE
            landscapeCardNumberText?.let { cardNumberTextView ->
                landscapeBarcodeImage?.let { barcodeImageView ->
                    cardNumberTextView.text = barcode
                    barcodeRenderer?.setDimensions(1000, 1000)
                    barcodeRenderer?.showBarcode(barcodeImageView, barcode)
                }
            }
        }
    }

    private fun refreshOnResume() {
        val feat = FeatureToggleHelperImp
        if (feat.isFeatureSupported(MY_CLUB_KEY)) {
            // Only the legacy coupon flow refreshes on resume. On first open, this fetch runs in
            // addition to the one already started in prepareView.
            if (!feat.isFeatureSupported("mshare"))
                fetchRewards()
        }
    }

    private fun observeRewards() {
        // Maps each widget state to Compose content: a loading placeholder, the milestone widget,
        // or an error placeholder.
        rewardsProvider.rewardState.observe(this) { result ->
            when (result) {
                is UiResult.MessageLoading -> {
                    rewardComposeView?.setContent(MyClubComposables.loadingComposable)
                }
                is UiResult.MessageSuccess -> {
                    (result.data as RewardResponse?)?.data?.let { rewardDetails ->
                        if (rewardDetails.milestone.isNotEmpty()) {
                            // Progress is the points divided by the last milestone's value.
                            // Example: 50 points with milestones of 100 and 200 gives 0.25. An
                            // empty milestone list leaves the current content in place.
                            val milestoneReached =
                                rewardDetails.points.toFloat() / rewardDetails.milestone[rewardDetails.milestone.size - 1].value.toFloat()

                            // Copies each milestone into a new list that holds only its reward and
                            // value.
                            val milestones: ArrayList<Milestone> = arrayListOf()
                            for (milestone in rewardDetails.milestone) {
                                milestones.add(
                                    Milestone(
                                        milestone.reward,
                                        milestone.value
                                    )
                                )
                            }

                            rewardComposeView?.setContent {
                                SetRewardWidgetView(
                                    milestoneReached,
                                    currency = StringUtils.formatCurrency(CountryConfigManager.getCurrencyCode()),
                                    milestoneIndex = rewardDetails.milestoneReached.toInt(),
                                    cashbackPrice = rewardDetails.points,
                                    milestones = milestones, manageViewByState = "Success"
                                )
                            }
                        }
                    }
                }
                is UiResult.MessageError -> {
                    rewardComposeView?.setContent(MyClubComposables.errorComposable)
                }
            }
        }
    }

    /**
     * Setup content for landscape
     */
    private fun setupLandscape() {
        // Landscape views. With mshare, the stored number is drawn directly and share coupons are
        // requested; otherwise hasCardNumber draws the number if one is present.
        landscapeView = findViewById(R.id.my_club_view_landscape)
        landscapeBarcodeImage = findViewById(R.id.my_club_barcode_image_landscape)
        landscapeCardNumberText = findViewById(R.id.my_club_card_number_text_landscape)
        if (FeatureToggleHelperImp.isFeatureSupported("mshare")) {
            val loyaltyCardNumber = loyaltyCardManager.getCardNumber()
            showBarcode(loyaltyCardNumber)
        } else {
            hasCardNumber()
        }
    }

    /**
     * Observe loyalty card data and display it (or open the card linking screen)
     */
    private fun observeMemberCard() {
        // A non-empty number is stored, tracked and drawn, and then club data loads. An empty or
        // null number sends the user to card linking and closes this screen.
        memberRepository?.getMemberCard()?.observe(this) { memberCard: String? ->
            if (!TextUtils.isEmpty(memberCard)) {
                loyaltyCardManager.setCardNumber(memberCard)
                AnalyticsTracker.getInstance(this@MyClubActivity)
                    .track(UserProperty(MYCLUB_MEMBER_ID, memberCard))
                loadCardBarcode(memberCard)
                reloadClubData()
            } else {
                startActivity(
                    Intent(this, LinkMyClubCardActivity::class.java),
                    intent.extras
                )
                finish()
            }
        }
        // Progress follows the repository's loading flag; null counts as not loading.
        memberRepository?.getLoading()?.observe(this) { loading: Boolean? ->
            if (loading != null && loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    /**
     * Show barcode and hide error message
     * @param savedMemberCardNumber Loyalty card number
     */
    private fun showBarcode(savedMemberCardNumber: String) {
        // The number is stored and tracked before the finishing check, so both happen even when
        // nothing is drawn.
        loyaltyCardManager.setCardNumber(savedMemberCardNumber)
        AnalyticsTracker.getInstance(this@MyClubActivity)
            .track(UserProperty(MYCLUB_MEMBER_ID, savedMemberCardNumber))
        if (!isFinishing) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                renderPortraitBarcode(savedMemberCardNumber)
            } else {
                renderLandscapeBarcode(savedMemberCardNumber)
                setToolbarTitle(getString(R.string.share_title))
            }
            // Share coupons are requested after every successful draw, using the store and
            // language from the app preferences.
            couponsViewModel?.fetchShareCoupons(
                AppComponentHolder.getInstance().getPreferences().tryToGetStoreID(),
                AppComponentHolder.getInstance().getPreferences().getCurrentLanguage()
            )
        }
    }

    /**
     * Request the member card number
     */
    private fun refreshMemberRepository() {
        memberRepository?.fetchMemberCard()
    }



    /**
     * Used by pull-to-refresh and the retry button. It re-requests the summary and reserved
     * points, then posts the indicator stop. It neither reloads the member card nor registers
     * observers.
     */
    private fun reloadAll() {
        fetchClubSummary()
        initInStoreRedemption()
        // The stop is posted to the refresh layout's queue, so it runs after the current UI work,
        // not after the requests finish.
        stopRefreshingDelayed()
    }

    /**
     * Initial load once a card is known: the summary first, then redemption setup.
     */
    private fun reloadClubData() {
        fetchClubSummary()
        loadRedemptionData()
    }

    private fun loadRedemptionData() {
        // Registers both redemption observers each time this runs, starts the load, and then sets
        // which section the services holder shows.
        observeRedemptionPoints()
        observeRemovePoints()
        initInStoreRedemption()
        updateRedemptionMode()
    }

    /**
     * Hide error message and show list of Reserved points
     * @param reservedPoints Reserved points
     */
    private fun showReservedPoints(reservedPoints: Double) {
        // The message contains markup and is converted to spans before it reaches the holder.
        val message = buildReservedPointsMessage(reservedPoints)
        servicesHolder?.setReservedPointsSectionText(AndroidUtils.toSpanned(message))
    }

    /**
     * Show generic error
     */
    private fun showReservedPointsError() {
        servicesHolder?.setReservedPointsSectionText(
            getString(R.string.redemption_points_error_message_when_fail_to_fetch_from_api)
        )
    }

    /**
     * Create info alert dialog before applying discount
     * @return alert dialog
     */
    private fun createDiscountAlert() =
        ConfirmationDialog.newInstance(
            getString(R.string.myclub_discount_alert_title),
            getString(R.string.myclub_discount_alert_message),
            getString(R.string.myclub_discount_alert_positive),
            getString(R.string.string_cancel)
        ).setListener(object : ConfirmationDialog.ButtonListener {
            override fun onPositiveButtonClick() {
                // Confirming sends the redemption request; cancelling sends nothing.
                applyPointsDiscount()
            }

            override fun onNegativeButtonClick() {
                // nothing
            }
        })

    /**
     * Send discount to backend
     */
    private fun applyPointsDiscount() {
        redemptionViewModel?.redeemPoints()
    }

    /**
     * Called with the selected discount. It confirms with a snackbar, switches the section to show
     * the reserved amount, and stores the amount in the view model.
     */
    override fun onBalanceSelected(discountValue: Double) {
        showSuccessSnackbar(getString(R.string.redemption_discount_applied))
        showServicesEmpty()
        showServicesContent()
        showReservedPoints(discountValue)
        redemptionViewModel?.setReservedPoints(discountValue)
        stopServiceLoading()
    }

    fun openCouponsActivity(view: View?) {
        startActivity(
            Intent(this, CouponsActivity::class.java),
            intent.extras
        )
    }

    /**
     * Navigate to Vouchers screen
     * @param v Clicked view
     */
    fun openVouchersActivity(v: View?) {
        startActivity(
            Intent(this, VouchersActivity::class.java),
            intent.extras
        )
    }

    override fun onAction() {
        // Nothing is redeemed until the dialog's positive button is pressed.
        createDiscountAlert().showDialog(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Hides the keyboard from the focused view before going back, and reports the navigation
        // as handled.
        val focusedView = currentFocus
        if (focusedView != null) {
            val inputMethodManager =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }

        onBackPressedDispatcher.onBackPressed()

        return true
    }

    /**
     * Open transaction history fragment
     */
    private fun openTransactionHistory() {
        // The fragment receives this screen's extras and is added over android.R.id.content with
        // slide animations, tagged by its class name. In mshare, a transactions event with the
        // card number is also logged.
        val fragment: Fragment = TransactionHistoryFragment()
        fragment.arguments = intent.extras
        FragmentNavigator.addFragment(supportFragmentManager, fragment, android.R.id.content,
            R.anim.slide_up, R.anim.slide_down, TransactionHistoryFragment::class.java
                .getSimpleName())
        val feat = FeatureToggleHelperImp
        if ( feat.isFeatureSupported( "mshare" ) ) {
            analyticsTracker?.trackCardEvent("loyalty_transactions", loyaltyCardManager.getCardNumber())
        }
    }

    /**
     * Display error layout with a retry button
     */
    private fun showErrorState() {
        // Runs only when the error layout was found. The nested lookups use !!, so each error view
        // must exist in the layout or this throws. Retry calls reloadAll.
        errorLayout?.let {
            it.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
            val errorImage: ImageView = findViewById<ImageView>(com.cysanex.base.R.id.error_image)!!
            errorImage.visibility = View.VISIBLE
            errorImage.setImageResource(com.cysanex.base.R.drawable.system_error)
            val errorMsgText: TextView = findViewById<TextView>(com.cysanex.base.R.id.error_msg_text)!!
            errorMsgText.visibility = View.VISIBLE
            errorMsgText.text = getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text)
            val errorMsgTwoText: TextView = findViewById<TextView>(com.cysanex.base.R.id.error_msg_two_text)!!
            errorMsgTwoText.visibility = View.VISIBLE
            errorMsgTwoText.text = getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
            val errorButton: Button = findViewById<Button>(R.id.error_button)!!
            errorButton.visibility = View.VISIBLE
            errorButton.text = getString(com.jalladex.carrefouruae.landeria.R.string.retry_text)
            errorButton.setOnClickListener { reloadAll() }
        }
    }

    /**
     * Build Reserved points message
     * @param reservedPoints Reserved points
     * @return Message to be displayed in Reserved points section
     */
    private fun buildReservedPointsMessage(reservedPoints: Double): String {
        // Builds the text as message1, then the formatted amount and currency between the bold
        // open and close strings, then message2. All parts come from resources except the amount,
        // which formatCashback produces.
        val firstSentence = getString(R.string.my_club_discount_points_message1)
        val secondSentenceStart = getString(R.string.html_bold_open_tag)
        val reservedPointsString = AppUtils.formatCashback(this, reservedPoints) as String
        val currencyCode = getString(R.string.myclub_currency)
        val secondSentenceEnd = getString(R.string.html_bold_close_tag)
        val thirdSentence = getString(R.string.my_club_discount_points_message2)
        return "$firstSentence $secondSentenceStart$reservedPointsString $currencyCode$secondSentenceEnd $thirdSentence"
    }

    /**
     * Show generic error snackbar
     */
    private fun showErrorSnackbar() {
        AlertDialogUtils.showSnackbar(
            this, getString(com.cysanex.base.R.string.something_wrong_error_message), "ERROR",
            null, R.drawable.ic_error_snackbar
        )
    }

    /**
     * Show success snackbar
     * @param message Message to be displayed
     */
    private fun showSuccessSnackbar(message: String) {
        AlertDialogUtils.showSnackbar(
            this, message, "TYPE_SUCCESS", null,
            com.cysanex.base.R.drawable.ic_check
        )
    }

    /**
     * Stop the refresh indicator once the layout has handled pending work
     */
    private fun stopRefreshingDelayed() {
        // Posting defers the stop until after work already queued on the layout.
        swipeRefreshLayout?.post(
            Runnable { stopRefreshing() },
        )
    }

    /**
     * Stop the refresh indicator
     */
    private fun stopRefreshing() {
        swipeRefreshLayout?.let {
            it.isRefreshing = false
        }
    }

    /**
     * Enables the services holder's button.
     */
    private fun showServicesError() {
        servicesHolder?.enableButton()
    }

    /**
     * Hides the reserved points text.
     */
    private fun resetServices() {
        servicesHolder?.hideReservedPoints()
    }

    /**
     * Hides the points button.
     */
    private fun stopServiceLoading() {
        servicesHolder?.hidePointsButton()
    }

    /**
     * Shows the action button.
     */
    private fun showServicesContent() {
        servicesHolder?.showActionButton()
    }

    override fun onShareIdSelected(transferPoints: String) {
        // After a transfer, the summary is requested again so the observer renders the new points.
        fetchClubSummary()
        showSuccessSnackbar(getString(R.string.transfer_points_success))
    }

    private fun clearServices() {
        // Shows the points button.
        servicesHolder?.showPointsButton()
    }

    private fun hideServiceSkeleton() {
        // Hides the action button.
        servicesHolder?.hideActionButton()
    }

    private fun showServicesEmpty() {
        // Shows the reserved points text.
        servicesHolder?.showReservedPoints()
    }

    private fun disableServicesButton() {
        // Disables the services holder's button.
        servicesHolder?.disableButton()
    }

    // Observe share coupons and single coupon updates
    private fun observeCouponList() {

        // Share coupon states. Success sets the container's visibility by whether the list is
        // empty and replaces the list. Error hides the container. Any other state counts as
        // loading.
        couponsViewModel?.getShareCouponsState()?.observe(this@MyClubActivity) { couponList ->
            when (couponList) {
                is ShareCouponResult.Success -> {
                    hideProgress()
                    val data = couponList.shareCouponData
                    if (data.isEmpty()) {
                        couponsContainer?.visibility = View.GONE
                    } else {
                        couponsContainer?.visibility = View.VISIBLE
                    }
                    couponAdapter?.replaceCoupons(data, true)
                }
                is ShareCouponResult.Error -> {
                    hideProgress()
                    // Handle error state
                    couponsContainer?.visibility = View.GONE
                }
                else -> {
                    // Handle Loading state
                    showProgress()
                }
            }
        }
        // Single-coupon results are handled on the main thread; success marks that coupon as
        // accepted or not in the adapter. The subscription goes into disposables6 so that
        // onDestroy ends it.
        couponsViewModel?.getEventSubject()?.observeOn(AndroidSchedulers.mainThread())?.subscribe { couponListRx ->
            when (couponListRx) {
                is RedeemResult.Success -> {
                    hideProgress()
                    couponAdapter?.setCouponAccepted(
                        couponListRx.couponId,
                        couponListRx.isAccepted
                    )
                }

                is RedeemResult.Error -> {
                    hideProgress()
                }
                else -> {
                    showProgress()
                }
            }
        }?.let { rx3CouponList ->
            disposables6?.add(rx3CouponList)
        }
    }

    private fun observeActivateCoupons() {
        // Activation and deactivation each toggle progress and, on success, reload the legacy
        // coupon list through fetchRewards.
        couponsViewModel?.activateCouponsDataLiveEvent?.observe( this ) { data ->
            couponsViewModel?.switchState( data, { onActivateLoading() },
                { onActivateSuccess() }, { onActivateError() } )
        }
    }

    private fun observeDeactivateCoupons() {
        couponsViewModel?.deactivateCouponsDataLiveEvent?.observe( this ) { data ->
            couponsViewModel?.switchState( data, { onDeactivateLoading() },
                { onDeactivateSuccess() }, { onDeactivateError() } )
        }
    }

    private fun observeCouponsData() {
        // Success passes the inner coupons payload to showCoupons; a null payload is ignored.
        couponsViewModel?.getShareCouponsData()?.observe( this ) { couponsData ->
            when ( couponsData ) {
                is UiResult.MessageLoading -> showProgress()
                is UiResult.MessageSuccess -> {
                    hideProgress()
                    couponsData.data?.data?.let { showCoupons( it ) }
                }
                is UiResult.MessageError -> hideProgress()
                else -> {}
            }
        }
    }

    private fun onDeactivateError() {
        hideProgress()
    }

    private fun onDeactivateSuccess() {
        hideProgress()
        fetchRewards()
    }

    private fun onDeactivateLoading() {
        showProgress()
    }

    private fun onActivateError() {
        hideProgress()
    }

    private fun onActivateSuccess() {
        hideProgress()
        fetchRewards()
    }

    private fun onActivateLoading() {
        showProgress()
    }

    override fun setupToolbar( toolbar: Toolbar, toolbarTitleTextView: TextView?) {
    }

    /**
     * Legacy coupon toggle. The item must be a CashbackCouponItem or a FallbackCouponItem, because
     * any other type, or null, fails the cast. shouldAdd activates the coupon, otherwise it is
     * deactivated; the voucher number is sent, or an empty string when it is null.
     */
    override fun onCartItemUpdated(item: SealedBase?, shouldAdd: Boolean) {
        val coupon = if (item is CashbackCouponItem) {
            item.coupon
        } else {
            (item as FallbackCouponItem).coupon
        }
        if (shouldAdd) {
            couponsViewModel?.activateCoupons(
                loyaltyCardManager.tryToGetStoreID(),
                AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                CouponNumberBody(coupon.numvouchers ?: "")
            )
        } else {
            couponsViewModel?.deactivateCoupons(
                loyaltyCardManager.tryToGetStoreID(),
                AppComponentHolder.getInstance().getPreferences().getCurrentLanguage(),
                CouponNumberBody(coupon.numvouchers ?: "")
            )
        }
    }

    override fun onCartItemRemoved(coupon: SealedBase?) {
        // Only fallback items open the details screen, with the coupon passed as an extra; other
        // items are ignored.
        if (coupon is FallbackCouponItem) {
            val wrappedCoupon = coupon.coupon
            val intent = Intent(this, MyClubCouponDetailsActivity::class.java)
            intent.putExtra(MyClubCouponDetailsActivity.getCouponKey(), wrappedCoupon)
            startActivity(intent)
        }
    }

    // ============== Coupons Actions listener for Mshare ====================================

    private val shareCouponListener = object : Callback<ShareCoupon> {

        override fun accept(item: ShareCoupon) {
            // Tapping a share coupon opens its details screen with the coupon passed as an extra.
            val intent = Intent(this@MyClubActivity, ShareCouponDetailsActivity::class.java)
            intent.putExtra(ShareCouponDetailsActivity.getCouponKey() ,item)
            startActivity(intent)
        }
    }
    private val couponActionListener = object : CouponShareListener {

        override fun onCouponShared(coupon: ShareCoupon?, add: Boolean) {
            // A null coupon throws here, before any request or tracking.
            coupon!!
            // Adding activates the coupon and logs a selection; removing deactivates it and logs a
            // removal. Both events are tagged "share" and carry the offer name and the card
            // number.
            if (add) {
                couponsViewModel?.activateShareCoupon(coupon, AppComponentHolder.getInstance().getPreferences().tryToGetStoreID(), AppComponentHolder.getInstance().getPreferences().getCurrentLanguage())
                analyticsTracker?.trackCouponSelected("share", coupon.offerName ?: "", loyaltyCardManager.getCardNumber())
            } else {
                couponsViewModel?.deactivateShareCoupon(coupon, AppComponentHolder.getInstance().getPreferences().tryToGetStoreID(), AppComponentHolder.getInstance().getPreferences().getCurrentLanguage())
                analyticsTracker?.trackCouponRemoved("share", coupon.offerName ?: "", loyaltyCardManager.getCardNumber())
            }
        }
    }

    override fun onDestroy() {
        // Ends the coupon event subscription before the activity is torn down.
        disposables6?.dispose()
        super.onDestroy()
    }

    // ======================= Coupons display ==================================================

    private fun updateCouponsCount( couponsCounter: Int) {
        // Both views must exist, and only the cashback layout assigns them. Example: 3 shows the
        // coupons text built with 3; 0 or less hides the row.
        cashbackCouponsHolder?.let { couponsHolder ->
            couponsCountText?.let { countText ->
                if (couponsCounter <= 0) {
                    couponsHolder.visibility = View.GONE
                } else {
                    countText.text = getString(R.string.cashback_my_coupons, couponsCounter)
                    couponsHolder.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showCashbackCoupons(couponsCounter: Int) {
        if (FeatureToggleHelperImp.isFeatureSupported( CASHBACK_KEY )) {
            // If a transaction history fragment sits in its container, its list reloads with each
            // summary. The count row then updates, and the content replaces the error layout.
            val fragment: TransactionHistoryFragment? =
                supportFragmentManager.findFragmentById(R.id.transaction_history_list) as TransactionHistoryFragment?
            // reload transaction history
            fragment?.loadTransactions()
            updateCouponsCount(couponsCounter)
            contentView?.visibility= View.VISIBLE
            errorLayout?.visibility= View.GONE
        }
    }

    private fun showCoupons(data: CouponsData?) {
        // Null data, a null list or an empty list hides the legacy coupons section. Otherwise, the
        // view model maps the list to adapter items.
        if (data?.couponList?.isNullOrEmpty() == false) {
                couponsLayout?.visibility= View.VISIBLE
                data.couponList?.let {  coupons ->
                    legacyCouponAdapter?.setItems(couponsViewModel?.mapCouponsToItems(coupons))
                }
        } else {
            couponsLayout?.visibility= View.GONE
        }
    }

    /** The search bar shows in portrait; in landscape the card's barcode takes the screen. */
    private fun setupToolbarOrientation(portrait: Boolean) {
        if (portrait) showSearchBar() else hideSearchBar()
    }

    companion object {
        /**
         * Feature flag keys checked throughout. MYCLUB_MEMBER_ID names the analytics user property
         * that carries the card number.
         */
        private const val MY_CLUB_KEY = "my_club"
        private const val CASHBACK_KEY = "cashback"
        private const val MYCLUB_MEMBER_ID = "myclub_member_id"
    }
}
