/*
 * Drives a contact-us form backed by an injected ContactUsViewModel. Focus-loss listeners and the
 * submit button pass field text to the view model's validate methods, and its boolean LiveData
 * flags come back to handlers that show or clear each field's error. Phone checks use the injected
 * Labeled instance and a country-specific length cap. Topics load from the view model and are
 * picked in a bottom sheet that reports back through onTopicSelected. The view model's result Meta
 * decides which toast appears and whether the activity closes.
 */
package app.helpcenter

import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.country.CountryConfigManager
import app.databinding3.AddressFormBinding4
import app.helpcenter.viewmodel.ContactUsViewModel
import app.helpcenter2.TopicListener
import app.ui.binding.hide
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setHeight
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.data.model.helpcenter.Topic
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import com.jalladex.persistence.data.base.Meta
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import customercare.inject.TopicListBottomSheet
import javax.inject.Inject

/**
 * Contact form. emailField holds the email, messageField the issue, phoneNumberField the phone,
 * nameField the name and topicField the topic. Fields are validated when they lose focus and
 * again on submit.
 */
class SendMessageFragment : BaseLoadingBindingFragment<AddressFormBinding4>(), TopicListener {

    /**
     * Injected by appComponent in initiView; binding.setViewModel and loadTopics read it, so
     * injection has to come first.
     */
    @Inject
    lateinit var viewModel: ContactUsViewModel

    /**
     * Passed to both the view model's phone validation and PhoneNumberUtils, so focus-loss checks
     * and submit checks judge numbers the same way.
     */
    @Inject
    lateinit var iPhoneNumberRepo: Labeled

    /**
     * The cast throws ClassCastException if the host is not a BaseActivity; the reference is used
     * only to show and hide loading.
     */
    private var activityListener: BaseActivity? = null

    override fun getLayout() = R.layout.fragment_customer_care_send_message

