/*
 * Shows the promotion list in a RecyclerView with pull-to-refresh, driven by three LiveData
 * streams from the injected PromotionLeafletViewModel. The promotions stream carries a UiResult
 * for loading, success or a message error, while loadError and noNetwork report failures. A
 * success replaces the adapter's items. Either failure stream swaps the list for an error layout
 * inside binding.divider, whose retry button clears the adapter, restores the list and fetches
 * again. A fetch starts when the view is built and again on each refresh or retry, and item taps
 * in the adapter are forwarded to the view model.
 */
package com.jalladex.carrefouruae.feature.promotion.ui

import di.mainAppComponent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.SwipeRefreshBinding
import promotionadapter.PromotionAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import app.ui.binding.hide as setGone
import app.ui.binding.show as setVisible
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.cysanex.base.presentation.LoadingBindingFragment
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.UiResult
import promotionlistener.PromotionItemListener
import promotion.leaflet.PromotionLeafletViewModel
import app.address3.AddressFormatter as ToastHelper
import javax.inject.Inject

class PromotionListFragment : LoadingBindingFragment<SwipeRefreshBinding>() {

    @Inject
    lateinit var promotionViewModel: PromotionLeafletViewModel

    /**
     * These four views are looked up once in bindErrorViews. Any view whose id is missing from the
     * error layout stays null, and showErrorLayout then skips it.
     */
    private var errorButton: Button? = null // Button for error view
    private var errorImage: ImageView? = null // Image for error view
    private var errorMsgText: TextView? = null // Error msg text for error view
    private var errorMsgTwoText: TextView? = null // Error msg two text for error view

    /**
     * Created with the fragment rather than the view, so the adapter and its items outlive a view
     * recreation until they are replaced or cleared.
     */
    private val promotionAdapter = PromotionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.fragment_promotion_list

    override fun initiView() {
        // The error views are bound before the observers are attached, so any error callback finds
        // them ready.
        bindErrorViews()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        promotionAdapter.setItemListener(promotionListener)
        binding.recyclerView.adapter = promotionAdapter

        // The observers are tied to viewLifecycleOwner, so a recreated view subscribes afresh here
        // and updates are not delivered to an old, destroyed view.
        promotionViewModel.promotions.observe(viewLifecycleOwner, Observer { onUiStateChanged(it) })
        promotionViewModel.loadError.observe(viewLifecycleOwner, Observer { onTechnicalErrorChanged(it) })
        promotionViewModel.noNetwork.observe(viewLifecycleOwner, Observer { onInternetErrorChanged(it) })

        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        // Fetch items
        promotionViewModel.fetchPromotions()
    }

    @Suppress("UNCHECKED_CAST")
    private fun onUiStateChanged(uiResult: UiResult<*>?) {
        // Any other result, including null, is ignored.
        when (uiResult) {
            is UiResult.MessageError -> {
                // A message error keeps the current list on screen and at most shows a toast; it
                // does not switch to the error layout.
                hideProgressBar(binding.relativeRefresh.container)
                handleErrorState(ErrorType.MESSAGE, uiResult.message)
            }
            is UiResult.MessageSuccess -> {
                hideProgressBar(binding.relativeRefresh.container)
                // A cast is needed because UiResult is read with a star type, hence the suppressed
                // warning. Null data becomes an empty list, so the adapter always receives a list.
                promotionAdapter.setItems(uiResult.data as MutableList<PromotionModel>? ?: mutableListOf(), true)
            }
            is UiResult.MessageLoading -> showProgressBar(binding.relativeRefresh.icon, binding.relativeRefresh.container)
            else -> {}
        }
    }

    /**
     * The Boolean value is not checked, so every emission, true or false, shows the technical
     * error layout.
     */
    private fun onTechnicalErrorChanged(isTechnicalError: Boolean?) {
        handleErrorState(ErrorType.TECHNICAL)
    }

    /**
     * As with the technical error, any emitted value shows the no-connection layout.
     */
    private fun onInternetErrorChanged(isInternetError: Boolean?) {
        handleErrorState(ErrorType.INTERNET)
    }

    enum class ErrorType {
        INTERNET, TECHNICAL, MESSAGE
    }

    /**
     * message is only used for MESSAGE, and a null or empty message shows nothing.
     */
    private fun handleErrorState(type: ErrorType, message: String? = null) {
        when (type) {
            ErrorType.INTERNET -> showNoInternetError(retryClickListener)
            ErrorType.TECHNICAL -> showTechnicalError(retryClickListener)
            ErrorType.MESSAGE -> {
                if (!StringUtils.isNullOrEmpty(message)) {
                    ToastHelper.showToast(requireContext(), StringUtils.decodeMessage(message))
                }
            }
        }
    }

