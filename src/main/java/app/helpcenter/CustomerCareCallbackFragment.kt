/*
 * Drives a callback-request form: it loads topics through the injected ContactUsViewModel, lets
 * the user pick a topic from a bottom sheet, and submits only when the phone and topic checks
 * pass. The view model's phoneError, callbackMeta and loading streams are observed to colour the
 * phone field, report the send result with a toast, and toggle the host activity's loading
 * indicator. The host must be a BaseActivity, since the cast during setup is unchecked.
 */
package app.helpcenter

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.helpcenter.Topic
import com.jalladex.persistence.data.base.Meta
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import app.databinding3.EditTextFormBinding
import app.helpcenter2.TopicListener
import app.helpcenter.viewmodel.ContactUsViewModel
import app.ui.binding.hide
import customercare.inject.TopicListBottomSheet
import javax.inject.Inject

class CustomerCareCallbackFragment : BaseLoadingBindingFragment<EditTextFormBinding>(),
    TopicListener {

    @Inject lateinit var viewModel: ContactUsViewModel
    @Inject lateinit var iPhoneNumberRepo: Labeled

    private var baseActivity: BaseActivity? = null

    override fun getLayout(): Int = R.layout.fragment_customer_care_request_callback

    override fun initiView() {
        binding.viewModel = viewModel
        // The cast throws if the host is not a BaseActivity; the stored reference is what
        // onLoadingChanged uses.
        baseActivity = activity as BaseActivity
        viewModel.loadTopics()
        observeViewModel()

        // Clicking the topic field opens the sheet rather than taking typed text; its text is what
        // submitRequest tests for emptiness.
        binding.inputSecond.editText.setOnClickListener(::onTopicFieldClicked)
        binding.actionButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onTopicFieldClicked(view: View) = showTopicSheet()

    private fun onSubmitClicked(view: View) = submitRequest()

    private fun observeViewModel() {
        viewModel.phoneError.observe(this, Observer(::onPhoneValidationChanged))
        viewModel.callbackMeta.observe(this, Observer(::onMessageSentChanged))
        viewModel.loading.observe(this, Observer(::onLoadingChanged))
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading)
            baseActivity?.showLoading()
        else
            baseActivity?.hideLoading()
    }

    // true marks the phone number as invalid and shows the error label
    private fun onPhoneValidationChanged(isValid: Boolean?) {
        // Null values are ignored, so the field keeps its current look.
        isValid ?: return
        if (isValid) {
            binding.linearLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.redTextColor)
            )
            binding.labelMobileValidation.text = getString(R.string.login_empty_phone_number_message)
            binding.labelMobileValidation.setVisible()
        } else {
            binding.linearLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), com.cysanex.base.R.color.colorPrimary)
            )
            binding.labelMobileValidation.hide()
        }
    }

    private fun onMessageSentChanged(meta: Meta?) {
        // A non-null Meta counts as success: toast, then close the host activity; a null Meta
        // shows the failure toast instead.
        meta?.let {
            activity?.let {
                Toast.makeText(it, R.string.message_has_been_sent, Toast.LENGTH_SHORT).show()
                it.finish()
            }
        } ?: run {
            Toast.makeText(activity, R.string.message_was_not_sent, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onTopicSelected(topic: Topic) {
        viewModel.topic = topic
    }

    private fun showTopicSheet() {
        // While topicListData is null the tap does nothing; the fragment registers itself as
        // listener so onTopicSelected receives the chosen topic.
        viewModel.topicListData?.let {
            TopicListBottomSheet.newInstance(it)
                .apply { listener = this@CustomerCareCallbackFragment }
                .show(childFragmentManager, "topic_bottom_sheet")
        }
    }

    private fun submitRequest() {
        val phoneValid = PhoneNumberUtils
            .isValidPhoneNumber(binding.inputFirst.text, requireContext(), iPhoneNumberRepo)
        val topicEmpty = binding.inputSecond.text.isEmpty()
        // The phone check and the topic emptiness both feed isEmailSubmittable; on rejection the
        // phone is re-validated through the view model, and the topic label is shown while the
        // topic text is empty and hidden otherwise.
        if (viewModel.isEmailSubmittable(phoneValid, topicEmpty))
            viewModel.submitCallbackRequest()
        else {
            viewModel.validatePhoneNumber(binding.inputFirst.text, iPhoneNumberRepo)
            if (binding.inputSecond.text.isEmpty())
                binding.labelTopicValidation.setVisible()
            else
                binding.labelTopicValidation.setGone()
        }
    }
}
