/*
 * Shows the detail screen for one item group of a shipment and decides whether, and how, the
 * customer can return it. initiView takes the order and consignment from the injected
 * ReturnRequestState and the item group from the fragment arguments, binds them to the layout, and
 * then registers observers on ReturnCreationViewModel whose LiveData streams switch loaders,
 * buttons and description texts. There are two return paths. When the multi-item returns toggle is
 * on and the consignment is a delivered food consignment, onResume requests returnability and the
 * return button opens a Flutter activity. Otherwise a true value from the windowClosed flag
 * fetches returnables and existing returns, and the button starts a single-item return.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.multiReturns.CheckReturnabilityResponse
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returncreation.Returnable
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnableItemsBody
import com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.returnorder.fragments.ReturnDetailsFragment
import app.impression.getContextString
import app.impression.getFragmentString
import app.flutter.channel.FlutterApi
import app.config.FlutterEngineLauncher
import app.country.CountryConfigManager
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero
import app.ui.binding.UiHelpers
import app.ui.binding.UiHelpers.ViewHelpers.setLinks
import app.ui.binding.hide
import app.ui.binding.show
import app.base.compose.ComposableBottomSheet
import app.base.compose.createChildFragmentDialog
import app.postorder.view.getSerialReturnerComposeView
import app.postorder.di.PostOrderComponent2
import app.constants3.OrderDetailsHeaderOrderNumberAndDate
import app.postorder.orderdetails.OrderDetailsViewModel
import app.postorder.orderdetails.PostOrderViewModel
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import destinations.ActionLauncher
import destinations.ActivityDestination
import destinations.DeepLinkNavigator
import checkout.view.showBottomSheet
import dx.FulfilledDeliveredPostOrder
import postorder.buyagain.BuyAgainLabels
import postorder.databinding.OrderHistoryBinding
import postorder.returns.analytics.OrderTracker
import postorder.returns.analytics.ReturnTracker
import postorder.returns.analytics.ShipmentTracker
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.state.ReturnRequestState
import postorder.util.HighlightHelper
import app.logging.Logger
import textstyles.SpanStyler
import shipment.details.ShipmentItemDetailsSingletons
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShipmentItemDetailsFragment : BaseDaggerFragment<OrderHistoryBinding>() {

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var analytics: OrderTracker

    @Inject
    lateinit var returnCreationViewModel: ReturnCreationViewModel

    @Inject
    lateinit var dataHolder: ReturnRequestState

    @Inject
    lateinit var createReturnAnalytics: ReturnTracker

    @Inject
    lateinit var ordersViewModel: OrderDetailsViewModel
    @Inject
    lateinit var serialReturnerAnalytics: ShipmentTracker

    /**
     * Order and consignment are copied from the shared dataHolder, and the item group and
     * substituted item from the arguments, in the once-only part of initiView.
     */
    private var order: Order? = null
    private var consignment: Consignment? = null
    private var itemGroup: ItemGroup? = null
    private var substitutedItem: Item? = null
    /**
     * Guards the one-time setup in initiView. onCreateView reuses the existing binding root, so
     * initiView can run again on a view that is already set up.
     */
    private var initialized = false
    /**
     * Assigned only in initiView's once-only block. Any read before that, such as a click handler
     * wired earlier, throws UninitializedPropertyAccessException.
     */
    private lateinit var productCode: String
    /**
     * Computed once in initiView. onResume and onReturnClicked read it to choose the Flutter
     * multi-returns path over the single-item path.
     */
    private var multiReturnsEnabled = false

    @Inject
    lateinit var sharedPrefs: BaseSharedPreferences

    /**
     * Recreated on every initiView call. openProductPage uses it to ask Flutter to open the
     * product page.
     */
    private lateinit var flutterApiChannel: FlutterApi

    /**
     * Passed to the open-screen analytics and to the buy-again request, so both report the same
     * screen.
     */
    private val screenName = "shipment_item_details"

    override fun getLayout() = R.layout.fragment_order_shipment_item_details

    override fun initDagger() {
        // Assumes the base class's component is a PostOrderComponent2. A null component skips
        // injection entirely.
        component?.let { (it as PostOrderComponent2).injectShipmentItemDetailsFragment(this) }
    }
    /**
     * Shared by the eligible-for-return description's link so that it opens the same policy screen
     * as the return-policies text.
     */
    private val termsClickListener = View.OnClickListener { openTermsAndConditions() }
    private var returnReason = ""

    /**
     * Steps above the initialized check run on every call. Everything after it binds data, wires
     * listeners and starts the return flow only once per fragment instance.
     */
    override fun initiView() {
        activity?.title = getString(R.string.item_details)
        (activity as MyOrdersActivityV3).getToolbar().setNavigationOnClickListener {
            createReturnAnalytics.trackShipmentDetailsBack()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        //Clear photos in shared DTO
        dataHolder.photos?.clear()

        // Create message channel to interact with flutter
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel(
            "teldatec",
            "teldatec",
            activity as MyOrdersActivityV3
        )

        if (initialized) return
        binding.thirdComposeView.setContent(ShipmentItemDetailsSingletons.ReturnInfoTemplate)
        binding.secondComposeView.setContent(ShipmentItemDetailsSingletons.NonReturnableInfoTemplate)


        analytics.openScreen(requireContext(), screenName)
        initialized = true

        order = dataHolder.order
        consignment = dataHolder.consignment
        itemGroup = arguments?.getParcelable("item")
        substitutedItem = arguments?.getParcelable("SUBSTITUTED_ITEM")
        // Example: if a substituted item with code B is passed and the group's first item has code
        // A, B is used for returns, analytics and the product page.
        productCode = resolveProductCode()
        dataHolder.returnRequestId = productCode
        // Only the first item of the group is treated as the selected item. The other items in a
        // bundle group are not put into dataHolder.
        dataHolder.selectedItem = itemGroup?.items?.firstOrNull()
        dataHolder.refundReference = navigationViewModel.currentLanguage

        binding.setOrder(order)
        binding.setConsignment(consignment)
        binding.setItemGroup(itemGroup)
        binding.setTitle(consignment?.status?.statusMessage?.getString(navigationViewModel.currentLanguage))
        binding.setShowCancelled(consignment?.isConsignmentMarketPlaceAndExpress)
        binding.expressStoreUnavailable = consignment?.expressStoreUnavailable
        // The track action shows only for bundle items, meaning the first item has a non-null
        // bundleId.
        binding.setShowTrack(itemGroup?.items?.firstOrNull()?.bundleId != null)
        // Rating needs both the delivered status code, compared by enum name, and new-returns
        // support for the country.
        binding.setShowRating(ShipmentStatus2.DeliveredStatus.name == consignment?.status?.statusCode && CountryConfigManager.isNewReturnsSupported())


        // The header is drawn only when the order, its code and its date are all non-null.
        // Otherwise the compose view stays empty.
        binding.firstComposeView.setContent {
            dataHolder.order?.let {
                it.code?.let { orderCode ->
                    it.date?.let { orderDate ->
                        OrderDetailsHeaderOrderNumberAndDate(
                            orderCode,
                            orderDate
                        )
                    }
                }
            }
        }
        binding.fourthComposeView.setContent(ShipmentItemDetailsSingletons.BundleInfoTemplate)
        // Comparing with false skips this block when the consignment is null as well as when it is
        // click-and-collect.
        if (consignment?.isClickAndCollect() == false) {
            binding.fifthComposeView.setContent {
                // The callback shows a bottom sheet with the given title and message. It casts the
                // fragment's context to AppCompatActivity.
                FulfilledDeliveredPostOrder(
                    consignment?.sellerName(),
                    consignment?.fulfilmentMode,
                    !(consignment?.isShipmentQuickMarketPlace().toBooleanOrFalse())
                ) { title, message ->
                    showBottomSheet(
                        context as AppCompatActivity,
                        title,
                        message
                    )

                }
            }
        }

        binding.viewShipmentButton.setOnClickListener{
            createReturnAnalytics.trackViewOtherShipment()
            (activity)?.onBackPressedDispatcher?.onBackPressed()
        }

        // Finger lifts are caught here because the rows of the nested RecyclerView would otherwise
        // take the taps meant for the group.
        binding.itemGroupBinding.itemsList.addOnItemTouchListener(
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Returning false leaves the touch to the RecyclerView. A finger lifted over
                    // the list without scrolling opens the product page unless the first item
                    // belongs to a bundle.
                    if (e.action == MotionEvent.ACTION_UP && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {//disable item clicks for bundles
                        itemGroup?.let {
                            if (it.items.firstOrNull()?.bundleId == null)
                                openProductPage()
                        }
                    }
                    return false
                }
            }
        )
        // Same rule as the touch listener: taps on the group container open the product page only
        // for non-bundle items.
        binding.itemGroupBinding.container.setOnClickListener{//disable item clicks for bundles
            itemGroup?.let {
                if (itemGroup?.items?.firstOrNull()?.bundleId == null)
                    openProductPage()
            }
        }

        itemGroup?.let {
            // Whether reorder shows is decided by the first item, combined with the consignment's
            // own buy-again rule. A null consignment counts as false.
            binding.setShowReorder(it.items.firstOrNull()?.canShowBuyAgain(consignment?.canShowBuyAgain() ?: false))
            binding.setSubtitle(BuyAgainLabels.getBuyAgainTitle(requireContext()))

            // Buy again sends every item in the group, not only the first, along with the order
            // code, the status code and this screen's name.
            binding.continueButton.setOnClickListener { _ ->
                val buyAgainItems = ordersViewModel.buildBuyAgainItems(it.items)
                navigationViewModel.replaceBuyAgainItems(buyAgainItems, order?.code,
                    consignment?.status?.statusCode,
                    screenName)

            }
            // The item-details analytics event fires only when an item group was passed in.
            trackScreenOpened()
        }

        val clickableText = getFragmentString(R.string.check_return_policies)
        val clickablePart = getFragmentString(R.string.return_policies)

        val spannableString = SpannableString(clickableText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openTermsAndConditions()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Optionally customize the appearance of the clickable part
                ds.isUnderlineText = false
                ds.color = context?.let {
                    ContextCompat.getColor(
                        it,
                        com.jalladex.carrefouruae.landeria.R.color.color0E5AA7
                    )
                }!!
            }
        }
        // The span covers the first occurrence of the clickable part inside the full text.
        // Example: a part starting at index 10 with length 8 is styled from 10 up to, but not
        // including, 18.
        val start = clickableText.indexOf(clickablePart)
        val end = start + clickablePart.length
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.returnPoliciesText.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.returnPoliciesText.movementMethod = LinkMovementMethod.getInstance()

        // Observers are registered before multiReturnsEnabled is computed. Which requests actually
        // run then depends on the flag and on onResume.
        observeViewModel()
        observeReturnableFlag()
        // All three must hold: the toggle is on, the consignment status is delivered, and it is a
        // food consignment. A null consignment makes it false.
        multiReturnsEnabled = FeatureToggleHelperImp.isFeatureSupported("postorder.multi_item_returns.enabled")&&//Request returnability when new returns toggle is enabled
                consignment?.status?.isDelivered().toBooleanOrFalse() &&//Shipment is delivered
                consignment?.isFoodConsignment.toBooleanOrFalse()//F&B shipment
        if (!multiReturnsEnabled) {
            // With multi-returns off, the older status-based progress flow is started from the
            // consignment's status code.
            returnCreationViewModel.showProgressForStyle(consignment?.status?.statusCode)
        }
        showCoachMark()

    }

    /**
     * Precedence is substituted item, then the group's first item, then an empty string when
     * neither has a code.
     */
    private fun resolveProductCode(): String {
        return substitutedItem?.productCode
            ?: itemGroup?.items?.firstOrNull()?.productCode
            ?: ""
    }

    /**
     * Wires the LiveData streams to the views. Loading shows the buttons layout and divider so the
     * spinner has room, and an error hides that section again.
     */
    private fun observeViewModel() {
        returnCreationViewModel.checkReturnability.observe(this, { result ->
            when (result) {
                is UiResult.MessageLoading -> {
                    binding.loaderSecond.visibility = View.VISIBLE
                    binding.buttonsLayout.show()
                    binding.divider.show()

                }

                is UiResult.MessageSuccess -> {
                    binding.loaderSecond.visibility = View.GONE
                    bindReturnability(result.data)
                }

                is UiResult.MessageError -> {
                    binding.loaderSecond.visibility = View.GONE
                    binding.buttonsLayout.hide()
                    binding.divider.hide()
                }
            }
        })

        // Any internet error from the view model only shows an error toast. It does not reset the
        // loaders.
        returnCreationViewModel.getInternetError.observe(this, {
            showNoConnectionMessage()
        })

        // Answers to requestExistingReturns arrive here. On success the returnable that matches
        // this product is bound.
        returnCreationViewModel.returnables.observe(this, { result ->
            when (result) {
                is UiResult.MessageLoading -> {
                    binding.loaderSecond.visibility = View.VISIBLE
                    binding.buttonsLayout.show()
                    binding.divider.show()

                }

                is UiResult.MessageSuccess -> {
                    binding.loaderSecond.visibility = View.GONE
                    selectReturnable(result.data)
                }

                is UiResult.MessageError -> {
                    binding.loaderSecond.visibility = View.GONE
                    binding.buttonsLayout.hide()
                    binding.divider.hide()
                }
            }
        })

        observeItemReturns()

        // Shows the return-window text. The date is converted from a short-month format to a
        // full-month format in the country's time zone, so an abbreviated month becomes its full
        // name.
        returnCreationViewModel.returnableSelection.observe(this, { returnable ->
            binding.labelFirstView.show()
            binding.returnWindowText.show()
            binding.returnWindowText.text = String.format(
                getString(R.string.return_window_closed), DateUtils.convertDateFormatWithTimeZone(
                    returnable.returnableBy, "dd MMM yyyy", "dd MMMM yyyy",
                    CountryConfigManager.getTimeZone()
                )
            )
        })
    }

    private fun observeReturnableFlag() {
        // A true value starts the single-item flow for non-bundle items: fetch this product's
        // returnable and its existing returns with a forced refresh. Bundles get the not-eligible
        // text instead.
        returnCreationViewModel.windowClosed.observe(this, { isReturnable ->
            if (isReturnable) {
                val isBundleProduct = itemGroup?.items?.firstOrNull()?.bundleId != null
                if (isBundleProduct.not()) {
                    requestExistingReturns()
                    updateItemReturns(true)
                } else {
                    binding.buttonsLayout.show()
                    binding.divider.show()
                    bindNotEligibleDescription(binding.returnsDescriptionText.context, binding.returnsDescriptionText)
                }
            }
        })
    }

    /**
     * Uses the field productCode, which may be the substituted item's. Without a consignment code
     * nothing is requested. The result reaches the returnables observer.
     */
    private fun requestExistingReturns() {
        consignment?.code?.let { code ->
            returnCreationViewModel.fetchReturnableItems(code, arrayOf(productCode))
        }
    }

    /**
     * Used by the multi-returns path. It reads the group's first item directly, ignoring any
     * substitute, and skips bundles or missing codes. Its answer reaches the checkReturnability
     * observer.
     */
    private fun requestReturnability() {
        val consignmentCode = consignment?.code ?: ""
        val productCode = itemGroup?.items?.firstOrNull()?.productCode ?: ""
        val isBundleProduct = itemGroup?.items?.firstOrNull()?.bundleId != null
        if (consignmentCode.isEmpty() || productCode.isEmpty() || isBundleProduct) return

        val body = ReturnableItemsBody(consignmentCode, listOf(productCode))
        returnCreationViewModel.checkReturnability(body, true)
    }


    /**
     * Picks the returnable whose product code equals this screen's. If none matches, or the list
     * is null, nothing is stored or bound.
     */
    private fun selectReturnable(returnables: List<Returnable>?) {
        val item = returnables?.firstOrNull { returnable ->
            returnable.productCode == this.productCode
        }

        item?.let {
            dataHolder.returnable = it
            bindReturnable(it)
        }
    }

    /**
     * Fills the returns section from one returnable. The action button and footer appear only
     * while it is returnable and its return period has not passed.
     */
    private fun bindReturnable(returnable: Returnable) {
        val isFood = consignment?.isFoodConsignment

        binding.setShowProgress(returnable.isReturnable)
        binding.refundView.text = returnable.getReturnTitle(
            isFood,
            getString(R.string.return_title_food),
            getString(R.string.returns_item_details_title),
            getString(R.string.returns_item_details_title_not_eligible)
        )
        updateViewForFoodConsignment(returnable, binding.returnsDescriptionText.context, binding.returnsDescriptionText)
        if (returnable.isReturnable && !returnable.didExceedReturnPeriod()) {
            binding.secondaryButton.apply {
                text = returnable.getReturnButtonText(
                    isFood,
                    context.getContextString(R.string.return_button_for_food),
                    getString(R.string.returns_item_details_button)
                )
                setOnClickListener { onReturnClicked(returnable) }
            }
            // Here a bundle means a non-empty bundleId, while the other checks in this class only
            // test for a non-null one.
            val isBundleProduct = itemGroup?.items?.getOrNull(0)?.bundleId?.isNotEmpty() == true
            if (!isBundleProduct) {
                binding.secondaryButton.show()
            }
            binding.returnsFooterText.show()
            binding.returnsFooterText.text = returnable.getReturnableByText(
                isFood,
                getString(R.string.item_returns_issue_raised_till),
                getString(R.string.item_returns_applicable_till_date)
            )
        }
        // Forces the pending showProgress binding to apply at once instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Shows the existing-returns section for this item. Loading shows the section with a spinner,
     * and an error or null data hides it.
     */
    private fun observeItemReturns() {
        returnCreationViewModel.itemReturns.observe(this, { result ->
            when (result) {
                is UiResult.MessageLoading -> {
                    binding.returnsLabel.hide()
                    binding.viewReturnDetailsButton.hide()
                    binding.loaderFirst.visibility = View.VISIBLE
                    binding.contentLayout.show()
                }

                is UiResult.MessageSuccess -> {
                    binding.loaderFirst.visibility = View.GONE
                    result.data?.let { it ->
                        binding.returnsLabel.show()
                        binding.viewReturnDetailsButton.show()
                        // When a returns list comes back and checkReturnsExist is false, the list
                        // is handed to the navigation view model and this callback stops.
                        // return@observe only leaves the lambda.
                        if (it.returns != null && !it.checkReturnsExist) {
                            navigationViewModel.notifyReturnOrderList(it.returns!!)
                            return@observe
                        }
                        if (it.returnsExist) {
                            // Reopening existing returns fetches again without forcing a refresh,
                            // unlike the call made from the window flag.
                            binding.viewReturnDetailsButton.setOnClickListener { updateItemReturns(false) }
                        } else {
                            binding.contentLayout.hide()
                        }
                    } ?: binding.contentLayout.hide()
                }

                is UiResult.MessageError -> {
                    binding.loaderFirst.visibility = View.GONE
                    binding.contentLayout.hide()
                }
            }
        })
    }

    /**
     * Binds the multi-returns check. The return button always passes a null returnable, so it
     * relies on onReturnClicked taking the Flutter path.
     */
    private fun bindReturnability(returnability: CheckReturnabilityResponse?) {
        binding.secondaryButton.setOnClickListener { onReturnClicked(null) }
        returnability?.let {
            // Null lists are dropped and the rest are joined in order: SSR, C4C, then not
            // eligible. Example: if the SSR list is empty and the C4C list has one item, that
            // item's status text is shown.
            val returnItems = listOfNotNull(
                it.itemsEligibleForSSR,
                it.itemsEligibleForC4C,
                it.itemsNotEligibleForReturn
            ).flatten()

            binding.returnPoliciesText.show()
            binding.statusView.show()
            binding.secondaryButton.text = getFragmentString(R.string.return_button_for_food)
            binding.setShowProgress(true)
            // Overall eligibility switches between the return-info and not-eligible compose views
            // and sets the matching title.
            if (it.returnEligible.toBooleanOrFalse()) {
                binding.thirdComposeView.show()
                binding.secondaryButton.show()
                binding.secondComposeView.hide()
                binding.refundView.text = getFragmentString(R.string.return_title_food)
            } else {
                binding.thirdComposeView.hide()
                binding.secondaryButton.hide()
                binding.secondComposeView.show()
                binding.refundView.text =
                    getFragmentString(R.string.returns_item_details_title_not_eligible)
            }

            returnItems.firstOrNull()?.status?.description?.let { text ->
                binding.statusView.text = text
            }
        }
    }

    /**
     * The single entry point for the return button in both flows, chosen by the flag computed in
     * initiView.
     */
    private fun onReturnClicked(returnable: Returnable?) {
        if (multiReturnsEnabled) {
            openMultiReturnsFlutter()
        } else {
            startSingleItemReturn(returnable)
        }
    }

    private fun startSingleItemReturn(returnable: Returnable?) {
        // A returnable flagged as a serial returner gets the contact bottom sheet instead of
        // starting a return.
        if(returnable?.isSerialReturner.toBooleanOrFalse()){
            showSerialReturnerBottomSheet()
        }else{
            createReturnAnalytics.trackReturnItems(
                productCode,
                returnReason,
                returnable?.returnableBy
            )
            // Before the cancel/return navigation is notified, the return is tracked with the
            // product code, reason and return-by date.
            navigationViewModel.notifyCancelOrder()
        }
    }

    private fun openMultiReturnsFlutter() {
        // The Flutter activity receives only the shipment and order codes. It is started as a new
        // activity, so onResume runs on return and repeats the returnability request.
        val intent = Intent(activity, MultiReturnsFlutterActivity::class.java).apply {
            putExtra("shipmentId", consignment?.code)
            putExtra("orderCode", dataHolder.order?.code)
        }
        startActivity(intent)
    }

    /**
     * Needs both the order and consignment codes and country support for new returns. Otherwise it
     * returns without a request, and the item-returns observer never fires.
     */
    private fun updateItemReturns(forceRefresh: Boolean) {
        val orderCode = order?.code
        val consignmentCode = consignment?.code
        if (orderCode == null || consignmentCode == null) return

        if (CountryConfigManager.isNewReturnsSupported()) {
            returnCreationViewModel.fetchItemReturns(
                orderCode,
                consignmentCode,
                productCode,
                forceRefresh
            )
        }
    }

    fun trackScreenOpened() {
        // The same screen value is passed for both arguments of the event.
        analytics.trackItemDetailsViewed(analytics.getItemDetailScreen(), analytics.getItemDetailScreen())
    }

    private fun showNoConnectionMessage() {
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getString(R.string.no_connection_message_text)
        )
    }

    /**
     * Opens the terms screen by action name, limited to this app's package. Analytics are sent
     * only when starting the activity does not throw. A failure, such as no matching activity, is
     * only logged.
     */
    private fun openTermsAndConditions() {
        val context = context ?: return
        val intent = Intent("TermsAndConditionsActivity").apply {
            setPackage(context.packageName)
            putExtra("title", getFragmentString(R.string.return_privacy_policy))
            putExtra("ReturnPolicies", true)
        }
        try {
            context.startActivity(intent)
            createReturnAnalytics.trackReturnPolicies(productCode)
        } catch (exception: Exception) {
            Logger.d(exception)
        }
    }

    /**
     * With the home revamp toggle, Flutter is asked to open the product page, a shared finish
     * event is raised and the host activity closes. Otherwise the app deep-links to the product
     * path built from productCode.
     */
    private fun openProductPage() {
        val isHomeRevampToggleEnabled = FeatureToggleHelperImp.isHomeRevampEnabled()

        if (isHomeRevampToggleEnabled) {
            flutterApiChannel.invokeMethod(
                "navigateToPDPInFlutter", mapOf(
                    "productId" to productCode,
                    "isNonFood" to true
                )
            ) {
                //Do Nothing
            }
            ReturnDetailsFragment.finishEvent.value = true
            activity?.finish()
        } else {
            DeepLinkNavigator.navigate(
                "/p/(.+)/${productCode}",
                isPotentialPromotional = false
            )
        }
    }

    /**
     * Uses the eligible text, switched to the food wording for food consignments, only while the
     * item is returnable and within its period. Every other case gets the not-eligible text.
     */
    private fun updateViewForFoodConsignment(returnable: Returnable, context: Context, view: TextView) {
        binding.returnsDescriptionText.show()
        if (returnable.isReturnable && !returnable.didExceedReturnPeriod()) {
            var description = context.getContextString(R.string.item_eligible_for_return_description)
            var clickableText = context.getContextString(R.string.item_eligible_for_return_clickable_part)

            if (consignment?.isFoodConsignment == true) {
                description = getString(R.string.item_eligible_for_return_description_food)
                clickableText = getString(R.string.item_eligible_for_return_food_clickable_part)
            }
            view.text = description

            // setLinks turns the clickable part of the text into a link to the return policies and
            // makes it bold.
            view.setLinks(
                arrayOf(Pair(clickableText.toString(), termsClickListener)),
                underlined = false, bold = true
            )
        } else {
            bindNotEligibleDescription(context, view)
        }
    }

    /**
     * Shows the not-eligible text with a contact-us link. The link target is read from the toggle
     * at tap time, and a failure to start the activity is only logged.
     */
    private fun bindNotEligibleDescription(context: Context, view: TextView) {
        view.show()
        val description =
            context.getContextString(R.string.item_returns_not_eligible_description)
        view.text = description;

        val clickableText =
            context.getContextString(R.string.item_not_eligibale_for_return_clickable_part)
        view.setLinks(
            arrayOf(
                Pair(
                    clickableText.toString(),
                    View.OnClickListener {
                        try {
                            val intent = if (FeatureToggleHelperImp.isFeatureSupported("more.returns_contact_us.enabled")) {
                                Intent("ContactUsFlutterActivity")
                            } else {
                                Intent("ContactUsActivity")
                            }
                            intent.setPackage(context.packageName)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            Logger.d(e)
                        }
                    }
                )
            ),
            underlined = false, bold = true
        )

        // Locates the clickable part inside the description so that it can be bolded in the text
        // that setLinks produced.
        val startIndex = description.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        SpanStyler.applyBoldSpan(
            view.text,
            startIndex,
            endIndex - 1
        )
    }

    /**
     * Shows the item-to-product-page tip once per install. The flag is saved before the tip
     * appears, so leaving the screen during the delay still counts as shown. The coroutine is tied
     * to the fragment lifecycle.
     */
    private fun showCoachMark() {
        if (sharedPrefs.getBooleanPref("IS_ITEM_DETAIL_TO_PDP_COACH_MARK_SHOWN")) return

        lifecycle.coroutineScope.launch {
            // The activity is captured before the delay. If the fragment is not attached, the tip
            // is skipped and the flag is not set.
            val activityContext = activity ?: return@launch
            delay(1000)

            sharedPrefs.setBooleanPref("IS_ITEM_DETAIL_TO_PDP_COACH_MARK_SHOWN", true)

            val helper = HighlightHelper(activityContext)
            val highlight = helper.showHighlight(
                binding.itemGroupBinding.container, R.layout.layout_item_details_tip_view
            )
            
            highlight.show()
            // The tip closes itself after eight seconds unless the user has already dismissed it.
            delay(8000)
            if (highlight.isShowing()) {
                highlight.dismiss()
            }
        }
    }
    /**
     * Returning the existing binding root keeps the bound data and listeners when the fragment
     * comes back from the back stack, which is why initiView has the initialized guard.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding?.let { return it.root }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the return selection whenever the view is torn down, so a stale selection is not
        // shown.
        returnCreationViewModel.clearSelection()
    }
    
    override fun onResume() {
        super.onResume()
        // In the multi-returns flow, returnability is requested on every resume, including after
        // the Flutter return activity closes.
        if(multiReturnsEnabled){
            requestReturnability()
        }

        // Disposes the header and fulfilment compositions on every resume.
        binding.firstComposeView.disposeComposition()
        binding.fifthComposeView.disposeComposition()
    }

    private fun dismissSerialReturnerDialog(
        dialog: ComposableBottomSheet?,
        price: String,
    ) {
        // Logs the close with the item price before dismissing. A null dialog is only logged.
        serialReturnerAnalytics.closeButtonClicked(price)
        dialog?.dismissAllowingStateLoss()
    }

    private fun showSerialReturnerMessage(price: String) {
        serialReturnerAnalytics.contactUsClicked(price)
        context?.let {
            ActionLauncher.launchAction(it, ActivityDestination.CustomerCareActionActivity.route)
        }
    }

    private fun showSerialReturnerBottomSheet() {
        // The price string comes from the group's first item's shipped total converted to a
        // double, and the same value is passed to every serial-returner analytics event.
        val price = itemGroup?.items?.firstOrNull()?.shippedTotalPrice.toDoubleOrZero().toString()
        serialReturnerAnalytics.havingIssueClicked(price)
        // Declared before it is assigned so that the close callback can capture the sheet it
        // belongs to. The callback reads dialog only when tapped, after assignment.
        var dialog: ComposableBottomSheet? = null
        dialog = createChildFragmentDialog({
                getSerialReturnerComposeView(
                    contactUsClick = { showSerialReturnerMessage(price) },
                    ctaClick = { dismissSerialReturnerDialog(dialog, price) }
                )

        })
    }
}
