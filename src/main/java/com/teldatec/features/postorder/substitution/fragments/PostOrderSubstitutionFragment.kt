/*
 * Shows the items of a picking order one at a time with their possible substitutes, and lets the
 * user choose replacements before a countdown ends. initiView wires everything in a fixed order.
 * It finds the nav controller, subscribes to the view model's data, loading, navigation and error
 * streams, and builds the substitutes adapter. It then attaches that adapter to a pager that moves
 * only on confirm, and finally loads the order using the token stored as a default argument on the
 * current destination. The view model holds the selection state, while the fragment forwards pager
 * positions and reacts to its events by updating bindings or navigating to the submitted,
 * missed-chance or invalid-order screens.
 */
package com.teldatec.features.postorder.substitution.fragments

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.substitution.PostOrderSubstitutionActivity
import postorder.databinding.SubstitutionBinding
import app.locale.LocaleHelper
import androidx.navigation.Navigation
import pager.ViewPagerUtils
import substitute.ui.OnSubstituteSelectedListener
import substitute.ui.SubstitutesAdapter
import substitutiondi.PostOrderSubstitutionInjector
import app.substitution.data.PickingOrder
import substitution.SubstitutionViewModel
import javax.inject.Inject

class PostOrderSubstitutionFragment : BaseDaggerFragment<SubstitutionBinding>() {

    @Inject
    lateinit var viewModel: SubstitutionViewModel

    private var substitutesAdapter: SubstitutesAdapter? = null
    /**
     * Stays null until initNavController runs, and every navigate call uses a safe call, so an
     * event that arrives before then is dropped without navigating.
     */
    private var navController: NavController? = null

    private fun submitSearch(token: String){
        viewModel.loadSubstitution(token)
    }

    private fun onSubstitutionLoaded(result: PickingOrder){
        bindSubstitutionData(result)
    }

    private fun onLoadingChanged(loading: Boolean){
        if (loading) {
            // The progress indicator covers both the icon and the header while loading, but only
            // the header is passed when hiding it.
            showProgressBar(
                binding.iconView,
                binding.headerLayout
            )
            binding.setLoading(true)
        } else {
            binding.setLoading(false)
            hideProgressBar(
                binding.headerLayout
            )
        }
    }

    private fun showEmptyState(){
        binding.setExpanded(true)
    }

    private fun navigateToMissedChanceWithArgs(){
        // Uses the same action as navigateToMissedChance but adds the partial-success flag set to
        // true, so the missed-chance screen can tell the two cases apart.
        navController?.navigate(
            R.id.action_postOrderSubstitutionFragment_to_postOrderSubstitutionMissedChanceFragment,
            bundleOf(PostOrderSubstitutionMissedChanceFragment.getPartialSuccessKey() to true)
        )
    }

    private fun navigateToMissedChance(){
        navController?.navigate(
            R.id.action_postOrderSubstitutionFragment_to_postOrderSubstitutionMissedChanceFragment
        )
    }

    /**
     * When the countdown reaches zero, the current selections are submitted without waiting for
     * the user to confirm.
     */
    private fun onCounterFinished(){
        viewModel.submitSubstitutions()
    }

    private fun onCounterAlert(){
        binding.actionLabel.text = getString(R.string.sb_running_out_of_time)
        binding.setVisible(true)
    }

    private fun showFormattedError(rawMsg: String){
        // Inserts the view model's raw message into the localized formatter string before showing
        // it in the error view.
        val formatted = String.format(
            getString(R.string.sb_something_went_wrong_formatter),
            rawMsg
        )
        showError(formatted)
    }

    private fun showCheckInternetError(){ showError(getString(R.string.sb_something_went_wrong_check_internet)) }
    private fun showInternetErrorAgain(){ showError(getString(R.string.sb_something_went_wrong_check_internet)) }
    private fun showNetworkTimeoutError(){ showError(getString(R.string.sb_something_went_wrong_network_timeout)) }
    private fun showConnectionError(){ showError(getString(R.string.sb_something_went_wrong_check_internet)) }
    /**
     * Clears the error view that showError enabled; here it is triggered when a submit starts
     * loading.
     */
    private fun hideErrorMessage(){ binding.setEnabled(false) }
    /**
     * The invalid-order screen is opened with continue only, because retrying a consignment that
     * does not exist cannot succeed.
     */
    private fun showConsignmentNotFound(){
        navigateToInvalidOrder(
            retryButton = false,
            continueButton = true,
            message = getString(R.string.sb_consignment_no_exist)
        )
    }
    /**
     * Offers retry instead of continue, since a failure to load details may be temporary.
     */
    private fun showGenericError(){
        navigateToInvalidOrder(
            retryButton = true,
            continueButton = false,
            message = getString(com.cysanex.base.R.string.something_wrong_error_message)
        )
    }
    private fun onNoSubstitutes(){ enableConfirmButton() }

    private fun setTitleText(titleText: String?) {
        binding.setTitle(titleText)
    }

    private fun navigateToSubmitted(){
        navController?.navigate(
            R.id.action_postOrderSubstitutionFragment_to_postOrderSubstitutionSubmitedFragment)
    }

