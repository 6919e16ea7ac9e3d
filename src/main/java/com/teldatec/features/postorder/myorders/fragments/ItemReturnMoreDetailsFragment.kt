/*
 * Drives one step of a return request: the user picks a reason, a quantity and photos, and can add
 * a comment, all kept in the shared ReturnRequestState. Return reasons are fetched when the view
 * is built. Picking a reason comes back as a fragment result and triggers an eligibility-flags
 * fetch, whose success sets up photo slots and quantity choices and unlocks submit. Pickers and
 * navigation are requested through PostOrderViewModel notifications, and their answers return
 * through the result listeners. Picked image Uris arrive through an activity-scoped UriViewModel;
 * each is decoded, checked off the main thread and written into the chosen photo slot.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.impression.getFragmentString
import app.country.CountryConfigManager
import app.constants3.OrderDetailsHeaderOrderNumberAndDate
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import app.postorder.orderdetails.UriViewModel
import app.ui.binding.UiHelpers
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import analytics.AnalyticsEvents
import adapters.ImageAdapter
import orders.ui.ShipmentUiHelper
import postorder.databinding.ReturnRequestBinding
import postorder.returns.analytics.ReturnTracker
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.state.ReturnRequestState
import app.logging.Logger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import com.teldatec.features.postorder.data.models.returnorder.request.RequestEligibleFlagsProduct
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnReasonsRequest
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

/**
 * Implements ImageAdapter.ImageActionListener, so the photo list reports remove and tap actions by
 * slot position back to this fragment.
 */
