/*
 * Shows a bottom-sheet dialog where the user picks a help category and subcategory, reads articles
 * and sends a contact message, then sees a success or error screen. Category data arrives through
 * fragment arguments built by newInstance and feeds a Compose header driven by the injected UI
 * helper. Helper callbacks call the view model, whose LiveData results come back through observers
 * that update the helper or the footer status screen. The header and footer swap visibility
 * between the form and the result, and a full-window progress overlay follows the view model's
 * loading state. Injection in initiView must run before this wiring.
 */
package app.helpcenter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.databinding3.CartComposeHeaderBinding
import app.deeplink.AppUtils
import app.helpcenter.viewmodel.ContactUsViewModel2
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsCategoryResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageRequest
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSubCategoryResponse
import com.jalladex.carrefouruae.data.model.helpcenter.StateLocation
import com.jalladex.carrefouruae.feature.pdp.R as PdpR
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.Labeled
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import feature.customercare.helper.SendMsgBottomSheetUiHelper
import feature.customercare.helper.SendMsgSuccessErrorUiHelper
import javax.inject.Inject

class SendMessageBottomSheetFragment :
    BaseBottomSheetFragment<CartComposeHeaderBinding>() {

    /**
     * Actions sent back by the header and the result screen; handleScreenAction maps CLOSE to
     * dismissing the dialog and TRY_AGAIN to showing the form again.
     */
    enum class ScreenAction { CLOSE, TRY_AGAIN }

    @Inject
    lateinit var viewModel: ContactUsViewModel2

    @Inject
    lateinit var uiHelper: SendMsgBottomSheetUiHelper

    @Inject
    lateinit var iPhoneNumberRepo: Labeled

    lateinit var progressParent: View
    lateinit var progressView: ImageView
    /**
     * Holds the success or error state shown in the footer; it is created with the fragment, so
     * sendMessageObserver can update it whenever a response arrives.
     */
    private val submitStatus = SendMsgSuccessErrorUiHelper()

    override val layout: Int
        get() = R.layout.fragment_send_message_new

    override fun getTheme(): Int {
        return PdpR.style.pdp_bottom_sheet_dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun initiView() {
        // Initialize progress bar / loading screen
        val progressLayout = layoutInflater.inflate(R.layout.layout_maf_progress_bar, null)
        // The overlay comes from a separately inflated layout added on top of the dialog window,
        // so it covers the whole sheet rather than sitting inside the binding.
        progressParent = progressLayout.findViewById<View>(R.id.app_progress_bar_layout)!!
        progressView = progressLayout.findViewById<ImageView>(R.id.maf_loaderview)!!
        dialog?.window?.addContentView(
            progressLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent_gray)

        // Injection must come before the view model is observed and before the header content is
        // built from the injected helper, or those lateinit properties are read uninitialized.
        CarrefourApplication.getInstance().appComponent.inject(this)
        // A null or empty argument list leaves the header with no content at all.
        setCategoryData(arguments?.getParcelableArrayList(LIST))
        setErrorSuccessScreen()

        // Observe loading state
        viewModel.getLoading().observe(this, progressObserver)

        // The helper's Boolean becomes the sheet's draggable flag, while the state is always
        // forced to expanded.
        uiHelper.setResolvedListener(progressCallback)

        // ignore clicks on progress bar
        progressParent.setOnClickListener(::ignoreClick)
    }

    /**
     * Property initializers like this run at construction, so these lambdas already exist when
     * initiView and setCategoryData hand them to the helper.
     */
    private val progressCallback = { progress: Boolean ->
        setBottomSheetState(progress, BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Observation starts only once a subcategory is picked; LiveData ignores a repeated observe
     * with the same observer and owner, so repeated picks do not stack observers.
     */
    private val subCategoryCallback = { sub: ContactUsSubCategoryResponse ->
        viewModel.getSelectedCategory().observe(this, categoryObserver)
        viewModel.loadSubCategoryDetail(sub)
    }

    private val sendMessageCallback = { sendReq: ContactUsSendMessageRequest ->
        AppUtils.hideKeyboard(binding.root)
        viewModel.getSendMessageResponse().observe(this, sendMessageObserver)
        viewModel.sendMessage(sendReq)
    }

    /**
     * A SUBCATEGORY response replaces the article list and a CATEGORY response replaces the
     * subcategory list; any other location, or a null list, changes nothing.
     */
    private val categoryObserver = Observer<ContactUsCategoryResponse> { response ->
        if (response.stateLocation == StateLocation.SUBCATEGORY) {
            response.articles?.let { uiHelper.resetArticles(it) }
        }

        if (response.stateLocation == StateLocation.CATEGORY) {
            response.children?.let { uiHelper.updateSubCategories(it) }
        }
    }

    private val sendMessageObserver = Observer<ContactUsSendMessageResponse> { response ->
        context?.let {
            binding.headerCompose.setGone()
            binding.footerCompose.setVisible()
            if (response.ticketId.isNullOrEmpty()) {
                submitStatus.updateStatus(SendMsgSuccessErrorUiHelper.UiStatus.ERROR)
            } else {
                submitStatus.updateStatus(SendMsgSuccessErrorUiHelper.UiStatus.SUCCESS, response.ticketId)
            }
        }
    }

    private val progressObserver = Observer<Boolean> { visible ->
        if (visible) showProgressBar(progressView, progressParent) else hideProgressBar(progressParent)
    }

    private fun handleScreenAction(action: ScreenAction) = when (action) {
        ScreenAction.CLOSE -> dialog?.dismiss()
        // Only visibility changes here, so the form keeps whatever the header composition already
        // holds.
        ScreenAction.TRY_AGAIN -> {
            binding.headerCompose.setVisible()
            binding.footerCompose.setGone()
        }
    }

    private fun setCategoryData(categories: ArrayList<ContactUsCategoryResponse>?) {
        if (!categories.isNullOrEmpty()) {
            binding.headerCompose.apply {
                // Compositions are disposed with the view tree's lifecycle, so they live until the
                // sheet's view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Listeners are registered inside the composition lambda, so they are set
                    // again each time this content is composed.
                    uiHelper.setSubCategoryListener(subCategoryCallback)
                    uiHelper.setSendMessageListener(sendMessageCallback)
                    uiHelper.setBottomSheetContent(iPhoneNumberRepo, categories) { action ->
                        handleScreenAction(action)
                    }
                }
            }
        }
    }

    private fun setErrorSuccessScreen() {
        binding.footerCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { submitStatus.SetBottomSheetContent { action -> handleScreenAction(action) } }
        }
    }

    /**
     * Shows this sheet under the tag "NotifyMeFragment".
     */
    fun showNotifyMeDialog(manager: FragmentManager) =
        show(manager, "NotifyMeFragment")

    private fun setBottomSheetState(isDraggable: Boolean, state: Int) {
        dialog?.let {
            // The cast relies on onCreateDialog returning a BottomSheetDialog; design_bottom_sheet
            // is the Material container whose behavior controls state and dragging.
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = state
                behavior.isDraggable = isDraggable
            }
        }
    }

    private fun ignoreClick(view: View) = Unit

    companion object {
        private const val LIST = "LIST"

        /**
         * Stores the list under LIST so initiView can read it back after the fragment is
         * recreated.
         */
        fun newInstance(list: ArrayList<ContactUsCategoryResponse>): SendMessageBottomSheetFragment {
            val fragment = SendMessageBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(LIST, list)
            }

            return fragment
        }
    }
}