    /**
     * Changes action button text to Done.
     */
    fun setDoneButtonText() {
        // Uses a safe call on context, so after the fragment is detached the button text is set to
        // null.
        binding.actionButton.text = context?.getString(com.jalladex.carrefouruae.landeria.R.string.done2)
    }

    /**
     * Disables confirm button and applies disabled text color.
     */
    fun disableConfirmButton() {
        binding.actionButton.isEnabled = false
        // The enabled flag is always updated, but the text colour changes only while the fragment
        // has a context.
        context?.let {
            binding.actionButton.setTextColor(
                ContextCompat.getColor(it, com.jalladex.carrefouruae.landeria.R.color.blackTextColor)
            )
        }
    }

    /**
     * Enables confirm button and applies enabled text color.
     */
    fun enableConfirmButton() {
        binding.actionButton.isEnabled = true
        context?.let {
            binding.actionButton.setTextColor(
                ContextCompat.getColor(it, com.cysanex.base.R.color.white)
            )
        }
    }

    /**
     * Observes substitution loading state and error events.
     */
    fun observeLoadingAndErrors() {
        // These observers use the fragment itself as lifecycle owner and are registered once from
        // initiView.
        viewModel.substitutionDetails.observe(this) { result ->
            onSubstitutionLoaded(result)
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            onLoadingChanged(loading)
        }
        viewModel.substitutionLoadedEvent.observe(this) {
            showEmptyState()
        }
    }

    /**
     * Observes navigation and UI state events from the ViewModel
     * and delegates handling to dedicated private methods.
     */
    fun observeUiEvents() {
        // Each observer maps one view model event to a single private handler, so changing a
        // screen's reaction means editing only that handler.
        viewModel.countData.observe(this) { title ->
            setTitleText(title)
        }
        viewModel.canReplaceData.observe(this) {
            navigateToSubmitted()
        }
        viewModel.acceptedEvent.observe(this) {
            navigateToMissedChanceWithArgs()
        }
        viewModel.missedChanceEvent.observe(this) {
            navigateToMissedChance()
        }
        // The countdown events come from the counter view in the layout, not from the view model.
        // Its alert threshold is set in initiView.
        binding.counterView.counterFinishedEvent.observe(this) {
            onCounterFinished()
        }
        binding.counterView.counterAlertEvent.observe(this) {
            onCounterAlert()
        }
        viewModel.missedChanceMessage.observe(this) { message ->
            showFormattedError(message)
        }
        viewModel.emptyResponseEvent.observe(this) {
            showCheckInternetError()
        }
        viewModel.noNetworkEvent.observe(this) {
            showInternetErrorAgain()
        }
        viewModel.networkErrorEvent.observe(this) {
            showNetworkTimeoutError()
        }
        viewModel.unknownErrorEvent.observe(this) {
            showConnectionError()
        }
        viewModel.submitLoadingEvent.observe(this) {
            hideErrorMessage()
        }
        viewModel.substituteUnavailableEvent.observe(this) {
            showConsignmentNotFound()
        }
        viewModel.detailsErrorEvent.observe(this) {
            showGenericError()
        }
        viewModel.noSubstituteEvent.observe(this) {
            onNoSubstitutes()
        }
    }
    /**
     * Creates the substitutes adapter.
     */
    fun initSubstitutesDialog() {
        // If the view has no context yet, the adapter stays null and setupViewPager attaches no
        // adapter to the pager.
        view?.context?.let { ctx ->
                substitutesAdapter = SubstitutesAdapter(
                    context = ctx,
                    mOnItemSelected = object : OnSubstituteSelectedListener {
                        override fun onItemSelected(position: Int) {
                            // The tapped substitute's position is stored and passed together with
                            // the pager's current item, which tells the view model which order
                            // item it replaces. Selecting any substitute re-enables confirm.
                            viewModel.selectedIndex = position
                            viewModel.selectSubstitute(
                                binding.pager.currentItem,
                                position
                            )
                            enableConfirmButton()
                        }
                    },
                    substitutesTitle = getString(com.jalladex.carrefouruae.landeria.R.string.sb_substitutes)
                )


        }
    }

    /**
     * Binds order data to UI fields.
     */
    fun bindSubstitutionData(data: PickingOrder) {
        binding.setPageIndex(1)
        binding.setTitle(viewModel.selectedCount.toString())
        // Max and value both get the same resolved seconds, so the progress bar starts full for
        // the remaining time.
        binding.setProgressMax(viewModel.resolveSeconds(data.remainingTimeInSec))
        binding.setProgressValue(viewModel.resolveSeconds(data.remainingTimeInSec))
        binding.setSubtitle(data.pickerName)

        // A null item list counts as zero, and that count is used both as the quantity limit and
        // as the plural selector for the button label.
        val itemQuantity = viewModel.items?.size ?: 0
        binding.setQuantityLimit(itemQuantity)

        val shipmentItems = context
            ?.resources
            ?.getQuantityString( com.teldatec.common.checkout.R.plurals.plurals_shipment_items, itemQuantity)

        binding.setButtonLabel(shipmentItems)
        //update adapter data
        context?.let { context ->
            substitutesAdapter?.currency = (
                (if (LocaleHelper.isEnglish(context))
                    data.currency?.getEnglish()
                else
                    data.currency?.getArabic()) ?: ""
            )
        }

        viewModel.items?.let {
            substitutesAdapter?.setProducts(it)
        }

        // When there is only one item, confirm already reads as done on the first page.
        if (viewModel.isSingleItem()) {
            setDoneButtonText()
        }
        binding.pricesNoteText.text = AndroidUtils.toSpanned(getString(R.string.sb_prices_note))
    }

