/*
 * Shows a bottom sheet that pages through pre-order products so the user can pick a substitute for
 * each, adds those picks to the cart and reports the result when the sheet closes. newInstance
 * stores the inputs in fields that initiView reads later. In list mode, the view model fetches
 * substitutes, and its ProductState drives the loader, the pager setup or an early dismiss. In
 * update-cart mode, the given products go straight to the pager. Picks go into the view model,
 * whose LiveData starts add-to-cart through CartViewModel, and this sheet is the callback that
 * hides the loader and shows the outcome.
 */
package app.preorder

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.carrefouruae.landeria.R.dimen
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.runOnMainThread
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.AppComponentHolder
import app.databinding3.ProductDetailsSheetBinding
import app.deeplink.AppUtils
import app.analytics.substitution.SubstitutionAnalyticsTrackerImpl
import app.network3.RetrofitApiFactory
import app.cart7.CartViewModel
import app.melsaren.ProductCartCallback
import app.preorder.substitution.PreOrderSubstitutionViewModel
import app.preorder.substitution.ProductState
import pager.ViewPagerUtils
import scng.substitute.SubstituteProduct
import substitute.ui.OnSubstituteSelectedListener
import substitute.ui.SubstitutesAdapter
import javax.inject.Inject

class PreorderSubstitutionSheet :
    BaseBottomSheetFragment<ProductDetailsSheetBinding>(),
    ProductCartCallback {

    @Inject
    lateinit var viewModel: PreOrderSubstitutionViewModel

    @Inject
    lateinit var sharedPrefs: BaseSharedPreferences

    /**
     * Cart view model passed in by the caller and used for add-to-cart requests. It must be set
     * through setInputs before addSubstitutionToCart runs.
     */
    private lateinit var addUpdateViewModel: CartViewModel
    private lateinit var products: List<SubstituteProduct>
    private lateinit var source: String

    private var substitutionAdapter: SubstitutesAdapter? = null
    /**
     * Chooses the path in initiView and is passed to the adapter. When true, Next advances the
     * pager itself instead of waiting for a cart update.
     */
    private var isUpdateCartMode = false
    /**
     * Told in onDismiss whether any products were replaced. May be null, in which case nothing is
     * reported.
     */
    private var resultListener: SubstitutionResultListener? = null
    private var awaitingAddToCart = false

    override fun getTheme() = com.cysanex.base.R.style.BottomSheetDialogTheme

    override val layout: Int
        get() = com.jalladex.carrefouruae.R.layout.pre_order_substitution

    /*
    * Initializtion calls for substititon list view model to fetch relevent data
    * */
    override fun initiView() {
        observeViewModel()
        setupNextButton()
        setupCloseButton()
        // If setInputs was never called, only the observers and buttons are wired. No pager is
        // built and no fetch is made.
        if (!::products.isInitialized) return
        if (!isUpdateCartMode) {
            bindListState(products)
            observeSubstitutionState()
            requestSubstitutions()
        } else {
            // Update-cart mode gives the products to the view model directly instead of fetching
            // them, so the pager can be built at once.
            viewModel.apply {
                items = products
                sourceOfEvents = source
            }
            setupPagerAdapter()
            setupViewPager()
            bindListState(products)
            updatePagerProducts(products)
        }
    }

    private fun requestSubstitutions() {
        viewModel.fetchSubstitutions(
            products,
            source,
            false
        )
    }

    private fun observeSubstitutionState() {
        viewModel.getSubstitutionState().observe(this) { state ->
            handleSubstitutionState(state)
        }
    }

    /**
     * Only Success builds the pager. Empty and Idle both show the same no-substitutes toast and
     * close the sheet.
     */
    private fun handleSubstitutionState(state: ProductState) {
        when (state) {
            is ProductState.Loading -> showLoader()
            is ProductState.Success -> {
                hideLoader()
                // The adapter must exist before setupViewPager attaches it and before
                // updatePagerProducts fills it.
                setupPagerAdapter()
                setupViewPager()
                updatePagerProducts(state.products)
            }

            is ProductState.Empty -> {
                hideLoader()
                AppUtils.showShortToast(
                    context,
                    getString(R.string.sb_preorder_no_substitutes)
                )
                dismiss()
            }

            is ProductState.Idle -> {
                hideLoader()
                AppUtils.showShortToast(
                    context,
                    getString(R.string.sb_preorder_no_substitutes)
                )
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.countData.observe(this) { count ->
            bindTitle(count)
        }
        viewModel.canReplaceData.observe(this) { canReplaceData ->
            onFinished(canReplaceData)
        }
        viewModel.getSubstituteProducts().observe(this) { product ->
            addSubstitutionToCart(product)
        }
        viewModel.getCartUpdates().observe(this) {
            onPageAdvanceRequested(it)
        }
    }

    private fun bindTitle(count: String) {
        binding.setTitle(count)
    }

    /**
     * Closes the sheet on every emission, whatever the flag's value.
     */
    private fun onFinished(canReplaceData: Boolean) {
        dismiss()
    }

    /**
     * The loader shown here stays up until onPriceUpdated or onCartUpdateFailed hides it through
     * the toast helpers.
     */
    private fun addSubstitutionToCart(product: SubstituteProduct) {
        // Both the constructor and productCode take the substitute's SKU. isOffer mirrors the
        // marketplace flag.
        val cartProduct = CartProduct(product.sku(), product.quantity(), "", product.isExpress())
        cartProduct.productCode = product.sku()
        cartProduct.isOffer = product.isMarketPlaceProduct()
        showLoader()
        addUpdateViewModel.addProductToCart(cartProduct, true, this, true, false)
    }

    /**
     * Runs after each cart update. For example, with 3 pages on page 0, it moves to page 1 and
     * tracks product view 2, because setCurrentItem updates currentItem before the 1-based number
     * is taken. Next is then disabled until a substitute is picked.
     */
    private fun onPageAdvanceRequested(firstSelected: Boolean) {
        val viewPager = binding.pager
        if (viewModel.isNotLast(viewPager.currentItem)) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            viewModel.trackProductView(viewPager.currentItem + 1)
            disableNextButton()
        }
        // A page with no substitutes cannot get a pick, so its selection is cleared and Next is
        // re-enabled to keep the flow from stalling.
        if (viewModel.hasNoSubstitutes(viewPager.currentItem)) {
            viewModel.clearSelectionAt(viewPager.currentItem)
            enableNextButton()
        }

        // The button reads Update cart only on the last page and Next on every other page.
        if (viewModel.isLastItem(viewPager.currentItem)) showUpdateCartLabel() else showNextLabel()
    }

    /**
     * Runs when the dialog is shown and forces the Material sheet container into the expanded
     * state, so the sheet opens at full height.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val sheetContainer = dialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout
        BottomSheetBehavior.from(sheetContainer).state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bindListState(products: List<SubstituteProduct>) {

        // The page label is 1-based, so the first page shows 1. onPageSelected keeps the label
        // updated afterwards.
        binding.setItemPosition(1)
        binding.setTitle(viewModel.selectedCount.toString())
        binding.pageCount = products.size
        binding.discountView.setVisible()
        binding.subtitleView.setVisible()
        binding.titleView.setVisible()
        binding.priceView.setVisible()
        binding.actionButton.setVisible()
    }

    private fun setupPagerAdapter() {
        // If the fragment has no view yet, no adapter is created and substitutionAdapter stays as
        // it was.
        val context = this.view?.context ?: return
        val listener = object : OnSubstituteSelectedListener {
            override fun onItemSelected(pos: Int) {
                // Records which substitute on the current page was chosen and unlocks Next for
                // that page.
                viewModel.selectedIndex = pos
                viewModel.selectSubstitute(binding.pager.currentItem, pos)
                enableNextButton()
            }
        }
        substitutionAdapter = SubstitutesAdapter(
            context,
            listener,
            getString(R.string.sb_preorder_substitutes_title),
            isUpdateCartMode
        )
    }

    private fun updatePagerProducts(products: List<SubstituteProduct>) {
        // The currency is set before the products so that items are bound with it.
        substitutionAdapter?.currency = sharedPrefs.getSelectedCurrency()
        substitutionAdapter?.setProducts(products)

        if (viewModel.hasNoSubstitutes(binding.pager.currentItem)) {
            viewModel.clearSelectionAt(binding.pager.currentItem)
            enableNextButton()
        }
        // With a single product the label is left as it is. With two or more, the button starts as
        // Next.
        if (products.size > 1) {
            showNextLabel()
        }
    }

    private fun setupCloseButton() {
        binding.closeIcon.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    fun setupNextButton() {
        binding.actionButton.setOnClickListener(::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        val viewPager = binding.pager
        // Runs in both modes. Only update-cart mode moves the pager here. In list mode, paging
        // waits for the cart-update observer.
        viewModel.selectItemToSubstitute(viewPager.currentItem)
        if (isUpdateCartMode) {
            if (viewModel.isNotLast(viewPager.currentItem)) {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                disableNextButton()
            }

            if (viewModel.hasNoSubstitutes(viewPager.currentItem)) {
                viewModel.clearSelectionAt(viewPager.currentItem)
                enableNextButton()
            }
        }

    }

    private fun setupViewPager() {
        // Page margins are applied only when there is more than one page to peek at.
        if (products.size > 1) {
            ViewPagerUtils.applyPageMargins(
                binding.pager,
                dimen.layoutMargin8,
                dimen.layoutMargin16
            )
        }

        binding.pager.isUserInputEnabled = true
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                // While scrolling toward a page other than the current one, the pager is set to
                // that position if the page has no selection yet.
                if (binding.pager.currentItem != position) {
                    val isPositionNotSelected = !viewModel.hasSelectionAt(position)
                    if (isPositionNotSelected) {
                        binding.pager.currentItem = position
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Converts the 0-based position to a 1-based number. For example, selecting
                // position 2 stores quantity 3 and shows 3 as the item position.
                val nextPosition = position + 1
                viewModel.quantity = nextPosition
                val pageCount = binding.pageCount ?: 0
                // If the pager has already moved elsewhere and this page has no selection, the
                // pager steps back one page. Otherwise the label is updated.
                if (position != binding.pager.currentItem && !viewModel.hasSelectionAt(position)) {
                    binding.pager.currentItem = position - 1
                }
                else
                {
                    binding.setItemPosition(nextPosition)
                }

            }
        })

        // The adapter is attached after the page callback is registered, so the first page
        // selection reaches the callback.
        binding.pager.adapter = substitutionAdapter
    }

    private fun showUpdateCartLabel() {
        binding.actionButton.text =
            context?.getString(R.string.sb_update_cart)
    }

    private fun showNextLabel() {
        binding.actionButton.text =
            context?.getString(R.string.next)
    }

    private fun enableNextButton() {
        binding.actionButton.isEnabled = true
        // When there is no context, the button is still enabled but its text color is left
        // unchanged.
        context?.let { context ->
            binding.actionButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.cysanex.base.R.color.white
                )
            )
        }
    }

    fun disableNextButton() {
        binding.actionButton.isEnabled = false
        context?.let { context ->
            binding.actionButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.blackTextColor
                )
            )
        }
    }

    /**
     * Must be called before the view is initialised, since initiView and addSubstitutionToCart
     * read these fields. newInstance does this.
     */
    fun setInputs(
        products: List<SubstituteProduct>,
        source: String,
        addUpdateViewModel: CartViewModel,
        isUpdateCartMode: Boolean,
        listener: SubstitutionResultListener?
    ) {
        this.products = products
        this.source = source
        this.addUpdateViewModel = addUpdateViewModel
        this.isUpdateCartMode = isUpdateCartMode
        this.resultListener = listener
    }


    override fun onPriceUpdated(
        updatedPrice: Double,
        isLastProduct: Boolean,
        productCode: String?,
        offersId: String?,
        source: String?
    ) {
        // The success toast appears only once the last product's price update arrives. Earlier
        // calls are ignored.
        if (isLastProduct) {
            awaitingAddToCart = false
            showAddSuccessToast()
        }
    }

    // Shows error when add-to-cart fails
    override fun onCartUpdateFailed(
        productContract: ProductContract?,
        isAddToCartCallback: Boolean,
        isOutOfStock: Boolean,
        productCode: String?,
        offersId: String?,
        isLogin: Boolean,
        isMultiProduct: Boolean,
        isPartnerProduct: Boolean
    ) {
        // The loader is hidden and an error message is shown on the coordinator layout.
        awaitingAddToCart = true
        showAddFailureToast()
    }

    fun showLoader() {
        binding.heroImage.visibility = View.VISIBLE
        ImageLoader.loadMafLoader(context, binding.heroImage)
    }

    fun hideLoader() {
        binding.heroImage.visibility = View.GONE
    }

    // Shows success toast
    fun showAddSuccessToast() {
        runOnMainThread {
            // Checking isAdded and activity keeps getString, which throws on a detached fragment,
            // from running after the sheet is gone.
            if (isAdded && activity != null) {
                hideLoader()
                Toast.makeText(context, getString(R.string.item_add_success_to_cart), Toast.LENGTH_LONG).show()
                // Tells the view model the cart changed after a successful add.
                viewModel.notifyCartUpdate()
            }
        }
    }

    // Shows failure message
    fun showAddFailureToast() {
        runOnMainThread {
            hideLoader()
            activity?.let { activity ->
                AlertDialogUtils.showMessage(activity,
                    getString(R.string.sb_failed_to_add_to_cart),
                    "#FFEE2527",
                    "",
                    binding.coordinator,
                    null, 0)
            }
        }
    }

    override fun onProductAdded(productCode: String, offerId: String, isSuccess: Boolean, intent: String) {

    }

    /**
     * The view model and preferences are built here from the app component, so they exist before
     * initiView and onDismiss read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppComponentHolder.getInstance().getAppComponent()
        viewModel = PreOrderSubstitutionViewModel(
            component.application(), component.dataSourceProvider(), component.baseSharedPreferences(),
            RetrofitApiFactory().createApi(component.rxRetrofit()), SubstitutionAnalyticsTrackerImpl(component.application())
        )
        sharedPrefs = component.baseSharedPreferences()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialog, dialogInterface) }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether caused by the close icon, an empty result or
        // canReplaceData. It reports the replaced SKUs if there are any, otherwise a plain
        // dismissal.
        if (viewModel.hasReplacedProducts()) {
            resultListener?.onSubstitutionsConfirmed(viewModel.getReplacedSkus())
        } else {
            resultListener?.onDismissedWithoutResult()
        }
    }

    /*
    * Companion class for instantiating Preoder substitution as bottom sheet
    * */
    companion object Factory {
        private val PREORDER_SOURCE = "PREORDER_SUSBTITUTION"

        /**
         * Exposes the constant source key to callers without exposing the private field.
         */
        fun getSourceKey() = PREORDER_SOURCE
        fun newInstance(
            products: List<SubstituteProduct>,
            source: String,
            addUpdateViewModel: CartViewModel,
            isUpdateCartMode: Boolean,
            listener: SubstitutionResultListener?
        ): PreorderSubstitutionSheet {
            // The inputs are stored in fields instead of fragment arguments, so they exist only on
            // this instance.
            return PreorderSubstitutionSheet().apply {
                setInputs(products, source, addUpdateViewModel, isUpdateCartMode, listener)
            }
        }
    }
}
