/*
 * Shows the items of a past order so the user can pick some and add them to the cart again.
 * initiView reads the order id and item list from the arguments and asks BuyAgainViewModel for a
 * preview. The observers then bind the returned entries and show loading, error or success states.
 * Adapter callbacks pass quantity and selection changes to the view model, and the fragment keeps
 * the select-all checkbox and the action button in step with the view model's selection. A bulk
 * add logs analytics and calls sendBulkAdd; on success it opens the cart screen.
 */
package com.teldatec.features.postorder.buyagain.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import app.analytics5.BuyAgainTracker
import postorder.databinding.BuyAgainListBinding
import postorder.buyagain.BuyAgainLabels
import cart.quantity.BuyAgainAdapter
import cart.quantity.CartActionListener
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.buyagain.viewmodel.BuyAgainViewModel
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainItem
import app.databinding.ErrorLayoutBinding
import app.postorder.orderdetails.PostOrderViewModel
import app.postorder.di.PostOrderComponent2
import app.impression.getFragmentString
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.ui.binding.hide
import app.ui.binding.show
import javax.inject.Inject

class FragmentBuyAgainPostOrder :
    BaseDaggerFragment<BuyAgainListBinding>(),
    CartActionListener,
    BuyAgainAdapter.QuantityChangeListener {

    @Inject
    lateinit var viewModel: BuyAgainViewModel

    @Inject
    lateinit var repository: PostOrderViewModel

    @Inject
    lateinit var analytics: BuyAgainTracker

    private var items: java.util.ArrayList<BuyAgainItem>? = null
    /**
     * Starts as an empty string but is replaced in initiView by the "order_id" argument, which can
     * be null; it is only sent to analytics.
     */
    private var orderId: String? = ""

    // Button text depends on whether none, all or only some items are selected
    private fun updateButtonState() {
        // The count comes from the view model. For example, with 5 items and 3 selected, the else
        // branch formats "3" with the plural form for 3; with 5 of 5 selected the text is the
        // add-all label; with 0 selected the button is disabled.
        when (val selectedCount = viewModel.getSelectedItems()?.size) {
            0 -> {
                binding.let {
                    it.actionButton.isEnabled = false
                    it.actionButton.text = getFragmentString(this, R.string.add_to_cart_buy_again)
                }
            }
            viewModel.itemsBuyAgain?.size -> {
                binding.let {
                    it.actionButton.isEnabled = true
                    it.actionButton.text =
                        getFragmentString(this, R.string.bulk_add_all_to_cart)
                }
            }
            else -> {
                binding.let {
                    it.actionButton.isEnabled = true
                    it.actionButton.text = String.format(
                        getFragmentString(this, R.string.bulk_total_selected),
                        "$selectedCount",
                        it.actionButton.resources.getQuantityString(
                            com.teldatec.common.checkout.R.plurals.plurals_shipment_items,
                            selectedCount ?: 0
                        )
                    )
                }
            }
        }
    }

    override fun onQuantityEdited(quantity: Double, productId: String) {
        viewModel.updateItemQuantity(productId, quantity)
    }

    override fun onIncreaseClicked(position: Int, productId: String?, extra: String?) {
        viewModel.increaseQuantity(position, productId ?: return)
    }

    override fun onDecreaseClicked(position: Int, productId: String?, extra: String?) {
        viewModel.decreaseQuantity(position, productId ?: return)
    }

    override fun getLayout(): Int = R.layout.fragment_post_order_buy_again

    override fun initDagger() {
        // Injection happens only when a component is present, and the cast assumes it is
        // PostOrderComponent2; the lateinit fields stay unset until then.
        component?.let {
            (it as PostOrderComponent2).injectFragmentBuyAgainPostOrder(this)
        }
    }

    /**
     * Fills the shared error overlay with the generic image, the connectivity message and a retry
     * button, and hides the second message line.
     */
    private fun showGenericError(buttonCta: () -> Unit) {
        binding.customErrorLayout.apply {
            show(root)

            show(errorImage)
            errorImage.setImageResource(com.cysanex.base.R.drawable.system_error)
            show(errorMsgText)
            errorMsgText.text =
                getFragmentString(
                    this@FragmentBuyAgainPostOrder,
                    R.string.sb_something_went_wrong_check_internet
                )
            hide(errorMsgTwoText)
            show(errorButton)
            errorButton.text = getFragmentString(
                this@FragmentBuyAgainPostOrder,
                com.cysanex.base.R.string.retry_text
            )
            errorButton.setOnClickListener {
                // Retrying hides the overlay first, then runs the caller's action, so a new
                // failure can show the overlay again.
                onGenericErrorRetry(this, buttonCta)
            }
        }
    }

    private fun onGenericErrorRetry(errorLayout: ErrorLayoutBinding, buttonCta: () -> Unit) {
        hide(errorLayout.root)
        buttonCta()
    }

    /**
     * Uses the same overlay as showGenericError but shows both address message lines; both
     * observers use it for their error results.
     */
    private fun showAddressError(buttonCTA: () -> Unit) {
        binding.customErrorLayout.apply {
            show(root)
            show(errorImage)
            errorImage.setImageResource(com.cysanex.base.R.drawable.system_error)
            show(errorMsgText)
            errorMsgText.text =
                getFragmentString(
                    this@FragmentBuyAgainPostOrder,
                    com.jalladex.carrefouruae.landeria.R.string.address_error_message_text
                )
            show(errorMsgTwoText)
            errorMsgTwoText.text =
                getFragmentString(
                    this@FragmentBuyAgainPostOrder,
                    com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text
                )
            show(errorButton)
            errorButton.text = getFragmentString(
                this@FragmentBuyAgainPostOrder,
                com.jalladex.carrefouruae.landeria.R.string.retry_text
            )
            errorButton.setOnClickListener {
                // The retry button hides the overlay first, then runs the action captured when
                // this error was shown.
                onAddressErrorRetry(this, buttonCTA)
            }
        }
    }

    private fun onAddressErrorRetry(errorLayout: ErrorLayoutBinding, buttonCTA: () -> Unit) {
        hide(errorLayout.root)
        buttonCTA()
    }

    companion object {}

    override fun initiView() {
        activity?.title = BuyAgainLabels.getBuyAgainTitle(requireContext())
        binding.setSelectAll(true)
        // Both arguments are optional; if "items" is missing, fetchBuyAgainPreview does nothing
        // and no preview is requested.
        orderId = this.arguments?.getString("order_id")
        items = this.arguments?.getParcelableArrayList("items")
        // The preview is requested before observeViewModel subscribes; the LiveData observer added
        // later still receives the latest result.
        fetchBuyAgainPreview()
        binding.setUiModel(this)
        binding.setFilter(this)
        observeViewModel()
        bindClickListeners()

        analytics.openBuyAgain(requireContext())
    }

    private fun setSelectAllChecked(isChecked: Boolean) {
        // Detach the listener so that updating the check state does not reselect all items
        binding.bulkSelectallCheckbox.setOnCheckedChangeListener(null)
        binding.bulkSelectallCheckbox.isChecked = isChecked
        // A fresh listener is attached again so that later taps by the user reach selectAllItems.
        binding.bulkSelectallCheckbox.setOnCheckedChangeListener(createSelectAllListener())
    }

    private fun createSelectAllListener(): CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(buttonView, isChecked)
        }

    private fun onSelectAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.selectAllItems(isChecked)
    }

    private fun fetchBuyAgainPreview() {
        // Copies the argument list into a read-only list before handing it to the view model.
        items?.toList()?.let {
            viewModel.fetchBuyAgainPreview(it)
        }
    }

    override fun onAddToCartClicked(quantity: Int, productId: String?) {
        // A null product id skips the call, matching the other adapter callbacks.
        viewModel.addItemToPreviewBasket(quantity, productId ?: return)
    }

    override fun onQuantityChanged(position: Int, selected: Boolean) {
        // Syncs the checkbox with the view model's state after each item change, without
        // triggering selectAllItems, and then refreshes the button.
        if (viewModel.isAllChecked()) {
            setSelectAllChecked(true)
        } else {
            setSelectAllChecked(false)
        }
        updateButtonState()
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener {
            onBulkAddClick(it)
        }

        // Attached here, after the binding is set up, so the initial check state does not fire
        // selectAllItems.
        binding.bulkSelectallCheckbox.setOnCheckedChangeListener(createSelectAllListener())
    }

    private fun onBulkAddClick(view: View) {
        val selectedItems = viewModel.getSelectedItems()
        // order_count is the number of items passed in the arguments, and product_count is the
        // number currently selected; both fall back to 0 when null.
        analytics.trackBuyAgainSelected(
            order_Id = orderId,
            order_count = items?.size ?: 0,
            product_count = selectedItems?.size ?: 0,
            action = "buy_again"
        )
        viewModel.sendBulkAdd()
    }

    private fun observeViewModel() {
        viewModel.getPreviewResponse.observe(this) {
            when (it) {
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.mafLoaderview, binding.mafLoaderview)
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.mafLoaderview)
                    binding.setEntries(it.data)
                    // The binding's select-all variable, set to true in initiView, becomes false
                    // once the entries are bound.
                    binding.setSelectAll(false)
                    // Applies the pending binding changes at once instead of on the next frame,
                    // before the button is refreshed.
                    binding.executePendingBindings()
                    updateButtonState()
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.mafLoaderview)
                    showAddressError { fetchBuyAgainPreview() }
                }
            }
        }

        // Shows a long error toast each time the view model reports a bulk add with nothing
        // selected.
        viewModel.getBulkAddNoItemSelected.observe(this) {
            ToastHelper.show(
                ToastType.Error, requireContext(),
                getFragmentString(this@FragmentBuyAgainPostOrder, R.string.bulk_buy_again_no_item_selected),
                Toast.LENGTH_LONG
            )
        }
        viewModel.getBulkAddResponse.observe(this) {
            when (it) {
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.mafLoaderview, binding.mafLoaderview)
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.mafLoaderview)

                    context?.let { context ->
                        val cartIntent =
                            if (FeatureToggleHelperImp.isFeatureSupported("cart.cart_revamp_flutter.enabled")) {
                                Intent("com.jalladex.carrefouruae.cart.v2")
                                    .putExtra("SUCCESS_BUY_AGAIN_BULK_ADD", true)
                            } else {
                                Intent("com.jalladex.carrefouruae.cart")
                                    .putExtra("SUCCESS_BUY_AGAIN_BULK_ADD", true)
                            }
                        // Restricting the intent to this app's package means the action resolves
                        // only to the app's own cart activity.
                        cartIntent.setPackage(context.packageName)
                        context.startActivity(cartIntent)
                    }
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.mafLoaderview)
                    // Retry sends the same bulk add again rather than refetching the preview.
                    showAddressError { viewModel.sendBulkAdd() }
                }
            }
        }

        viewModel.getInternetError.observe(this) {
            // The retry action is empty, so pressing the button only hides the overlay.
            showGenericError { }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
}