    override fun initiView() {
        // Has to come before any use of viewModel or iPhoneNumberRepo, or the lateinit access
        // throws UninitializedPropertyAccessException.
        CarrefourApplication.getInstance().appComponent.inject(this)
        binding.setViewModel(viewModel)
        activityListener = activity as BaseActivity
        // Topics are requested up front; until they arrive, showTopicSheet finds no data and shows
        // nothing.
        viewModel.loadTopics()
        observeViewModel()
        configureDescriptionField()
        // A single LengthFilter caps the phone input at the country's configured length;
        // requireNoNulls turns Array<InputFilter?> into Array<InputFilter> and would throw if the
        // slot were left null.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(CountryConfigManager.getPhoneNumberLength())
        binding.phoneNumberField.setFilters(filters.requireNoNulls())
        binding.topicField.getEditText().setOnClickListener { onTopicClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) = submitForm()

    private fun observeViewModel() {
        viewModel.getPhoneError().observe(this, Observer { onPhoneErrorChanged(it) })
        // The phone field is styled through blueLine and labelMobileValidation rather than the
        // underline helpers the other fields use.
        binding.phoneNumberField.getEditText().setOnFocusChangeListener { view, hasFocus ->
            onPhoneFocusChanged(view, hasFocus)
        }
        binding.emailField.textView.setOnFocusChangeListener { view, hasFocus ->
            onEmailFocusChanged(view, hasFocus)
        }
        binding.nameField.textView.setOnFocusChangeListener { view, hasFocus ->
            onNameFocusChanged(view, hasFocus)
        }
        binding.messageField.textView.setOnFocusChangeListener { view, hasFocus ->
            onIssueFocusChanged(view, hasFocus)
        }
        // A non-null Meta means the send succeeded; null means it failed.
        viewModel.getCallbackMeta().observe(this, Observer { onMessageSendResult(it) })
        viewModel.getLoading().observe(this, Observer { onSendingChanged(it) })
        viewModel.getEmailError().observe(this, Observer { onEmailEmptyChanged(it) })
        viewModel.getEmailValid().observe(this, Observer { onEmailInvalidChanged(it) })
        viewModel.getIssueError().observe(this, Observer { onIssueEmptyChanged(it) })
        viewModel.getPhoneInvalid().observe(this, Observer { onPhoneValidityChanged(it) })
        viewModel.getNameError().observe(this, Observer { onNameEmptyChanged(it) })
        viewModel.getNameValid().observe(this, Observer { onNameInvalidChanged(it) })
    }

    private fun onIssueFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.messageField.showThinUnderline()
            viewModel.validateIssue(binding.messageField.text)
        } else {
            binding.messageField.showThickUnderline()
        }
    }

    /**
     * A non-null meta shows the sent toast and finishes the host activity; a null meta shows the
     * failure toast and leaves the form open for another try.
     */
    private fun onMessageSendResult(meta: Meta?) {
        activity?.apply {
            val messageRes = if (meta != null) R.string.message_has_been_sent else R.string.message_was_not_sent
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
            if (meta != null) finish()
        } ?: Toast.makeText(activity, R.string.message_was_not_sent, Toast.LENGTH_SHORT).show()
    }

    private fun onSendingChanged(value: Boolean) {
        if (value) activityListener?.showLoading() else activityListener?.hideLoading()
    }

    /**
     * The empty-email and invalid-email flags drive the same field, so the last emission decides
     * what is shown, and a false from either clears an error set by the other.
     */
    private fun onEmailEmptyChanged(value: Boolean) =
        if (value) binding.emailField.showErrorValidationMessage(getString(R.string.enter_email)) else binding.emailField.applyDefaultStyle()

    private fun onEmailInvalidChanged(value: Boolean) =
        if (value) binding.emailField.showErrorValidationMessage(getString(R.string.invalid_error)) else binding.emailField.applyDefaultStyle()

    private fun onIssueEmptyChanged(value: Boolean) =
        if (value) binding.messageField.showErrorValidationMessage(getString(R.string.please_explain_issue)) else binding.messageField.applyDefaultStyle()

    /**
     * Shares blueLine and labelMobileValidation with onPhoneErrorChanged; whichever flag emits
     * last sets the colour and the message.
     */
    private fun onPhoneValidityChanged(value: Boolean) {
        if (value) {
            binding.blueLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.redTextColor
                )
            )
            binding.labelMobileValidation.text = getString(R.string.incorrect_number)
            binding.labelMobileValidation.setVisible()
        } else {
            binding.blueLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.cysanex.base.R.color.colorPrimary
                )
            )
            binding.labelMobileValidation.hide()
        }
    }

    private fun onNameEmptyChanged(value: Boolean) =
        if (value) binding.nameField.showErrorValidationMessage(getString(R.string.enter_name)) else binding.nameField.applyDefaultStyle()

    private fun onNameInvalidChanged(value: Boolean) =
        if (value) binding.nameField.showErrorValidationMessage(getString(R.string.incorrect_name)) else binding.nameField.applyDefaultStyle()

    /**
     * A null value is ignored; true paints the line red with the empty-number message, false
     * restores the primary colour.
     */
    private fun onPhoneErrorChanged(value: Boolean?) {
        value?.let {
            if (it) {
                binding.blueLine.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.redTextColor
                    )
                )
                binding.labelMobileValidation.text = getString(R.string.login_empty_phone_number_message)
                binding.labelMobileValidation.setVisible()
            } else {
                binding.blueLine.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.cysanex.base.R.color.colorPrimary
                    )
                )
                binding.labelMobileValidation.hide()
            }
        }
    }

    /**
     * Validates only when focus leaves the field; the underline height switches between the thick
     * and thin constants from EdittextValidation.
     */
    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {

        if (hasFocus) {
            binding.blueLine.setHeight(EdittextValidation.thickUnderlineHeight)
        } else {
            viewModel.validatePhoneNumber(binding.phoneNumberField.text, iPhoneNumberRepo)
            binding.blueLine.setHeight(EdittextValidation.thinUnderlineHeight)
        }
    }

    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.emailField.showThinUnderline()
            // The widget's own isValid goes along with the text, so the view model can tell an
            // empty address from a malformed one.
            viewModel.validateEmail(binding.emailField.isValid, binding.emailField.text)
        } else {
            binding.emailField.showThickUnderline()
        }
    }

    private fun onNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.nameField.showThinUnderline()
            viewModel.validateName(binding.nameField.isValid, binding.nameField.text)
        } else {
            binding.nameField.showThickUnderline()
        }
    }

    private fun onTopicClick(view: View) = showTopicSheet()

    /**
     * Returns null and shows nothing while the topic data is not loaded; the sheet is added to the
     * child fragment manager under a fixed tag.
     */
    private fun showTopicSheet() = viewModel.getTopicListData()?.let {
        TopicListBottomSheet.newInstance(it).apply {
            setTopicListener(this@SendMessageFragment)
        }.show(childFragmentManager, "topic_bottom_sheet")
    }

    private fun configureDescriptionField() {

        // Makes the issue box a five-line, sentence-capitalised text area, with text starting at
        // the top and extra top padding.
        binding.messageField.getEditText().apply {
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_CLASS_TEXT
            setPadding(0, resources.getDimension(com.cysanex.base.R.dimen.padd_10).toInt(), 0, 0)
            setEms(5)
            setLines(5)
            gravity = Gravity.TOP
        }
    }

    private fun submitForm() {
        // The phone is checked directly here, so a field the user never focused is still caught on
        // submit.
        val phoneValid = PhoneNumberUtils.isValidPhoneNumber(binding.phoneNumberField.text, requireContext(), iPhoneNumberRepo)
        val isEmptyTopic = binding.topicField.text.isEmpty()
        val isEmptyName = binding.nameField.text.isEmpty()
        val isEmptyIssue = binding.messageField.text.isEmpty()
        // On failure, every validator runs again so all errors appear at once, not only those for
        // fields that lost focus.
        if (viewModel.canSubmitIssue(
                isEmptyName, phoneValid, binding.emailField.isValid, isEmptyTopic, isEmptyIssue
            )
        ) {
            // Only the name is pushed here before sending; the request type comes from the
            // callback checkbox.
            viewModel.setName(binding.nameField.text)
            viewModel.submitMessage(selectedRequestType())
        } else {
            viewModel.validateName(binding.nameField.isValid, binding.nameField.text)
            viewModel.validatePhoneNumber(binding.phoneNumberField.text, iPhoneNumberRepo)
            viewModel.validateEmail(binding.emailField.isValid, binding.emailField.text)
            // The topic error label is toggled here directly, not through a view model flag.
            if (binding.topicField.text.isEmpty()) {
                binding.labelTopicValidation.setVisible()
            } else {
                binding.labelTopicValidation.setGone()
            }
            viewModel.validateIssue(binding.messageField.text)
        }
    }

    /**
     * Receives the topic chosen in the bottom sheet and stores it in the view model.
     */
    override fun onTopicSelected(topic: Topic) = viewModel.setTopic(topic)

    companion object {
        // These values are what selectedRequestType passes to submitMessage.
        private const val SEND_MESSAGE_TYPE = "send_message"
        private const val CALLBACK_TYPE = "callback"
    }

    /**
     * A checked requestCallbackCheckBox requests a callback; otherwise the message is sent as a plain
     * message.
     */
    fun selectedRequestType(): String {
        return if (binding.requestCallbackCheckBox.isChecked) {
            CALLBACK_TYPE
        } else {
            SEND_MESSAGE_TYPE
        }
    }
}