    /**
     * Initializes the navigation controller.
     */
    fun initNavController() {
        // Casts the host activity, so this fragment can only run inside
        // PostOrderSubstitutionActivity and looks up that activity's nav host.
        navController = Navigation.findNavController(activity as PostOrderSubstitutionActivity, R.id.nav_fragment)
    }

    /**
     * Register click listeners.
     */
    fun setupClickListeners() {
        binding.actionButton.setOnClickListener { onConfirmClicked() }
    }
    /**
     * Handles confirm CTA click.
     *
     * Delegates state mutations to the ViewModel and updates pager state.
     */
    private fun onConfirmClicked() {
        binding.pager.apply {
            // Records the current item's choice before any paging, so the selection applies to the
            // page the user was on.
            viewModel.selectItemToSubstitute(currentItem)
            // The three checks are independent ifs, not else-ifs, so one click can advance the
            // page, switch the label to done and re-enable the button.
            if (viewModel.isNotLast(currentItem)) {
                setCurrentItem(currentItem + 1, true)
                viewModel.trackSubstitutionOption(currentItem + 1)
                // The next page starts with confirm disabled until a substitute is tapped or the
                // item has no substitutes.
                disableConfirmButton()
            }
            if (viewModel.isLastItem(currentItem)) {
                setDoneButtonText()
            }
            if (viewModel.hasNoSubstitutes(currentItem)) {
                enableConfirmButton()
            }
        }

    }

    /**
     * Setup ViewPager and register callbacks.
     */
    fun setupViewPager() {
        ViewPagerUtils.applyPageMargins(
            binding.pager,
            com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin8,
            com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16
        )
        binding.pager.apply {
            // Swiping is turned off, so the page changes only through onConfirmClicked.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Converts the zero-based position to a one-based count: page 0 sets both
                    // quantity and the page index to 1.
                    viewModel.quantity = position + 1
                    binding.setPageIndex(position + 1)
                }
            })
            // The callback is registered before the adapter is set, so its first onPageSelected
            // call is not missed.
            adapter = substitutesAdapter
        }
    }
    /**
     * Displays error message and makes error view visible.
     *
     * @param error error message text
     */
    fun showError(error: String) {
        binding.setMessage(error)
        // Setting enabled to true is what makes the error view visible, and hideErrorMessage
        // reverses it.
        binding.setEnabled(true)
    }

    override fun getLayout(): Int = R.layout.post_order_substitution

    /**
     * Navigates to the invalid order screen.
     */
    fun navigateToInvalidOrder(
        retryButton: Boolean, continueButton: Boolean,
        message: String
    ) {
        // The token is forwarded with the error text and button flags, so the invalid-order screen
        // receives the same order token.
        navController?.navigate(
            R.id.action_postOrderSubstitutionFragment_to_postOrderSubstitutionInvalidOrderFragment,
            bundleOf(
                PostOrderSubstitutionActivity.tokenKey to viewModel.token,
                PostOrderSubstitutionInvalidOrderFragment.getErrorMsgKey() to message,
                PostOrderSubstitutionInvalidOrderFragment.getRetryButtonKey() to retryButton,
                PostOrderSubstitutionInvalidOrderFragment.getContinueButtonKey() to continueButton
            )
        )
    }

    /**
     * Injects dependencies.
     */
    override fun initDagger() {
        // Injects from the activity's cached component; if it is null, nothing is injected and
        // later use of viewModel would fail.
        component?.let { (it as PostOrderSubstitutionInjector).inject(this) }
    }

    /**
     * Initializes screen components from all setup methods.
     */
    override fun initiView() {
        // The counter's alert threshold comes from the view model, and counterAlertEvent shows the
        // running-out-of-time label.
        binding.counterView.alertAt = viewModel.countdownSeconds
        // The nav controller must be found before the observers are added, or early navigation
        // events would be dropped by the safe calls.
        initNavController()
        observeUiEvents()
        observeLoadingAndErrors()
        // The adapter has to exist before setupViewPager assigns it to the pager.
        initSubstitutesDialog()
        setupViewPager()
        setupClickListeners()
        // Reads the token that the activity's destination listener stored as a default argument.
        // If it is absent, no load starts.
        navController?.currentDestination
            ?.arguments
            ?.get(PostOrderSubstitutionActivity.tokenKey)
            ?.let { token ->
                viewModel.token = token.defaultValue as String
                submitSearch(token.defaultValue as String)
            }
        viewModel.trackSubstitutionView()
    }
}
