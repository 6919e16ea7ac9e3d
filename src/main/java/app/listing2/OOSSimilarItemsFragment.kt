/*
 * Shows a bottom sheet for an out-of-stock product together with alternative products, and lets
 * the user request an out-of-stock notification or change the cart from the alternative cards. On
 * start, initiView injects dependencies, reads the product arguments, wires the buttons and works
 * out the tracking labels. It then registers observers on the placements and amend-status
 * LiveData, and only afterwards asks the personalization view model to fetch placements. When
 * placements arrive, the seed product and its alternatives are bound into data-binding variables
 * and a Compose row of cards. Card cart actions come back through the MelsaRen overrides, which
 * forward them to the cart and edit-order view models.
 */
package app.listing2

import di.mainAppComponent
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import app.cart2.ProductImpressionTracker
import app.cart7.CartViewModel
import carousel2.CarouselViewModel
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.databinding3.ToggleButtonBinding
import notifyme.NotifyMeRepository
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductPriceListener
import app.postorder.viewmodel.EditOrderViewModel
import app.observe.NotifyMeDialogs
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCardModel
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.feature.product.list.view.custom.getProductQuantityText
import com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCards
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.helper.core.OOSNotifyMeController
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import javax.inject.Inject
import postorder.amend.AmendOrderListener
import session.RecommendationTracker

/**
 * Passes itself to HorizontalProductCards as the cart callback, so its MelsaRen overrides receive
 * every add, remove, delete and amend action from the alternative cards.
 */
class OOSSimilarItemsFragment : BaseBottomSheetFragment<ToggleButtonBinding>(), MelsaRen {
    @Inject
    lateinit var personlizationViewModel: CarouselViewModel

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var amendOrderViewModel: EditOrderViewModel

    @Inject
    lateinit var productImpressionHelper: ProductImpressionTracker

    @Inject
    lateinit var notifyMeRepository: NotifyMeRepository

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    /**
     * Holds callingScreenName, or "similar-reorder" when the caller is the reorder screen;
     * resolveTrackingLabels sets it and bindSimilarItems passes it to the similar-items binding.
     */
    private var listSourceLabel: String? = null
    private var similarTrackingLabel: String? = null
    lateinit var productId: String
    lateinit var productName: String
    lateinit var callingScreenName: String
    private var analyticsScreenName: String? = null
    /**
     * The product whose notify-me state this sheet shows; setProduct can set it up front, and the
     * seed placement replaces it once placements arrive.
     */
    private var selectedContract: SingleSourceContract? = null
    /**
     * Set only through newInstance and told the new notify-me state after either notify dialog
     * returns.
     */
    private var notifyMeChanged: ((Boolean) -> Unit)? = null
    /**
     * Becomes true once a card reports removeFromCart, so the action button can publish that
     * alternatives were added.
     */
    private var notifyMeAdded = false
    private var isActivityHost = false

    fun setProduct(product: SingleSourceContract) {
        selectedContract = product
    }

    /**
     * Each key is assigned only if present, so an argument missing from the bundle leaves the
     * matching lateinit property unset.
     */
    private fun readArguments() {
        arguments?.let { args ->
            args.getString(ARG_PRODUCT_ID)?.let { productId = it }
            args.getString(ARG_PRODUCT_NAME)?.let { productName = it }
            args.getString(ARG_CALLING_SCREEN)?.let { callingScreenName = it }
        } ?: dismiss()
    }


