/*
 * Shows the return summary the user confirms before a return is created, built from the shared
 * return state in dataHolder. The first view setup binds that state, requests a refund calculation
 * and wires the submit button, back navigation and the linked conditions text. Results come back
 * through LiveData streams from returnCreationViewModel: a refund calculation enables the button
 * and reveals the content, an image-upload result feeds the create-return request, and a
 * create-return result is stored, tracked and passed on to navigationViewModel. Submitting runs
 * createReturn, which either sends the request at once or uploads photos first. A failed
 * calculation or creation shows a retry panel that reruns that step.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundRequest
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnRequest
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnResponse
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import app.country.CountryConfigManager
import javax.inject.Inject
import app.impression.getFragmentString
import app.logging.Logger2
import app.constants3.OrderDetailsHeaderOrderNumberAndDate
import postorder.databinding.ReturnSummaryBinding
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import postorder.returns.analytics.ReturnTracker
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.state.ReturnRequestState
import orders.ui.ShipmentUiHelper
import textstyles.SpanStyler
import app.ui.binding.UiHelpers.ViewHelpers.setLinks
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show

class ReviewReturnFragment : BaseDaggerFragment<ReturnSummaryBinding>() {

    @Inject lateinit var navigationViewModel: PostOrderViewModel
    /**
     * Supplies the order, consignment, photos and return request id used by every request built
     * here, and receives the refund calculation and the create-return response.
     */
    @Inject lateinit var dataHolder: ReturnRequestState
    @Inject lateinit var returnCreationViewModel: ReturnCreationViewModel
    @Inject lateinit var analytics: ReturnTracker
    @Inject lateinit var sharedPref: BaseSharedPreferences

    /**
     * Guards one-time setup. onCreateView reuses an existing binding, so initiView can run again
     * on the same views; without this flag, observers would be added again and the refund would be
     * fetched again.
     */
    private var viewInitialized = false

    override fun getLayout(): Int = R.layout.fragment_review_return

    override fun initDagger() {
        (component as PostOrderComponent2?)?.injectReviewReturnFragment(this)
    }

    override fun initiView() {
        activity?.title = AndroidUtils.toSpanned(getFragmentString(R.string.review_confirm_title))
        // The cast requires the host to be MyOrdersActivityV3; any other activity throws here.
        val navigationView = (activity as MyOrdersActivityV3).getToolbar()
        navigationView.setNavigationOnClickListener {
            handleBackClick()
        }

        // The toolbar handler above is set on every call, but everything below runs once per
        // fragment instance.
        if (viewInitialized) return
        viewInitialized = true

        binding.setReturnStatus(dataHolder)
        binding.setOrder(dataHolder.order)
        // Passes null when there is no consignment.
        binding.setShowProgress(dataHolder.consignment?.isFoodConsignment)

        // The header is composed only when the order, its code and its date are all non-null;
        // otherwise the ComposeView stays empty.
        binding.composeView.setContent {
            val order = dataHolder.order
            if (order != null) {
                val code = order.code
                if (code != null) {
                    val date = order.date
                    if (date != null) {
                        OrderDetailsHeaderOrderNumberAndDate(code, date)
                    }
                }
            }
        }
        observeViewModels()
        fetchCalculateRefund()
        binding.actionButton.background = ShipmentUiHelper.createButtonBackground()
        binding.actionButton.setOnClickListener {
            handleSubmitClick()
        }
        setupConditionsText()
        setupReturnProgress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the existing root instead of inflating again, so the bound state survives view
        // recreation; viewInitialized exists because of this reuse.
        binding?.let { return it.root }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Makes the ComposeView create its composition on every resume, since the same view may be
        // shown again.
        binding.composeView.createComposition()
    }

    private fun fetchCalculateRefund(){
        val request = CalculateRefundRequest.getRequestData(dataHolder)
        returnCreationViewModel.fetchRefundCalculation(request)
    }

    /**
     * Stores the result even when it is null. The action button is enabled here and in the upload
     * error branch; handleSubmitClick disables it.
     */
    private fun onCalculateRefundSuccess(data: CalculateRefundResponse?){
        dataHolder.refundCalculation = data
        binding.setRefundResponse(data)
        binding.actionButton.isEnabled = true
        binding.container.show()
    }

    /**
     * A null response is stored but is neither tracked nor passed to navigationViewModel.
     */
    private fun onCreateReturnSuccess(data: CreateReturnResponse?){
        dataHolder.createReturnResponse = data

        data?.let {
            analytics.trackRefundConfirmation(
                context = context,
                transactionId = it.code,
                value = it.totalRefundAmount,
                refundedTo = it.refundPaymentType,
                items = it.returnItems,
                reason = it.returnReason
            )
            navigationViewModel.notifyCancelRequestSent()
        }
    }

    private fun observeViewModels(){
        // Any connection error from the view model shows the same toast, whichever request was
        // running.
        returnCreationViewModel.getInternetError.observe(this){
            showNoConnectionMessage()
        }
        returnCreationViewModel.refundCalculation.observe(this) {
            when(it){
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.image, binding.image)
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.image)
                    onCalculateRefundSuccess(it.data)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.image)
                    showErrorState(::fetchCalculateRefund)
                }
            }
        }

        returnCreationViewModel.createReturn.observe(this){
            when(it){
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.image, binding.image)
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.image)
                    onCreateReturnSuccess(it.data)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.image)
                    // Retry calls createReturn, not only the create call, so a return with photos
                    // uploads them again.
                    showErrorState(::createReturn)
                }
            }
        }

        returnCreationViewModel.imageUrls.observe(this) {
            when(it){
                is UiResult.MessageLoading -> {
                    showProgressBar(binding.image, binding.image)
                }
                is UiResult.MessageSuccess -> {
                    // Progress is not hidden here because the create call continues, and its
                    // result hides the progress bar.
                    sendCreateReturnRequest(it.data)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.image)
                    // A null or empty error message falls back to a generic upload error text.
                    if (it.message.isNullOrEmpty())
                        ToastHelper.show(ToastType.Error, requireContext(), getFragmentString(R.string.error_while_uploading))
                    else
                        ToastHelper.show(ToastType.Error, requireContext(), it.message)

                    // Lets the user submit again after a failed upload. The create-return error
                    // branch leaves the button disabled and offers the retry panel instead.
                    binding.actionButton.isEnabled = true
                }
            }
        }
    }

    private fun handleBackClick(){
        analytics.trackRefundModeBack()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun handleSubmitClick(){
        // If there is no calculation or no amount, toString on the null value sends the text
        // "null".
        analytics.trackReviewConfirmContinue(
            dataHolder.order?.code,
            dataHolder.returnRequestId,
            dataHolder.refundCalculation?.totalRefundAmount.toString(),
        )
        // Disabled before the request starts so repeated taps cannot start a second submission.
        binding.actionButton.isEnabled = false
        createReturn()
    }

    //============================display error messages=============================
    private fun showNoConnectionMessage(){
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getFragmentString(R.string.no_connection_message_text)
        )
    }

    /**
     * Reuses the timeline panel for every error. Each call replaces the button listener, so only
     * the latest retry action runs, and the panel is hidden before that action starts.
     */
    private fun showErrorState(onRetry: () -> Unit) {
        binding.timeline.root.show()
        binding.timeline.errorImage.show()
        binding.timeline.errorImage.setImageResource(BaseR.drawable.system_error)

        binding.timeline.errorMsgText.show()
        binding.timeline.errorMsgText.text = getFragmentString(LanderiaR.string.address_error_message_text)

        binding.timeline.errorMsgTwoText.show()
        binding.timeline.errorMsgTwoText.text = getFragmentString(LanderiaR.string.address_fixing_message_text)

        binding.timeline.errorButton.show()
        binding.timeline.errorButton.text = getFragmentString(BaseR.string.retry_text)

        binding.timeline.errorButton.setOnClickListener {
            binding.timeline.root.hide()
            onRetry()
        }
    }

    //======================terms and conditions spanable text==================
    private fun openPrivacyPolicy() {
        try {
            context?.let {
                // Uses an implicit intent with this action string. If no activity matches,
                // startActivity throws, the exception is caught and logged, and the tracking call
                // below is skipped.
                val tcIntent = Intent("TermsAndConditionsActivity")
                tcIntent.putExtra("title", getFragmentString(R.string.return_privacy_policy))
                tcIntent.putExtra("url", CountryConfigManager.getReturnsPrivacyPolicy())
                startActivity(tcIntent)
                val selectedItem = dataHolder.selectedItem
                analytics.trackReturnPolicies(selectedItem?.productCode)
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    private fun openTermsAndConditions() {
        try {
            // Unlike the privacy policy path, tracking happens before startActivity, so it is
            // recorded even when no activity opens.
            analytics.trackTermsCondition()
            startActivity(Intent("TermsAndConditionsActivity"))
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    private fun setupConditionsText(){
        val text = getFragmentString(R.string.return_by_confirming_i_agree_to)
        val termsAndConditions = getFragmentString(R.string.return_terms_amp_conditions)
        val privacyPolicy = getFragmentString(R.string.return_privacy_policy)

        // The end is the start plus the phrase length. For example, a start of 25 and a length of
        // 20 give an end of 45. A phrase missing from the text gives indexOf -1, and that range is
        // passed on as computed.
        val startIndexTc = text.indexOf(termsAndConditions)
        val endIndexTc = startIndexTc + termsAndConditions.length

        val startIndexPP = text.indexOf(privacyPolicy)
        val endIndexPP = startIndexPP + privacyPolicy.length

        // Highlights the terms range first, then the privacy policy range on the result, so both
        // highlights stay in one text.
        binding.noteText.text = SpanStyler.highlightRange(SpanStyler.highlightRange(text, startIndexTc, endIndexTc), startIndexPP, endIndexPP)

        // Each phrase gets its own setLinks call, with its own click handler.
        binding.noteText.setLinks(
            arrayOf(Pair(termsAndConditions, View.OnClickListener { openTermsAndConditions() })),
            false, false,
        )

        binding.noteText.setLinks(
            arrayOf(Pair(privacyPolicy, View.OnClickListener { openPrivacyPolicy() })),
            false, false,
        )
    }

    //==========================submit return================================
    private fun uploadReturnImages(){
        // A photo list turns into a single upload that carries the order code, user id,
        // consignment code, return request id and current time in seconds; the resulting URLs come
        // back through imageUrls.
        dataHolder.largePhotos?.toTypedArray()
            ?.let { images ->
                val orderCode = dataHolder.order?.code
                val uid = sharedPref.getUserId()
                val consignmentCode = dataHolder.consignment?.code
                val returnRequestCode = dataHolder.returnRequestId
                val seconds = DateUtils.getNowSeconds()
                returnCreationViewModel.uploadReturnImages(images, orderCode, uid, consignmentCode, returnRequestCode, seconds)
            }
    }

    /**
     * Called with the default null when there are no photos, and with the uploaded URLs from the
     * imageUrls observer.
     */
    private fun sendCreateReturnRequest(imageUrls: ArrayList<String>? = null){
        val request = CreateReturnRequest.getRequestData(dataHolder, imageUrls)
        returnCreationViewModel.createReturn(request)
    }

    private fun createReturn(){
        val photos = dataHolder.largePhotos
        // Only an empty, non-null list goes straight to the create call. A null list also goes
        // through uploadReturnImages, which then starts no upload.
        if (photos != null && photos.isEmpty()){
            sendCreateReturnRequest()
        }
        else{
            uploadReturnImages()
        }
    }

    //=========================progress==================================
    private fun setupReturnProgress(){
        val progressView = binding.progressView

        // True only when a consignment exists and its food flag is true.
        val isFood = dataHolder.consignment?.isFoodConsignment == true
        // Food returns use total 2 and current 3; other returns use total 3 and current 4.
        val totalProgress = if (isFood) 2 else 3
        val currentProgress = if (isFood) 3 else 4

        // Falls back to 0 when there is no activity or window. The measured width can also be 0
        // before layout. Converting pixels to dp and truncating turns 1080 px at density 3 into
        // 360.
        val screenWidth = activity?.window?.decorView?.measuredWidth?.toFloat() ?: 0F
        val progressWidth = UiHelpers.pxToDp(requireContext(), screenWidth).toInt()
        progressView.setProgress(currentProgress, totalProgress, progressWidth)
    }
}