@Instrumented
class ItemReturnMoreDetailsFragment :
    BaseDaggerFragment<ReturnRequestBinding>(),
    ImageAdapter.ImageActionListener {
    private val dataKey: String = "data"

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var dataHolder: ReturnRequestState

    @Inject
    lateinit var analytics: ReturnTracker

    @Inject
    lateinit var viewModel: ReturnCreationViewModel

    @Inject
    lateinit var prefs: BaseSharedPreferences
    /**
     * Text of the chosen quantity. Null or empty means nothing has been chosen yet, which lets
     * setupQuantitySelection apply its defaults.
     */
    private var selectedQuantity: String? = null
    private var quantityOptions: ArrayList<String>? = null
    /**
     * Stays null until a reason comes back from the picker or is restored from dataHolder. While
     * it is null, submit only shows an error.
     */
    private var selectedReturnReason: ReturnReason? = null
    /**
     * False from each reason pick until that pick's eligibility flags load successfully. Submit
     * refuses to continue while it is false.
     */
    private var eligibilityReady = false
    private val constantOne = 1

    override fun getLayout(): Int = R.layout.fragment_item_return_more_details

    override fun initDagger() {
        // If component is null nothing is injected, and the first read of any lateinit field would
        // then throw UninitializedPropertyAccessException.
        component?.let { (it as PostOrderComponent2).injectItemReturnMoreDetailsFragment(this) }
    }

    override fun initiView() {
        if (dataHolder.consignment?.isFoodConsignment == true) {
            activity?.setTitle(getFragmentString(R.string.returns_issue_details))
        } else {
            activity?.setTitle(getFragmentString(R.string.returns_return_details))
        }
        dataHolder.refundReference = navigationViewModel.currentLanguage
        binding.setReasonType(this)
        binding.setStatus((dataHolder))
        // The saved comment is set before the TextWatcher below is attached, so restoring it does
        // not write it back.
        binding.etComment.setText(dataHolder.comment)
        binding.setOrder((dataHolder.order))

        // return@let yields null when the code or date is missing, so the header shows only when
        // both exist.
        binding.composeViewDivReturnValidation.setContent {
            dataHolder.order
                ?.let {
                    OrderDetailsHeaderOrderNumberAndDate(
                        it.code ?: return@let, it.date ?: return@let)
                }
        }
        // Type 0 is a pickup consignment, any other type uses the delivery slot
        val endTime =
            if (ShipmentUiHelper.getFcVisibility(dataHolder.consignment?.type ?: "") == 0)
                dataHolder.consignment?.pickupInfo?.endTime
            else
                dataHolder.consignment?.deliveryInfo?.endTime
        // endTime is parsed with the first pattern and shown as day, month name and year in the
        // country's time zone.
        binding.setComment(DateUtils.convertDateFormatWithTimeZone(
            endTime,
            "yyyy-MM-dd'T'HH:mm",
            "dd MMMM yyyy",
            CountryConfigManager.getTimeZone()
        ))
        binding.setReason(dataHolder.order?.location?.address)

        setupProgressView()
        registerResultListeners()
        // Each edit is copied into dataHolder.comment, so the text survives leaving and rebuilding
        // this view.
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                dataHolder.comment = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
        })
        binding.etReason.setOnClickListener { onReasonClick() }
        binding.btnSubmitOrGoBack.background = ShipmentUiHelper.createButtonBackground()
        binding.btnSubmitOrGoBack.setOnClickListener { onSubmitClick() }

        (activity as MyOrdersActivityV3)
            .getToolbar()
            .setNavigationOnClickListener {
                onBackClick()
            }

        // The observers are attached before loadReturnReasons starts its fetch, so that fetch's
        // loading and result states reach them. applyExistingState then restores any earlier
        // choices.
        observeEligibleFlags()
        observeReturnReasons()
        loadReturnReasons()
        applyExistingState()
        setupProductImageClick()
        // Another screen publishes the picked image Uri into this activity-scoped model, and
        // imageObserver passes each value to handleSelectedImage.
        ViewModelProvider(requireActivity())
            .get(UriViewModel::class.java)
            .uri
            .observe(viewLifecycleOwner, imageObserver)
    }

    /* ----------------------------- INIT ----------------------------- */

    private fun setupProgressView() {
        // A food consignment has 3 steps and any other has 4. This step is shown as position 0.
        // The width is the decor view's measured width in dp, or 0 if the view has not been
        // measured.
        val totalProgress =
            if (dataHolder.consignment?.isFoodConsignment == true) 3 else 4
        binding.progressView.setProgress(
            totalProgress,
            0,
            UiHelpers
                .pxToDp(
                    requireContext(),
                    activity?.window?.decorView?.measuredWidth?.toFloat() ?: 0F
                ).toInt()
        )
        binding.progressView.createComposition()
    }

    private fun loadReturnReasons() {
        // Reasons are requested only when a returnRequestId exists. Without one, only an analytics
        // event is sent, dataHolder.reasons stays empty and the reason field does nothing.
        dataHolder.returnRequestId?.let {
            viewModel.fetchReturnReasons(
                ReturnReasonsRequest(
                    dataHolder.consignment?.code,
                    listOf(it)
                )
            )
        } ?: run {
            AnalyticsEvents.trackCrashReturnReason(
                prefs.getCountryCode(),
                prefs.getLanguage(),
                prefs.getStoreId(),
                dataHolder.consignment?.code,
                dataHolder.order?.code
            )
        }
    }

    /* -------------------------- QUANTITY -------------------------- */

    private fun setupQuantitySelection() {
        val selectedItem = dataHolder.selectedItem ?: return
        // The returnable record's quantity takes precedence over the selected item's own
        // returnable quantity.
        val returnableQty =
            dataHolder.returnable?.returnableQuantity
                ?: dataHolder.selectedItem?.returnableQuantity

        quantityOptions = buildQuantityOptions(selectedItem.isByWeight(), returnableQty)
        // Defaults are applied only while no quantity is held, so an earlier pick keeps its
        // refund amount and field text.
        if (selectedQuantity.isNullOrEmpty()) {
            // The default refund amount is returnableQty, or the item quantity for a by-weight
            // item, or 1.0 otherwise. For example, returnableQty 3.0 on a unit item gives
            // refundAmount 3.0, options "1","2","3", and the field shows "3", the last option.
            dataHolder.refundAmount =
                returnableQty
                    ?: if (dataHolder.selectedItem?.isByWeight() == true) {
                        dataHolder.selectedItem?.quantity?.toDouble()
                    } else {
                        1.0
                    }

            when {
                quantityOptions!!.isNotEmpty() && dataHolder.selectedItem?.isByWeight() == true ->
                    binding.etReturnQuantity.setText(quantityOptions!!.first())
                quantityOptions!!.isNotEmpty() ->
                    binding.etReturnQuantity.setText(quantityOptions!!.last())
            }
        }

        // The picker is wired only when there is a real choice. Editability comes from the flags
        // and is false when they are absent.
        if (quantityOptions!!.size > 1) {
            binding.setEligible(
                dataHolder.itemEligibilityFlags?.isQuantityEditable ?: false
            )
            setupQuantityClick(quantityOptions!!)
        }
        // Whatever the field now shows, default or restored, becomes the current selection that is
        // sent to the picker and to analytics.
        if (selectedQuantity == null || selectedQuantity.isNullOrEmpty()) {
            selectedQuantity =
                binding.etReturnQuantity.text.toString()
        }
    }

    /**
     * For a unit item, returnableQty is truncated: 2.7 gives "1","2", and 0.5 or exactly 1.0 gives
     * just "1". A by-weight item, or a missing quantity, gives a single od_all entry.
     */
    private fun buildQuantityOptions(
        isByWeight: Boolean,
        returnableQty: Double?,
    ): ArrayList<String> {
        val list = arrayListOf<String>()
        if (!isByWeight) {
            if (returnableQty != null) {
                if (returnableQty > 1.0) {
                    for (i in 1..returnableQty.toInt()) {
                        list.add(i.toString())
                    }
                } else {
                    list.add("1")
                }
            } else {
                list.add(getString(R.string.od_all))
            }
        } else {
            list.add(getString(R.string.od_all))
        }
        return list
    }

    private fun setupQuantityClick(list: ArrayList<String>) {
        // selectedQuantity is read when the click happens, not when the listener is set, so the
        // picker always opens on the latest pick.
        binding.etReturnQuantity.setOnClickListener {
            navigationViewModel.notifyQuantityUpdate(
                list,
                selectedQuantity
            )
        }
    }

    /* -------------------------- REASON / SUBMIT -------------------------- */

    private fun onReasonClick() {
        // Does nothing until reasons have loaded. The chosen reason comes back through the
        // REASON_PICKER_REQUEST_CODE listener.
        if (dataHolder.reasons?.isNotEmpty() == true) {
            navigationViewModel.notifyReturnReasons(
                dataHolder.reasons,
                selectedReturnReason?.reasonCode
            )
        }
    }

    private fun onSubmitClick() {
        // Checks run in order: reason chosen, then flags loaded, then mandatory photos. Only the
        // first failure is shown. A null largePhotos list does not trigger the photo error,
        // because the comparison with true is false.
        when {
            selectedReturnReason == null ->
                showError(R.string.error_return_reason_not_selected)

            !eligibilityReady ->
                showError(R.string.wait_for_few_seconds, UiHelpers.dpToPxFloat(requireContext(), 8).toInt())

            dataHolder.itemEligibilityFlags?.imageUploadEnabled == true &&
                dataHolder.itemEligibilityFlags?.isImageMandatory == true &&
                dataHolder.largePhotos?.isEmpty() == true ->
                showError(R.string.returns_msg_error_mandatory_images_attaching)

            else -> {
                analytics.trackMoreDetailsContinue(
                    dataHolder.returnRequestId,
                    selectedQuantity ?: "all"
                )
                // Whether the return-method choice is offered is decided by the eligibility flags.
                // The next screen itself is chosen by whoever observes navigationViewModel.
                navigationViewModel.notifyReturnOption(
                    dataHolder.itemEligibilityFlags?.returnMethodEnabled == true
                )
            }
        }
    }

    private fun showError(
        @StringRes res: Int,
        offset: Int = 8,
    ) {
        // The toast offset is the submit button's height plus offset, which places it clear of the
        // button.
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getFragmentString(res),
            Toast.LENGTH_LONG,
            binding.btnSubmitOrGoBack.height + offset
        )
    }

    private fun onBackClick() {
        analytics.trackMoreDetailsBack()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /* -------------------------- RESULTS -------------------------- */

    private fun registerResultListeners() {
        // The picked string becomes both refundAmount, as a Double, and the field text, as an Int.
        // If the key is absent, refundAmount becomes null.
        setFragmentResultListener(
            "QUANTITY_PICKER_REQUEST_CODE"
        ) { _, result ->
            selectedQuantity =
                result.getString(
                    "QUANTITY"
                )
            dataHolder.refundAmount = selectedQuantity?.toDouble()
            binding.etReturnQuantity.setText(selectedQuantity?.toInt().toString())
        }

        // eligibilityReady is cleared first, so submit is blocked until flags for the new reason
        // arrive. A missing consignment code or request id is sent as an empty string.
        setFragmentResultListener(
            "REASON_PICKER_REQUEST_CODE"
        ) { _, result ->
            eligibilityReady = false
            selectedReturnReason = result.getParcelable("REASON")
            dataHolder.selectedReason = selectedReturnReason
            binding.etReason.setText(selectedReturnReason?.reasonName)
            binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)

            viewModel.fetchEligibleFlags(
                dataHolder.consignment?.code ?: "",
                dataHolder.selectedReason?.reasonCode ?: "",
                arrayListOf(
                    RequestEligibleFlagsProduct(
                        dataHolder.returnRequestId ?: "",
                        dataHolder.selectedReason?.reasonCode
                    )
                )
            )
        }
    }

    /* -------------------------- OBSERVERS -------------------------- */

    private fun observeEligibleFlags() {
        viewModel.eligibleFlags.observe(
            viewLifecycleOwner
        ) {
            // Only the first flags entry is used. An empty list leaves itemEligibilityFlags null,
            // which hides flag-driven options.
            when (it) {
                is UiResult.MessageLoading ->
                    showProgressBar(binding.ivReturnNotAvailable, binding.ivReturnNotAvailable)
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.ivReturnNotAvailable)
                    dataHolder.itemEligibilityFlags = it.data?.list?.firstOrNull()
                    binding.setStatus((dataHolder))
                    // Photos already chosen are kept. Otherwise initPhotos creates maxImages empty
                    // slots, or none when no flags exist.
                    if (dataHolder.photos?.isNotEmpty() == true) {
                        binding.setImages(dataHolder.photos)
                        binding.executePendingBindings()
                    } else {
                        binding.setImages(
                            dataHolder
                                .initPhotos(
                                    dataHolder.itemEligibilityFlags?.maxImages
                                        ?: 0
                                )
                        )
                    }
                    binding.setQuantity(dataHolder.itemEligibilityFlags?.maxImages ?: 0)
                    // Quantity setup reads isQuantityEditable, so it must run after the flags are
                    // stored. eligibilityReady is set last, so submit opens only once the screen
                    // is fully set up.
                    setupQuantitySelection()
                    binding.setAgreed(true)
                    eligibilityReady = true
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.ivReturnNotAvailable)
                    ToastHelper.show(
                        ToastType.Error,
                        requireContext(),
                        getString(com.cysanex.base.R.string.something_wrong_error_message)
                    )
                    // eligibilityReady stays false after an error, so submit keeps showing the
                    // wait message until another reason pick succeeds.
                    Logger.log("Something went wrong with eligible flags api")
                }
            }
        }
    }

    private fun observeReturnReasons() {
        viewModel.returnReasons.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is UiResult.MessageLoading -> showProgressBar(binding.ivReturnNotAvailable, binding.ivReturnNotAvailable)
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.ivReturnNotAvailable)
                    // Stored for onReasonClick, which passes these reasons to the picker.
                    dataHolder.reasons = it.data
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.ivReturnNotAvailable)
                    // A toast is shown only when the error carries a message resource and the
                    // fragment still has a context.
                    it.messageResId?.let { res ->
                        context?.let { ctx ->
                            ToastHelper.show(
                                ToastType.Error,
                                ctx, ctx.getString(res)
                            )
                        }
                    }
                }
            }
        }
    }

    /* -------------------------- IMAGE HANDLING -------------------------- */

    private fun handleSelectedImage(uri: Uri?) {
        if (uri != null) {
            // use closes the stream after decoding. A Uri that cannot be opened or decoded leaves
            // bitmap null and produces the too-large message.
            val inputStream = context?.contentResolver?.openInputStream(uri)
            val bitmap = inputStream?.use { BitmapFactoryInstrumentation.decodeStream(it) }
            if (bitmap != null) {
                uploadImage(bitmap)
            } else {
                showFileTooLargeError()
            }
        } else {
            ToastHelper.show(
                ToastType.Error,
                requireContext(),
                getString(com.cysanex.base.R.string.something_wrong_error_message)
            )
        }
    }

    private fun showFileTooLargeError() {
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getString(R.string.msg_error_too_large_file),
            Toast.LENGTH_LONG,
            binding.btnSubmitOrGoBack.height + 8
        )
    }

    private fun uploadImage(bitmap: Bitmap) {
        navigationViewModel.notifyImageSelected()
        showProgressBar(binding.ivReturnNotAvailable, binding.ivReturnNotAvailable)
        // The size check runs on the io scheduler and its result is delivered on the main thread.
        // It is negated, so b is true for a valid image. The subscription joins disposable so
        // onDestroy can drop it.
        disposable.add(
            Single
                .fromCallable { !viewModel.isImageInvalid(bitmap) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { b ->
                    hideProgressBar(binding.ivReturnNotAvailable)
                    if (b) {
                        replaceSelectedPhoto(bitmap)
                    } else {
                        showFileTooLargeError()
                    }
                }
        )
    }

    /**
     * Writes into the slot recorded by onImageClick, so that index must be set before the picker's
     * Uri returns.
     */
    fun replaceSelectedPhoto(bitmap: Bitmap) {
        dataHolder.replacePhoto(viewModel.selectedIndex, bitmap)
        binding.setImages(dataHolder.photos)
        binding.executePendingBindings()
    }

    /* -------------------------- MISC -------------------------- */

    private fun applyExistingState() {
        // Runs only when a refund amount is already held. The Double is shown as written, for
        // example 2.0 as "2.0". Options and the click listener are rebuilt without reapplying
        // defaults.
        dataHolder.refundAmount?.let {
            binding.etReturnQuantity.setText(dataHolder.refundAmount.toString())
            binding.setEligible(
                dataHolder.itemEligibilityFlags?.isQuantityEditable ?: false
            )

            dataHolder.selectedItem?.let { item ->
                val returnableQty =
                    dataHolder.returnable?.returnableQuantity
                        ?: dataHolder.selectedItem?.returnableQuantity

                quantityOptions = buildQuantityOptions(item.isByWeight(), returnableQty)
                setupQuantityClick(quantityOptions!!)
            }
        }
        if (dataHolder.photos?.isNotEmpty() == true) {
            binding.setImages(dataHolder.photos)
            binding.setQuantity(dataHolder.itemEligibilityFlags?.maxImages ?: 0)
        }
        // Agreed only when flags from an earlier load are already held. eligibilityReady is still
        // false, so submit waits for a fresh flags load.
        binding.setAgreed(dataHolder.itemEligibilityFlags != null)
        // Restoring the reason lets submit pass its first check without picking again.
        selectedReturnReason = dataHolder.selectedReason
        binding.executePendingBindings()
    }

    private fun setupProductImageClick() {
        if (dataHolder.consignment?.isFoodConsignment == true) {
            // Only food consignments get this listener. For other consignments the button has no
            // action set here.
            binding.btnSupportProductImage.setOnClickListener { navigationViewModel.notifyReturnCompleteFlag() }
        }
    }

    override fun onRemoveClick(position: Int) {
        // Empties the slot at position and rebinds the list so the adapter shows the change at
        // once.
        dataHolder.clearPhoto(position)
        binding.setImages(dataHolder.photos)
        binding.executePendingBindings()
    }

    override fun onImageClick(position: Int) {
        // The index is stored before notifying, because replaceSelectedPhoto later writes the
        // picked image into this slot.
        viewModel.selectedIndex = position
        navigationViewModel.notifyReturnSubmitted()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops any image check still running, so its main-thread callback no longer
        // fires.
        disposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The Compose header is composed again each time the fragment resumes.
        binding.composeViewDivReturnValidation.createComposition()
    }

    /**
     * Property initializers run when the fragment is constructed, so this observer exists before
     * initiView attaches it, even though it is declared last.
     */
    private val imageObserver =
        Observer<Uri?> { uri ->
            handleSelectedImage(uri)
        }
}