    companion object {
        private const val ARG_PRODUCT_ID = "PRODUCT_ID"
        private const val ARG_PRODUCT_NAME = "PRODUCT_NAME"
        private const val ARG_CALLING_SCREEN = "CALLING_SCREEN_NAME"

        /**
         * Passes the three strings through the argument bundle but sets the callback directly on
         * the instance.
         */
        fun newInstance(
            productId: String,
            productName: String,
            callingScreenName: String,
            notifyMeUpdated: ((Boolean) -> Unit)?
        ): OOSSimilarItemsFragment {
            val fragment = OOSSimilarItemsFragment()
            fragment.notifyMeChanged = notifyMeUpdated
            val args = Bundle()
            args.putString(ARG_PRODUCT_ID, productId)
            args.putString(ARG_PRODUCT_NAME, productName)
            args.putString(ARG_CALLING_SCREEN, callingScreenName)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Needs readArguments to have run first, because it reads productName and, through
     * resolveTrackingLabels, callingScreenName.
     */
    private fun setupListeners() {
        binding.setLabel(AndroidUtils.toSpanned(productName).toString())
        // A null selectedContract passes null into the binding here.
        binding.similarItemsBinding.setShowPrice(selectedContract?.isProductNotifiedForOos)

        // The notify-me label and its subtitle show only while the "buy_again_notifyme" toggle is
        // supported.
        if (FeatureToggleHelperImp.isFeatureSupported("buy_again_notifyme")) {
            binding.similarItemsBinding.priceLabel.visibility = View.VISIBLE
            binding.similarItemsBinding.subtitleLabel.visibility = View.VISIBLE
        } else {
            binding.similarItemsBinding.priceLabel.visibility = View.GONE
            binding.similarItemsBinding.subtitleLabel.visibility = View.GONE
        }

        binding.similarItemsBinding.priceLabel.setOnClickListener { onNotifyMeClicked() }

        binding.actionButton.setOnClickListener {
            // Publishes to the shared OOSNotifyMeController flag only when a card action set
            // notifyMeAdded; the close button dismisses without publishing.
            if (notifyMeAdded) {
                OOSNotifyMeController.oosSimilarProductsAdded.value = true
            }
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        resolveTrackingLabels()
    }

    /**
     * Does nothing while selectedContract is null. Otherwise the sheet is dismissed first and the
     * matching dialog opens from the captured product and context.
     */
    private fun onNotifyMeClicked() {
        selectedContract?.let { product ->
            dismiss()
            // A product that is not yet notified gets a subscribe dialog, and one that is already
            // notified gets the cancel dialog.
            if (!product.isProductNotifiedForOos) {
                if (!isActivityHost) {
                    NotifyMeDialogs
                        .notifyMe(product, sharedPreferences.email, { isProductNotified: Boolean ->
                            product.setProductToBeNotifiedForOos(isProductNotified)
                            notifyMeChanged?.invoke(isProductNotified)
                        }, context)
                } else {
                    NotifyMeDialogs
                        .showNotifyMe(context as AppCompatActivity,
                            product,
                            sharedPreferences.email, { isProductNotified: Boolean ->
                                product.setProductToBeNotifiedForOos(isProductNotified)
                                notifyMeChanged?.invoke(isProductNotified)
                            })
                }
            } else {
                // The cancel dialog's result is inverted. Both the product flag and
                // notifyMeChanged receive !isNotificationCancelled.
                NotifyMeDialogs.showCancelNotification(
                    context as AppCompatActivity,
                    product,
                    sharedPreferences.email, { isNotificationCancelled: Boolean ->
                        product.setProductToBeNotifiedForOos(!isNotificationCancelled)
                        notifyMeChanged?.invoke(!isNotificationCancelled)
                    })
            }
        }
    }

    /**
     * Used when there are no alternatives: it turns on the badge and marks the binding enabled and
     * selected instead of building cards.
     */
    private fun showEmptyState() {
        binding.similarItemsBinding.setShowBadge(true)
        binding.setEnabled(true)
        binding.setSelected(true)
        binding.executePendingBindings()
    }

    /**
     * Example: callingScreenName "reorder" gives listSourceLabel "similar-reorder",
     * analyticsScreenName "buy_again_view_similar" and similarTrackingLabel "page|similarList". A
     * name containing "wishlist_detail" keeps itself as both labels and yields "view similar", and
     * any other name yields an empty tracking label.
     */
    private fun resolveTrackingLabels() {
        var effectiveSourceDetail: String? = callingScreenName
        if (callingScreenName == "reorder")
            effectiveSourceDetail = "similar-reorder"
        listSourceLabel = effectiveSourceDetail
        analyticsScreenName = when {
            listSourceLabel?.contains("similar-reorder") == true -> "buy_again_view_similar"
            else -> callingScreenName
        }

        similarTrackingLabel = when {
            listSourceLabel == "similar-reorder" -> "page|similarList"
            listSourceLabel?.contains("wishlist_detail") == true -> "view similar"
            else -> ""
        }
    }

    /**
     * The loader is shown before observing, and only bindSimilarItems calls showContent, so the
     * loader stays up until a usable placement list arrives.
     */
    private fun observeSimilarItems() {
        this.showLoader()
        personlizationViewModel.placements.observe(viewLifecycleOwner) { placements ->

            val selectedProduct =
                placements.firstOrNull { it.placement == "personal_page.echo_seed" && !it.singleSourceProducts.isNullOrEmpty() }
                    ?.singleSourceProducts
                    ?.get(0)
                    ?.also {
                        selectedContract = it
                    } ?: selectedContract
            // Alternatives come from the first non-empty "personal_page.buy_again_alternatives"
            // placement, and are null when there is none.
            val relatedSourceProducts =
                placements.firstOrNull { it.placement == "personal_page.buy_again_alternatives" && !it.singleSourceProducts.isNullOrEmpty() }
                    ?.singleSourceProducts
                    ?.takeIf { it.isNotEmpty() }
                    ?.toList()

            // With neither a seed placement nor a product from setProduct, nothing is bound for
            // this emission.
            if (selectedProduct != null) {
                bindSimilarItems(selectedProduct, relatedSourceProducts)
            }
        }
    }

    /**
     * Observes the amend order loading status from the view model and shows or hides the progress loader
     */
    private fun observeLoading() {
        amendOrderViewModel.getAmendStatus().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading)
                showProgressBar(binding.loaderView, binding.loaderContainer)
            else {
                hideProgressBar(binding.loaderView)
            }
        }
    }

    /**
     * Hides the content root and marks the binding disabled while placements load; showContent
     * reverses the visibility.
     */
    private fun showLoader() {
        showProgressBar(binding.loaderView, binding.loaderContainer)
        binding.rootLayout.setGone()

        binding.setEnabled(false)
        binding.executePendingBindings()
    }

    private fun showContent() {
        hideProgressBar(binding.loaderView)
        binding.loaderContainer.setGone()
        binding.rootLayout.setVisible()
        binding.executePendingBindings()
    }

    /**
     * Despite its name, this starts the placement fetch whose result observeSimilarItems receives;
     * the screen name is the personal slots joined with "|".
     */
    private fun trackScreenView(screenName: String, sourceId: String) {
        personlizationViewModel.fetchProductPlacements(screenName, sourceId)
    }

    private fun bindSimilarItems(
        selectedRelatedProduct: SingleSourceContract?,
        alternatives: List<SingleSourceContract>?
    ) {
        // Placements can arrive after the fragment has detached, and the calls below need a
        // context.
        if (context == null) return

        // Bind the selected product
        selectedRelatedProduct?.let {
            binding.similarItemsBinding.similarItemView.setProduct(it)
        }

        // Bind alternative products
        if (alternatives.isNullOrEmpty()) {
            showEmptyState()
        } else {
            binding.similarItemsBinding.let {
                it.setSources(alternatives)
                it.setProductName(listSourceLabel)
                it.setBrand(similarTrackingLabel)
                it.setPrice(this)
                it.setShowBadge(false)
                it.executePendingBindings()
            }

            // The card models are built inside the composable, so they and the impression calls
            // below run again on each recomposition of this content.
            binding.similarItemsBinding.composeView.setContent {
                // Each card shows the weighted price as its final price and the total value as its
                // original price, both calculated at the product's minimumToOrder quantity.
                val productCards = alternatives.map { alternative ->
                    val promoValue = ProductPriceHelper.calculateTotalValue(
                        requireContext(), alternative.minimumToOrder, alternative
                    )
                    val promoWeightedPrice = ProductPriceHelper.calculateWeightedPrice(
                        requireContext(), alternative.minimumToOrder, alternative
                    )
                    mutableStateOf(
                        HorizontalProductCardModel(
                            productId = alternative.productId,
                            name = alternative.name,
                            thumbnailImage = alternative.thumbnailImage,
                            finalPrice = promoWeightedPrice,
                            originalPrice = promoValue,
                            currency = alternative.price.currency.orEmpty(),
                            quantity = alternative.minimumQuantity.toString(),
                            quantityIncrementValue = alternative.quantityIncrementValue,
                            isCarrefourExpress = alternative.isCarrfourExpress,
                            minimumToOrder = alternative.minimumToOrder,
                            maxToOrder = alternative.maxToOrder,
                            soldByWeight = alternative.soldByWeight,
                            isOutOfStock = alternative.stock?.stockLevelStatus.equals(
                                "outofstock",
                                ignoreCase = true
                            ),
                            approxText = getProductQuantityText(
                                alternative,
                                context
                            ),
                            sharePriceState = alternative.price.shareState(),
                            originalProduct = alternative
                        )
                    )
                }

                // Reports an impression for every card that carries its source product; onDismiss
                // resets the tracker.
                productCards.forEach { card ->
                    card.value.originalProduct?.let { productImpressionHelper.trackProductImpression(it) }
                }
                Scaffold { paddingValues ->
                    HorizontalProductCards(
                        products = productCards,
                        onReplaceButtonClicked = { _, _ -> },
                        sharedPreference = sharedPreferences,
                        addRemoveProductAnalytics = ProductAnalyticsTracker(requireContext()),
                        cartHelper = null,
                        addRemoveProductInCartCallback = this@OOSSimilarItemsFragment,
                        // The cards' quantity changes need no price update on this sheet.
                        cardEntryPublisher = object : ProductPriceListener {
                            override fun onProductPriceChanged(productId: String?, value: Double?) {
                            }
                        },
                        paddingValues = PaddingValues(8.dp),
                        onAdViewed = { },
                        onAdClick = { _, _, _, _, _, _ -> },
                        viewedIndexes = mutableListOf()
                    )
                }
            }
        }
        // Runs on the empty path as well, so the loader is cleared either way.
        this.showContent()
    }

    override fun clearCart() {
    }

    /**
     * A card's add action goes to updateQuantity with false as the first argument and the card's
     * callback.
     */
    override fun addToCart(
        cartProduct: CartProduct,
        ssl: String?,
        productCartUpdateCallback: ProductCartCallback
    ) {
        addUpdateViewModel.updateQuantity(
            false,
            cartProduct,
            productCartUpdateCallback
        )
    }

    /**
     * Besides forwarding to addProductToCart, this sets notifyMeAdded and marks the binding
     * selected, which later makes the action button publish to OOSNotifyMeController.
     */
    override fun removeFromCart(
        cartProduct: CartProduct,
        productCartUpdateCallback: ProductCartCallback
    ) {
        notifyMeAdded = true
        binding.setSelected(true)
        binding.executePendingBindings()
        addUpdateViewModel.addProductToCart(
            cartProduct,
            false,
            productCartUpdateCallback
        )
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String, productCartUpdateCallback: ProductCartCallback,
        cartProduct: String?,
        isMixedCart: Boolean
    ) {
        // The cart's mixed flag is forwarded as the isExpress argument.
        addUpdateViewModel.addEntry(
            entryNumber,
            offerId,
            false,
            productCartUpdateCallback,
            isExpress = isMixedCart
        )
    }

    override fun amendOrder(
        amendOrderBody: AmendOrderBody?,
        editOrdersCallback: AmendOrderListener
    ) {
        // A null body returns at once, so the view model is never called without one.
        amendOrderViewModel.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }


    override val layout: Int
        get() = R.layout.oos_similar_items_fragment

    /**
     * The order matters: injection must precede any view model use, arguments must be read before
     * the listeners use productName, and both observers are registered before the fetch that feeds
     * them starts.
     */
    override fun initiView() {

        initDagger()
        readArguments()
        setupListeners()
        observeSimilarItems()
        observeLoading()
        trackScreenView(
            RecommendationTracker.getPersonalSlots().joinToString("|"),
            productId
        )
    }

    private fun initDagger() {
        CarrefourApplication.getInstance().appComponent.inject(this)
    }


    /**
     * Each time the dialog is shown, the Material bottom sheet container is looked up and its
     * behavior forced to STATE_EXPANDED, so the sheet opens at full height rather than at its peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { _: DialogInterface ->
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Resetting the impression tracker lets the cards report impressions again when the sheet is
     * shown next time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        productImpressionHelper.reset()
        super.onDismiss(dialog)
    }
}
