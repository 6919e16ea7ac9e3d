/*
 * Shows a horizontal carousel of suggested products inside the cart screen. The caller must call
 * setPlacement and then observePlacement. observePlacement installs an empty CartReorderAdapter
 * wired to the caller's callbacks, then observes a LiveData of sections. Only a section whose
 * placement matches the stored one, and whose product list is non-null, reaches bindProducts.
 * bindProducts sets the title, reconfigures the shared impression tracker for the carousel and
 * pushes the products into the adapter. The tracker is reset again when the view leaves the
 * window.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.cart.R
import app.databinding3.CartSuggestedItemsBinding
import app.cart2.ProductImpressionTracker
import javax.inject.Inject
import app.recommendation.CartReorderAdapter
import recommendation.CollectionSection
import scng.substitute.SubstituteProduct

class CartSuggestedProductsView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Read by onPlacementUpdated on every emission, so setPlacement must run before the first
     * value arrives or the lateinit access throws.
     */
    private lateinit var placement: String
    /**
     * Attached at construction, so the inflated layout becomes this LinearLayout's child before
     * any setup call.
     */
    private val binding =
        CartSuggestedItemsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until observePlacement; bindProducts and refreshAdapter skip the adapter work
     * while it is null.
     */
    private var suggestedProductsAdapter: CartReorderAdapter? = null

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    init {
        // Runs in init so the two injected lateinit fields are filled before any method reads
        // them.
        injectDependencies()
    }

    private fun resolveTitle(item: CollectionSection): CharSequence =
        if (item.placement == "cart_page.app_rank1") {
            // The "cart_page.app_rank1" placement gets a fixed localized string; every other
            // placement shows the section's own strategy message.
            context.getString(R.string.order_again)
        } else {
            item.strategyMessage
        }

    /**
     * For strategyMessage "Top picks" this yields "carousel|Top picks|"; the same ID names the
     * tracker list and the adapter list.
     */
    private fun buildCarouselId(item: CollectionSection): String =
        "carousel|${item.strategyMessage}|"

    /** Inject dependencies required by this view. */
    private fun injectDependencies() {
        CarrefourApplication.getInstance().getAppComponent().inject(this)
    }

    /** Configure RecyclerView and initial adapter. */
    private fun setupRecycler(
        onAddToCartCallBack: (String) -> Unit,
        onAddToCartFailed: (String) -> Unit,
        onSubstitutesFetched: (List<SubstituteProduct>) -> Unit,
        progressCallBack: (Boolean) -> Unit,
    ) {
        binding.itemsList.apply {
            // Horizontal and not reversed, so items run from the start edge.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Initial empty adapter
        suggestedProductsAdapter = CartReorderAdapter(
            context = context,
            inflater = LayoutInflater.from(context),
            productList = emptyList(),
            onAddToCartCallBack = onAddToCartCallBack,
            onAddToCartFailed = onAddToCartFailed,
            progressCallback = progressCallBack,
            onFetchSubstitute = onSubstitutesFetched,
        ).also { adapter ->
            binding.itemsList.adapter = adapter
        }
    }

    /** Update tracking and bind impression helper. */
    private fun trackImpressions(carouselId: String, adapter: CartReorderAdapter) {
        impressionHelper.reset() // clear before every list
        // The tracker is fully configured before bindRecyclerView so the binding sees this
        // carousel's name, screen, special list and language.
        impressionHelper.setTrackingListName(carouselId)
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName("cart")
        impressionHelper.setSpecialList(sharedPreferences.currentSpecialList())
        impressionHelper.setLanguage(sharedPreferences.currentLanguage())
        impressionHelper.bindRecyclerView(
            recyclerView = binding.itemsList,
            adapter = adapter,
            listName = carouselId,
            isSysaRix = false,
        )
    }

    /** LiveData observer callback → update adapter and UI */
    private fun onPlacementUpdated(item: CollectionSection) {
        // Emissions for other placements are ignored, and a null product list returns early,
        // leaving the current items on screen.
        if (item.placement != placement) return
        val list = item.singleSourceProducts
            ?: return
        bindProducts(item,  list)
    }

    /** Submit products, title, and re-bind impression tracking. */
    private fun bindProducts(
        item: CollectionSection,
        productList: List<SingleSourceContract>,
    ) {

        val title = resolveTitle(item)
        val carouselId = buildCarouselId(item)

        binding.titleText.text = title

        // With no adapter yet only the title changes; tracking and the product list are left
        // alone.
        suggestedProductsAdapter?.apply {
            // Tracking is rebound with the new carousel ID before the adapter receives the new
            // list.
            trackImpressions(
                carouselId = carouselId,
                adapter = this
            )
            setListName(carouselId)
            updateProductList(productList)
        }
    }

    fun refreshAdapter() {
        // Rebinds every current item without changing the list; does nothing before
        // observePlacement.
        suggestedProductsAdapter?.notifyDataSetChanged()
    }

    /** Entry point to bind the view with data source. */
    fun observePlacement(
        placementLiveData: LiveData<CollectionSection>,
        onAddToCarCallBack: (String) -> Unit,
        onAddToCarFailed: (String) -> Unit,
        progressCallback: (Boolean) -> Unit,
        onSubstitutesFetched: (List<SubstituteProduct>) -> Unit
    ) {
        // Each call builds a new adapter and registers another observer, so it is meant to run
        // once per view.
        setupRecycler(
            onAddToCartCallBack = onAddToCarCallBack,
            onAddToCartFailed = onAddToCarFailed,
            onSubstitutesFetched = onSubstitutesFetched,
            progressCallBack = progressCallback,
        )
        // The view's context must be a LifecycleOwner, or this cast throws. The observer is
        // registered after setupRecycler, so a value delivered at once finds the adapter.
        placementLiveData.observe(context as LifecycleOwner) { onPlacementUpdated(it) }
    }

    override fun onDetachedFromWindow() {
        // Clears the tracker before detaching so it drops its bindings for this carousel.
        impressionHelper.reset()
        super.onDetachedFromWindow()
    }

    fun setPlacement(placement: String) {
        // Must be called before observePlacement delivers data; onPlacementUpdated compares every
        // section against this value.
        this.placement = placement
    }
}