    private fun onRefresh() {
        // The swipe spinner is stopped at once, and loading is then shown by the MessageLoading
        // progress. Unlike retry, a refresh neither clears the adapter nor hides an error layout.
        binding.swipeRefresh.isRefreshing = false

        promotionViewModel.fetchPromotions()
    }

    /**
     * This method handles on retry click
     *
     * @param view is View element
     */
    private fun onRetryClicked(view: View?) {
        // Reached through retryClickListener, a property built when the fragment is constructed,
        // so it exists before any error layout is shown.
        onRetry()
    }

    /**
     * This method handles on retry
     */
    private fun onRetry() {
        // The list is cleared and made visible before the fetch, so it stays empty until the next
        // success arrives, and showContentViews hides any error layout.
        promotionAdapter.clear()
        showContentViews()
        promotionViewModel.fetchPromotions()
    }

    /**
     * This method shows no internet binding
     */
    private fun showNoInternetError(listener: View.OnClickListener?) {
        hideContentViews()
        showErrorLayout(R.string.no_connection_text, R.string.no_connection_message_text, com.cysanex.base.R.string.retry_text,
                com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection, listener)
    }

    /**
     * This method shows technical binding
     */
    private fun showTechnicalError(listener: View.OnClickListener?) {
        hideContentViews()
        showErrorLayout(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text, com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text,
                com.jalladex.carrefouruae.landeria.R.string.retry_text, com.cysanex.base.R.drawable.system_error, listener)
    }

    /**
     * This method shows data binding
     */
    private fun showContentViews() {
        hideProgressBar(binding.relativeRefresh.container)
        // divider is the container of the error layout, so hiding it removes any error currently
        // shown.
        setGone(binding.divider)
        setVisible(binding.swipeRefresh)
        setVisible(binding.recyclerView)
    }

    /**
     * This method hides data binding
     */
    private fun hideContentViews() {
        // This only hides the list. The error layout becomes visible afterwards in
        // showErrorLayout.
        hideProgressBar(binding.relativeRefresh.container)
        setGone(binding.swipeRefresh)
        setGone(binding.recyclerView)
    }

    /**
     * This method shows error binding
     *
     * @param errMsgRes     is String resource
     * @param errMsgTwoRes  is String resource
     * @param btnTitleRes   is String resource
     * @param errImageRes   is Drawable Int resource
     * @param clickListener is OnClickListener
     */
    private fun showErrorLayout(errMsgRes: Int, errMsgTwoRes: Int, btnTitleRes: Int, errImageRes: Int,
                                clickListener: View.OnClickListener?) {
        // Set error image
        errorImage?.let { setVisible(it) }
        errorImage?.setImageResource(errImageRes)

        // Set error text
        errorMsgText?.let { setVisible(it) }
        errorMsgText?.text = getString(errMsgRes)

        // Set error two text
        errorMsgTwoText?.let { setVisible(it) }
        errorMsgTwoText?.text = getString(errMsgTwoRes)

        // Set button text
        errorButton?.let { setVisible(it) }
        errorButton?.setText(btnTitleRes)
        // Both error kinds attach retryClickListener here, replacing any listener set before.
        errorButton?.setOnClickListener(clickListener)

        // Display error layout
        setVisible(binding.divider)
    }

    /**
     * This method binds error views
     */
    private fun bindErrorViews() {
        errorButton = binding.divider.findViewById(com.cysanex.base.R.id.error_button)
        errorImage = binding.divider.findViewById(com.cysanex.base.R.id.error_image)
        errorMsgText = binding.divider.findViewById(com.cysanex.base.R.id.error_msg_text)
        errorMsgTwoText = binding.divider.findViewById(com.cysanex.base.R.id.error_msg_two_text)
    }

    override fun onDestroyView() {
        // Detaches the three observers registered in initiView before the view is torn down.
        promotionViewModel.promotions.removeObservers(viewLifecycleOwner)
        promotionViewModel.loadError.removeObservers(viewLifecycleOwner)
        promotionViewModel.noNetwork.removeObservers(viewLifecycleOwner)

        super.onDestroyView()
    }

    /**
     * Retry button on click listener.
     */
    private val retryClickListener: View.OnClickListener? = View.OnClickListener { view -> onRetryClicked(view) }

    /**
     * Listener for item selection.
     */
    private val promotionListener = object : PromotionItemListener {

        // A promotion tap goes to selectPromotion and an item tap goes to selectPromotionItem,
        // each with the tapped detail.
        override fun onPromotionSelected(promotionDetail: PromotionModel.PromotionDetail) {
            promotionViewModel.selectPromotion(promotionDetail)
        }
        override fun onPromotionItemSelected(promotionDetail: PromotionModel.PromotionDetail) {
            promotionViewModel.selectPromotionItem(promotionDetail)
        }
    }
}
